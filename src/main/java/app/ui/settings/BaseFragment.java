/*
 * Adds nothing to SmartFragment: it has no fields, constructors or overrides of its own.
 */
package app.ui.settings;

import app.ui.SmartFragment;

public class BaseFragment extends SmartFragment {
}
