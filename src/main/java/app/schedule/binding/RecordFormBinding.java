/*
 * Holds direct references to the record form's views, looked up once from an inflated layout so
 * callers reach each widget without searching again. The given view is itself the form's root, and
 * every other field is found beneath it by id.
 */
package app.schedule.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanbenia.jigong.R;

/**
 * The record screen's form under its calendar: title, duration with presets, shift, total salary,
 * remark, save and delete.
 */
public final class RecordFormBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView tvTitle;
    public final TextView tvSalary;
    public final View durationRow;
    public final EditText etDuration;
    public final RecyclerView rvPresets;
    public final RecyclerView rvShift;
    public final EditText etTotalSalary;
    public final EditText etRemark;
    public final Button btnSave;
    public final Button btnDelete;

    /**
     * The view must be the root LinearLayout, or the cast throws ClassCastException; an id missing
     * from the layout leaves its field null, since findViewById returns null and nothing here
     * checks it.
     */
    public RecordFormBinding(View view) {
        this.rootLayout = (LinearLayout) view;
        this.tvTitle = view.findViewById(R.id.tv_title);
        this.tvSalary = view.findViewById(R.id.tv_salary);
        this.durationRow = view.findViewById(R.id.duration_row);
        this.etDuration = view.findViewById(R.id.et_duration);
        this.rvPresets = view.findViewById(R.id.rv_presets);
        this.rvShift = view.findViewById(R.id.rv_shift);
        this.etTotalSalary = view.findViewById(R.id.et_total_salary);
        this.etRemark = view.findViewById(R.id.et_remark);
        this.btnSave = view.findViewById(R.id.btn_save);
        this.btnDelete = view.findViewById(R.id.btn_delete);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the same view that was passed to the constructor.
        return this.rootLayout;
    }
}
