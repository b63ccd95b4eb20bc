package app.schedule.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class SummaryPanelBinding implements ViewBinding {
    /**
     * This is a nested binding, so calendar controls are reached through it, as in
     * calendar.monthText, not as fields here.
     */
    public final CalendarPageBinding calendar;
    public final FrameLayout container;
    /**
     * Visibility set on a ConstraintLayout Group applies to every view it references.
     */
    public final Group group;
    public final ImageView iconImage;
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final AppCompatButton primaryButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton secondaryButton;

    /**
     * The five labels map in order, from textView to labelOne through textView5 to labelFive. The
     * two buttons map primary first, then secondary.
     */
    public SummaryPanelBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, Group group, CalendarPageBinding calendarPageBinding, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
        this.rootLayout = constraintLayout;
        this.container = frameLayout;
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.group = group;
        this.calendar = calendarPageBinding;
        this.iconImage = imageView;
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.labelFour = textView4;
        this.labelFive = textView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
