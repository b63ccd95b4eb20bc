/*
 * Holds typed references to an editing dialog: two buttons, two text inputs, a logo image and a
 * FrameLayout container, under a ConstraintLayout root. Only the constructor fills the fields and
 * it checks nothing, so a null argument becomes a null field. The plain View and all three
 * TextViews are accepted and discarded.
 */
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
    public final AppCompatButton finishButton;
    public final EditText nameInput;
    public final EditText salaryInput;
    public final ImageView logoImage;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton saveButton;

    /**
     * Buttons and inputs map by position: the first AppCompatButton becomes finishButton and the
     * first EditText becomes nameInput. Passing them swapped still compiles.
     */
    public EditDialogBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, EditText editText, EditText editText2, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.container = frameLayout;
        this.finishButton = appCompatButton;
        this.saveButton = appCompatButton2;
        this.nameInput = editText;
        this.salaryInput = editText2;
        // logoImage comes from the eighth argument, which sits right after the discarded View, so
        // adding or removing an argument before it shifts this mapping.
        this.logoImage = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // The root is the ConstraintLayout, not the FrameLayout kept in container.
        return this.rootLayout;
    }
}
