/*
 * Holds one button and one text input inside a FrameLayout that also serves as the root. All four
 * TextView arguments are dropped.
 */
package app.schedule.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class InputRowBinding implements ViewBinding {
    public final AppCompatButton button;
    public final FrameLayout container;
    public final EditText input;

    public InputRowBinding(FrameLayout frameLayout, AppCompatButton appCompatButton, EditText editText, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.container = frameLayout;
        this.button = appCompatButton;
        this.input = editText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // The root is the container itself, so getRoot and container return the same view.
        return this.container;
    }
}
