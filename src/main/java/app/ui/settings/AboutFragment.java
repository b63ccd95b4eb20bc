/*
 * Shows the about layout, fills its version line with the version name from PackageUtils, and
 * gives the app name a long-press listener built from this fragment.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbenia.jigong.R;

import app.ui.SmartFragment;
import app.util.PackageUtils;

/**
 * The about screen: the app's name and version. A long press on the name opens AppInfoFragment.
 */
public class AboutFragment extends SmartFragment {

    public AboutFragment() {
        // The base fragment inflates this layout id; app_version and app_name must exist in it, or
        // the lookups below return null.
        super(R.layout.smartapp_defaultstyle_fragment_about);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.app_version)).setText(getString(R.string.smartapp_default_style_app_version, PackageUtils.getVersionName(requireContext())));
        view.findViewById(R.id.app_name).setOnLongClickListener(new OpenOperationListener(this));
    }
}
