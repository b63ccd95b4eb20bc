package app.ui.settings;

import app.ui.BaseActivity;

/**
 * Adds nothing to BaseActivity; AdHomeActivity extends it and uses the inherited ads.
 */
public class BaseAdActivity extends BaseActivity {
}
