/*
 * Recomputes the total salary whenever the duration text changes. It first limits the input to one
 * decimal. It then writes the project salary times the duration, rounded to two places, into the
 * total field, or clears that field when the duration is empty.
 */
package app.project.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanbenia.jigong.project.NewRecordActivity;

import app.util.UiUtils;

import java.math.BigDecimal;

public class SalaryWatcher implements TextWatcher
{

    public final NewRecordActivity activity;

    public SalaryWatcher(NewRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        UiUtils.limitDecimals(activity.binding.etDuration, s, 1);
        if (TextUtils.isEmpty(s))
        {
            activity.binding.etTotalSalary.setText("");
        }
        else
        {
            float duration = Float.parseFloat(s.toString());
            // Rounding is half up at two places: a salary of 150.5 with a duration of 2.5 gives
            // 376.25.
            double salary = new BigDecimal(activity.project.salary * duration).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            activity.binding.etTotalSalary.setText(String.valueOf(salary));
        }
    }
}
