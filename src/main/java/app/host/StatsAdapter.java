/*
 * Subclass of AdHomeActivity that adds nothing; all its behaviour is inherited.
 */
package app.host;

import app.ui.settings.AdHomeActivity;

public class StatsAdapter extends AdHomeActivity {
}
