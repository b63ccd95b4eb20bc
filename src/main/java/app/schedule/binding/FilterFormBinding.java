/*
 * Holds typed references to a filter form: name and salary inputs, a radio group with one kept
 * button, a unit label and cancel and confirm buttons, under a ConstraintLayout root. The
 * constructor stores eight of its thirteen arguments. It drops the first RadioButton and four of
 * the five TextViews.
 */
package app.schedule.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FilterFormBinding implements ViewBinding {
    public final EditText inputName;
    public final EditText inputSalary;
    public final RadioButton hourButton;
    public final AppCompatButton sureButton;
    public final RadioGroup radioGroup;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton cancelButton;
    public final TextView unitText;

    /**
     * hourButton is bound from the second RadioButton argument and unitText from the second
     * TextView. cancelButton is the first AppCompatButton and sureButton the second.
     */
    public FilterFormBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, RadioButton radioButton, RadioButton radioButton2, AppCompatButton appCompatButton2, EditText editText, EditText editText2, RadioGroup radioGroup, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootLayout = constraintLayout;
        this.cancelButton = appCompatButton;
        // The first RadioButton is never stored, so its state can be read only through radioGroup,
        // for example from the group's checked ID.
        this.hourButton = radioButton2;
        this.sureButton = appCompatButton2;
        this.inputName = editText;
        this.inputSalary = editText2;
        this.radioGroup = radioGroup;
        // The first, third, fourth and fifth TextViews are discarded, so which label ends up in
        // unitText depends only on argument position.
        this.unitText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
