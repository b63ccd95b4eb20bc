/*
 * Subclass of SplashActivity that adds nothing; all its behaviour is inherited.
 */
package app.host;

import app.ui.settings.SplashActivity;

public class ConfigAdapter extends SplashActivity {
}
