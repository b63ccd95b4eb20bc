/*
 * Fills an info screen with the package name, the configured channel and the version code, and
 * wires a button to OpenOperationClickListener.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbenia.jigong.R;
import com.qixinginc.module.smartapp.base.AppConfig;

import app.ui.SmartFragment;
import app.util.PackageUtils;

public class AppInfoFragment extends SmartFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.package_name_content)).setText(requireContext().getPackageName());
        ((TextView) view.findViewById(R.id.channel_name_content)).setText(AppConfig.instance.channel);
        ((TextView) view.findViewById(R.id.version_code_content)).setText(String.valueOf(PackageUtils.getVersionCode(requireContext())));
        view.findViewById(R.id.btn_open_operation_app).setOnClickListener(new OpenOperationClickListener(this));
    }

    /**
     * The layout resource goes to SmartFragment's constructor, and onViewCreated expects that
     * layout to hold all four views, since a null from findViewById would throw on the cast call.
     */
    public AppInfoFragment() {
        super(R.layout.smartapp_defaultstyle_fragment_operation);
    }
}
