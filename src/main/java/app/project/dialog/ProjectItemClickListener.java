/*
 * Routes clicks on child views of a project row to a screen. The settings icon opens the editor
 * and the name opens the records list, both by project id. The two record buttons open
 * NewRecordActivity with the whole project and a record action. The row's project is read from the
 * fragment's adapter by the clicked position.
 */
package app.project.dialog;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.lanbenia.jigong.R;
import com.lanbenia.jigong.project.EditProjectActivity;
import com.lanbenia.jigong.project.NewRecordActivity;
import com.lanbenia.jigong.room.entity.Project;
import com.lanbenia.jigong.statistics.ProjectRecordsActivity;

import java.util.Objects;

public final class ProjectItemClickListener implements OnItemChildClickListener {

    public final ProjectFragment fragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Objects.requireNonNull(fragment);
        int id = view.getId();
        // position indexes the adapter data directly, so it must fall within the current list.
        Project project = fragment.projectAdapter.getData().get(position);
        Intent intent = null;
        if(id == R.id.iv_setting) {
            intent = new Intent(fragment.getContext(), EditProjectActivity.class).putExtra("KEY_PROJECT_ID", project.id);
        } else if(id == R.id.tv_name) {
            intent = new Intent(fragment.getContext(), ProjectRecordsActivity.class);
            intent.putExtra("KEY_PROJECT_ID", project.id);
        } else if (id == R.id.btn_record_wages) {
            intent = new Intent(fragment.getContext(), NewRecordActivity.class);
            // The wages button always sends action 2, while the working-time button below sends
            // the project's own type.
            intent.putExtra("NEW_RECORD_ACTION", 2);
            intent.putExtra("KEY_PROJECT", project);
        } else if(id == R.id.btn_record_working_time) {
            intent = new Intent(fragment.getContext(), NewRecordActivity.class);
            intent.putExtra("NEW_RECORD_ACTION", project.type);
            intent.putExtra("KEY_PROJECT", project);
        }
        // A click on any other registered id leaves intent null, so nothing starts.
        if(intent != null) {
            fragment.startActivity(intent);
        }
    }

    public ProjectItemClickListener(ProjectFragment projectFragment) {
        this.fragment = projectFragment;
    }
}
