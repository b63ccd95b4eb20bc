package app.host;

import app.ui.settings.SettingsFragment;

/**
 * Adds nothing. All behaviour comes from SettingsPage.
 */
public class SettingsAdapter extends SettingsFragment {
}
