/*
 * A dialog that cannot be cancelled, built from the privacy layout, with agree and disagree
 * buttons. Agreeing stores the flag, then dismisses; both buttons dismiss before calling the
 * optional listener.
 */
package app.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lanbenia.jigong.R;

/**
 * Asks for agreement to the privacy policy and terms of service on the first start. Agreeing is
 * stored as "first_install_versioncode", so later starts skip the dialog.
 */
public class PrivacyPolicyDialog extends DialogFragment {

    public interface PrivacyPolicyListener {
        void onAgree();

        void onDisagree();
    }

    public PrivacyPolicyListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without this, the back key or a tap outside could close the dialog with neither button's
        // action run.
        setCancelable(false);
        View view = requireActivity().getLayoutInflater().inflate(R.layout.smartapp_defaultstyle_privacy_dialog, null);
        view.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // The flag is written before dismiss and onAgree run, so it is already stored when the
            // listener reacts.
            FileUtils.putBoolean(requireContext().getApplicationContext(), "first_install_versioncode", true);
            dismiss();
            // listener is a public field set by the host; when it is unset, agreeing still stores
            // the flag and closes the dialog.
            if (listener != null) {
                listener.onAgree();
            }
        });
        view.findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDisagree();
            }
        });
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.privacy_dialog_title)
                .setView(view)
                .create();
    }
}
