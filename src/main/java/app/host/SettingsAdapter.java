package app.host;

import app.ui.settings.SettingsPage;

/**
 * Adds nothing. All behaviour comes from SettingsPage.
 */
public class SettingsAdapter extends SettingsPage {
}
