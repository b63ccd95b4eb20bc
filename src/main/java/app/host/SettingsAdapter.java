package app.host;

import app.ui.settings.SettingsFragment;

/**
 * Adds nothing. All behaviour comes from SettingsFragment.
 */
public class SettingsAdapter extends SettingsFragment {
}
