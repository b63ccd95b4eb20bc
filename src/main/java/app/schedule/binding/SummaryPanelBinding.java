/*
 * Holds typed references to a summary panel under a ConstraintLayout root. The panel combines
 * totals and a project name, figures for one day, two record buttons and a nested calendar page
 * binding. The nested CalendarPageBinding is passed in already built, and this class does no view
 * lookups of its own.
 */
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
    public final CalendarPageBinding calendar;
    public final FrameLayout container;
    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references at
     * once.
     */
    public final Group group;
    public final ImageView iconImage;
    public final TextView daySalaryText;
    public final TextView dayDurationText;
    public final TextView projectNameText;
    public final TextView totalSalaryText;
    public final TextView totalDurationText;
    public final AppCompatButton recordWorkButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatButton recordWagesButton;

    /**
     * The five texts map in order, from textView to projectNameText through textView5 to
     * daySalaryText. The two buttons map record work first, then record wages.
     */
    public SummaryPanelBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, Group group, CalendarPageBinding calendarPageBinding, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
        this.rootLayout = constraintLayout;
        this.container = frameLayout;
        this.recordWorkButton = appCompatButton;
        this.recordWagesButton = appCompatButton2;
        this.group = group;
        // Holding the nested binding gives access to its calendar controls through calendar, with
        // its own root separate from rootLayout.
        this.calendar = calendarPageBinding;
        this.iconImage = imageView;
        this.projectNameText = textView;
        this.totalDurationText = textView2;
        this.totalSalaryText = textView3;
        this.dayDurationText = textView4;
        this.daySalaryText = textView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the outer ConstraintLayout; the nested calendar binding has its own root.
        return this.rootLayout;
    }
}
