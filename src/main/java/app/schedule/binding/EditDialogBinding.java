package app.schedule.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditDialogBinding implements ViewBinding {
    public final FrameLayout container;
    public final AppCompatButton firstButton;
    public final EditText inputOne;
    public final EditText inputTwo;
    public final ImageView logoImage;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton secondButton;

    /**
     * Buttons and inputs map by position: the first AppCompatButton becomes firstButton and the
     * first EditText becomes inputOne. Passing them swapped still compiles.
     */
    public EditDialogBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, EditText editText, EditText editText2, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.container = frameLayout;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.inputOne = editText;
        this.inputTwo = editText2;
        this.logoImage = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
