/*
 * When the info screen's button is clicked, opens the system settings page showing this app's
 * details, addressed by the host activity's package name.
 */
package app.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The info screen's button: opens this app's details page in the system settings.
 */
public final class OpenOperationClickListener implements View.OnClickListener {
    public final AppInfoFragment fragment;

    public OpenOperationClickListener(AppInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.requireActivity();
        // Uri.fromParts builds a URI of the form package:<name> with no fragment part, which this
        // settings action takes as the app to show.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
