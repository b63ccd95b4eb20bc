/*
 * Handles taps on the name and restore views inside completed-project rows. Rapid repeat taps are
 * filtered by UiUtils.isFastClick. A tap on the name opens the project's records screen with its
 * id. A tap on restore asks for confirmation first, and only then does
 * RestoreProjectDialogListener set the project back to status 0.
 */
package app.project.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lanbenia.jigong.R;
import com.lanbenia.jigong.project.DoneProjectsActivity;
import com.lanbenia.jigong.room.entity.Project;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

import app.util.UiUtils;

import java.util.Objects;

public final class DoneProjectsChildClickListener implements OnItemChildClickListener {
    public final DoneProjectsActivity activity;

    public DoneProjectsChildClickListener(DoneProjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Objects.requireNonNull(activity);
        // Nothing happens when isFastClick() returns true.
        if (!UiUtils.isFastClick()) {
            int id = view.getId();
            // The position indexes the activity adapter's current data, so it has to match the
            // list that raised the click.
            Project project = activity.adapter.getData().get(position);
            if (id == R.id.tv_name) {
                Intent intent = new Intent(activity, ProjectRecordsActivity.class);
                // The id travels under the key KEY_PROJECT_ID, and the opened screen has to use
                // the same key to find it.
                intent.putExtra("KEY_PROJECT_ID", project.id);
                activity.startActivity(intent);
            } else if (id == R.id.tv_reset) {
                // Restoring needs a confirmation, and its cancel button is greyed.
                Button neutralButton = new AlertDialog.Builder(activity)
                        .setMessage("是否恢复该项目").setNeutralButton("取消", null)
                        .setPositiveButton("确定", new RestoreProjectDialogListener(activity, project)).show()
                        .getButton(AlertDialog.BUTTON_NEUTRAL);
                // getButton can return null, so the colour is set only when the button exists.
                if (neutralButton != null) {
                    neutralButton.setTextColor(Color.GRAY);
                }
            }
        }
    }
}
