/*
 * Saves a new salary from the salary dialog. The input is parsed, rounded to two places and capped
 * at 9999.99, and a copy of the project carries it to the database. Only when a row changes does
 * the activity's project take the value and the duration text get set again, which makes its
 * watcher recompute the total. Each failure path ends in a single toast.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lanbenia.jigong.project.NewRecordActivity;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.entity.Project;

import app.util.UiUtils;

import java.math.BigDecimal;
import java.util.Objects;

public final class SaveSalaryClickListener implements View.OnClickListener {
    public final NewRecordActivity activity;

    public SaveSalaryClickListener(NewRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        if (!UiUtils.isFastClick()) {
            // trim is reused below as the message passed to ToastUtils.showShort.
            String trim = activity.salaryBinding.input.getText().toString().trim();
            double salary = 0.0d;
            if (TextUtils.isEmpty(trim)) {
                trim = "请填写薪资";
            } else {
                try {
                    salary = Double.parseDouble(trim);
                    // Half-up rounding at two places, so 1200.456 becomes 1200.46.
                    salary = new BigDecimal(salary)
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue();
                } catch (Exception e) {
                    ToastUtils.showShort("请输入正确的薪资");
                    return;
                }
                // The cap is checked after rounding.
                if (salary > 9999.99d) {
                    trim = "请输入9999.99以下的薪资";
                } else {
                    Objects.requireNonNull(activity.viewModel);
                    // Updating a clone leaves the activity's project unchanged if the database
                    // reports no updated row.
                    Project clone = activity.project.clone();
                    clone.salary = salary;
                    if (LocalDb.getInstance().projectDao().updateProject(clone) != 0) {
                        UiUtils.dismiss(activity.salaryDialog);
                        ToastUtils.showShort("修改成功");
                        activity.project.salary = salary;
                        // Setting the same text back fires the duration watcher, which
                        // recalculates the total with the new salary; an empty duration needs no
                        // recalculation.
                        Editable text = activity.binding.etDuration.getText();
                        if (!TextUtils.isEmpty(text)) {
                            activity.binding.etDuration.setText(text);
                            return;
                        }
                        return;
                    }
                    trim = "修改失败";
                }
            }
            ToastUtils.showShort(trim);
        }
    }
}
