/*
 * Builds a full-width dialog that collects a project name, an optional salary and a work unit,
 * checks the input and saves a new Project to the local Room database. The constructor inflates
 * the layout, looks up each required view, wraps them in a FilterFormBinding and wires the two
 * buttons to onClick. On confirm, onClick validates the fields and then observes a count query for
 * a project with the same name and unit. It creates the project only when that count is zero,
 * reports the result to the public callback if one is set, and closes the dialog.
 */
package app.project.dialog;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.project.viewmodel.ProjectViewModel;
import app.schedule.binding.FilterFormBinding;

import app.util.UiUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lanbenia.jigong.R;
import com.lanbenia.jigong.base.MyCallBack;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.entity.Project;
import com.lanbenia.jigong.widget.LimitPointTextWatcher;

public class NewProjectDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the saved Project with its generated id, or onFail when the insert returns 0. It
     * may stay null, in which case the result is dropped.
     */
    public MyCallBack<Project> callback;

    /**
     * Holds the views found in the constructor; onClick reads the name, salary and checked unit
     * through it.
     */
    public final FilterFormBinding binding;

    /**
     * Obtained from the owner activity's ViewModelProvider, so it is the instance scoped to that
     * activity.
     */
    public final ProjectViewModel viewModel;

    /**
     * The activity must be an AppCompatActivity, because it is cast for the ViewModelProvider. It
     * is also kept as owner so onClick can check that it is still alive.
     */
    public NewProjectDialog(Activity activity) {
        super(activity);
        setOwnerActivity(activity);
        // Inflated without a parent, and the root is later cast, so the layout's root must be a
        // ConstraintLayout.
        View root = getLayoutInflater().inflate(R.layout.dialog_new_project, null, false);
        // id of the view being looked up, reported when it is missing from the layout
        int missingId = R.id.btn_cancel;
        // Each lookup sets missingId before it runs, so the first absent view ends the nested
        // checks at the throw with its own id. For example, a layout without et_salary stops at
        // that check and reports et_salary.
        AppCompatButton btnCancel = root.findViewById(R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_gong;
            RadioButton btnGong = root.findViewById(R.id.btn_gong);
            if (btnGong != null) {
                missingId = R.id.btn_hour;
                RadioButton btnHour = root.findViewById(R.id.btn_hour);
                if (btnHour != null) {
                    missingId = R.id.btn_sure;
                    AppCompatButton btnSure = root.findViewById(R.id.btn_sure);
                    if (btnSure != null) {
                        missingId = R.id.et_name;
                        EditText etName = root.findViewById(R.id.et_name);
                        if (etName != null) {
                            missingId = R.id.et_salary;
                            EditText etSalary = root.findViewById(R.id.et_salary);
                            if (etSalary != null) {
                                missingId = R.id.rg_type;
                                RadioGroup rgType = root.findViewById(R.id.rg_type);
                                if (rgType != null) {
                                    missingId = R.id.title;
                                    TextView title = root.findViewById(R.id.title);
                                    if (title != null) {
                                        missingId = R.id.tv_duration_unit;
                                        TextView tvDurationUnit = root.findViewById(R.id.tv_duration_unit);
                                        if (tvDurationUnit != null) {
                                            missingId = R.id.tv_name;
                                            TextView tvName = root.findViewById(R.id.tv_name);
                                            if (tvName != null) {
                                                missingId = R.id.tv_salary;
                                                TextView tvSalary = root.findViewById(R.id.tv_salary);
                                                if (tvSalary != null) {
                                                    missingId = R.id.tv_type;
                                                    TextView tvType = root.findViewById(R.id.tv_type);
                                                    if (tvType != null) {
                                                        ConstraintLayout layout = (ConstraintLayout) root;
                                                        binding = new FilterFormBinding(layout, btnCancel, btnGong, btnHour, btnSure,
                                                                etName, etSalary, rgType, title, tvDurationUnit, tvName, tvSalary, tvType);
                                                        btnCancel.setOnClickListener(this);
                                                        btnSure.setOnClickListener(this);
                                                        //限制输入金额位数
                                                        etSalary.addTextChangedListener(new LimitPointTextWatcher(etSalary, 2));
                                                        //选择了工时单位还是工天单位
                                                        rgType.setOnCheckedChangeListener(new WorkUnitCheckedListener(this));
                                                        // Window attributes are set after setContentView,
                                                        // which stretches the dialog to the screen width
                                                        // while its height follows the content.
                                                        setContentView(layout);
                                                        Window dialogWindow = getWindow();
                                                        if (dialogWindow != null) {
                                                            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                            dialogWindow.setAttributes(lp);
                                                        }
                                                        viewModel = new ViewModelProvider((AppCompatActivity) activity).get(ProjectViewModel.class);
                                                        // This return is the only way out of the constructor
                                                        // without the exception below, and both final fields
                                                        // are assigned before it.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // When UiUtils.isFastClick() returns true, the click has no effect on either button.
        if (UiUtils.isFastClick())
            return;
        if (viewId == R.id.btn_cancel) {
            // Guarded so that dismiss is called only while the dialog is on screen.
            if (isShowing()) {
                dismiss();
            }
        } else if (viewId == R.id.btn_sure) {
            // This is the owner set in the constructor. A missing or finishing activity cannot
            // serve as LifecycleOwner for the query below, so the click is ignored.
            Activity activity = getOwnerActivity();
            if (activity == null || activity.isFinishing())
                return;
            // The name is trimmed, so one made only of spaces counts as empty and is rejected with
            // a toast.
            final String name = binding.inputName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请填写名称");
                return;
            }
            // An empty field gives 0 and passes; a non-empty field must parse, must not be 0 and
            // must be at most 9999.99. For example, "" saves 0, "0.00" and "10000" are rejected,
            // and "9999.99" is saved.
            double salary;
            String tempSalary = binding.inputSalary.getText().toString().trim();
            if (TextUtils.isEmpty(tempSalary)) {
                salary = 0;
            } else {
                try {
                    salary = Double.parseDouble(tempSalary);
                } catch (Exception e) {
                    ToastUtils.showShort("请输入正确的薪资");
                    return;
                } catch (Throwable th) {
                    ToastUtils.showShort("请输入正确的薪资");
                    return;
                }
                if (salary == 0) {
                    ToastUtils.showShort("请输入正确的薪资");
                    return;
                }
                if (salary > 9999.99) {
                    ToastUtils.showShort("请输入9999.99以下的薪资");
                    return;
                }
            }
            //工作单位是工时还是工天
            final int type = binding.radioGroup.getCheckedRadioButtonId() == R.id.btn_gong ? 1 : 0;
            // Copied into a final local so the anonymous observer can capture it.
            final double projectSalary = salary;
            // This Room LiveData query is observed against the activity's lifecycle, so results
            // arrive only while that activity is active.
            final LiveData<Long> countData = LocalDb.getInstance().projectDao().countProjectByNameAndType(name, type);
            countData.observe((LifecycleOwner) activity, new Observer<Long>() {
                @Override
                public void onChanged(Long count) {
                    // Removed on the first value so that a later change to the table, such as the
                    // insert below, cannot run this block again and report the new project as
                    // already existing.
                    countData.removeObserver(this);
                    // A duplicate means the same name with the same unit type, so one name can
                    // exist once in hours and once in days.
                    if (count > 0L) {
                        ToastUtils.showShort("该项目已存在！");
                    } else {
                        final Project project = new Project(name, type, projectSalary);
                        // An insert result of 0 is treated as failure; any other value becomes the
                        // project's id before the project is handed to the callback.
                        final long projectId = LocalDb.getInstance().projectDao().createProject(project);
                        if (projectId != 0L) {
                            project.id = projectId;
                            if (callback != null) {
                                callback.onSuccess(project);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFail();
                            }
                        }
                        // Closes the dialog after both success and failure, but not when the name
                        // already exists, so the user can edit it.
                        UiUtils.dismiss(NewProjectDialog.this);
                    }
                }
            });
        }
    }
}
