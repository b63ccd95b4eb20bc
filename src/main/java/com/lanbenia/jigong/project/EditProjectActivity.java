/*
 * Loads one project by id through an observed query, and every click is ignored until that project
 * has arrived. Finish sets the status and saves at once. Save checks the name and salary, then
 * runs a single duplicate-name count query. Only when that count allows it are the fields written
 * and the project updated.
 */
package com.lanbenia.jigong.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.lanbenia.jigong.R;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.entity.Project;
import com.lanbenia.jigong.widget.LimitPointTextWatcher;

import app.project.listener.EditProjectObserver;
import app.project.viewmodel.ProjectViewModel;
import app.schedule.binding.EditDialogBinding;
import app.ui.BaseActivity;
import app.util.UiUtils;

/**
 * Edits the name and salary of a project, or marks it finished (status 1), which moves it to the
 * done list. Extra: KEY_PROJECT_ID.
 */
public class EditProjectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until the queried project is loaded; onClick returns early while it is null.
     */
    public Project project;
    public EditDialogBinding binding;
    public ProjectViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_project);
        binding = new EditDialogBinding(findViewById(R.id.edit_root), null,
                findViewById(R.id.btn_finish), findViewById(R.id.btn_save),
                findViewById(R.id.et_name), findViewById(R.id.et_salary), null, null, null, null, null);
        binding.finishButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        // Keeps at most two decimals in the salary input, which fits the 9999.99 bound checked in
        // save.
        binding.salaryInput.addTextChangedListener(new LimitPointTextWatcher(binding.salaryInput, 2));
        viewModel = new ViewModelProvider(this).get(ProjectViewModel.class);
        // A missing extra gives id 0.
        LocalDb.getInstance().projectDao().queryProject(getIntent().getLongExtra("KEY_PROJECT_ID", 0))
                .observe(this, new EditProjectObserver(this));
    }

    @Override
    public void onClick(View v) {
        // The fast-click guard keeps a double tap from running finish or save twice.
        if (UiUtils.isFastClick() || project == null) {
            return;
        }
        if (v.getId() == R.id.btn_finish) {
            // Finishing only changes the status; any edits typed into the name or salary fields
            // are not applied.
            project.status = 1;
            viewModel.updateProject(project);
            finish();
        } else if (v.getId() == R.id.btn_save) {
            save();
        }
    }

    /** Saves the form with the rules of NewProjectDialog. */
    private void save() {
        final String name = binding.nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写名称");
            return;
        }
        double salary;
        String tempSalary = binding.salaryInput.getText().toString().trim();
        // An empty salary is accepted as 0, while a typed zero such as "0.00" parses to 0 and is
        // rejected below.
        if (TextUtils.isEmpty(tempSalary)) {
            salary = 0;
        } else {
            try {
                salary = Double.parseDouble(tempSalary);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入正确的薪资");
                return;
            }
            if (salary == 0) {
                ToastUtils.showShort("请输入正确的薪资");
                return;
            }
            // For example, 9999.99 passes and 10000 is refused.
            if (salary > 9999.99) {
                ToastUtils.showShort("请输入9999.99以下的薪资");
                return;
            }
        }
        final double projectSalary = salary;
        // The count includes every project of this type with that name, this project too if its
        // name is unchanged.
        final LiveData<Long> countData = LocalDb.getInstance().projectDao().countProjectByNameAndType(name, project.type);
        countData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long count) {
                // Removing the observer first makes the check run once, so the table change caused
                // by updateProject does not run it again.
                countData.removeObserver(this);
                // The project itself does not count as a duplicate of its own name.
                if (name.equals(project.name)) {
                    // Keeping the same name gives a count of 1 (the project itself), which drops
                    // to 0 and lets the save go on. Renaming to another project's name keeps the
                    // count at 1 or more.
                    count--;
                }
                if (count > 0L) {
                    ToastUtils.showShort("该项目已存在！");
                } else {
                    project.name = name;
                    project.salary = projectSalary;
                    viewModel.updateProject(project);
                    finish();
                }
            }
        });
    }
}
