/*
 * Long-press handler that opens AppInfoFragment inside SmartFragmentActivity, passing the
 * fragment's class name in the "extra_fragment_class_name" extra. Returning true marks the long
 * press as consumed, so no ordinary click follows it.
 */
package app.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qixinginc.module.smartapp.base.SmartFragmentActivity;

public final class OpenOperationListener implements View.OnLongClickListener {
    public final AboutFragment fragment;

    @Override
    public final boolean onLongClick(View view) {
        Activity activity = this.fragment.requireActivity();
        Intent intent = new Intent(activity, SmartFragmentActivity.class);
        intent.putExtra("extra_fragment_class_name", AppInfoFragment.class.getName());
        activity.startActivity(intent);
        return true;
    }

    public OpenOperationListener(AboutFragment fragment) {
        this.fragment = fragment;
    }
}
