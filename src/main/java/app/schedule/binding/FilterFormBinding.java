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
    public final EditText inputValue;
    public final RadioButton radioOne;
    public final AppCompatButton radioTwo;
    public final RadioGroup radioGroup;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton submitButton;
    public final TextView titleText;

    /**
     * radioOne is bound from the second RadioButton argument and titleText from the second
     * TextView. submitButton is the first AppCompatButton and radioTwo the second.
     */
    public FilterFormBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, RadioButton radioButton, RadioButton radioButton2, AppCompatButton appCompatButton2, EditText editText, EditText editText2, RadioGroup radioGroup, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootLayout = constraintLayout;
        this.submitButton = appCompatButton;
        this.radioOne = radioButton2;
        this.radioTwo = appCompatButton2;
        this.inputName = editText;
        this.inputValue = editText2;
        this.radioGroup = radioGroup;
        this.titleText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
