/*
 * Holds typed references to the views of a calendar page rooted at a ConstraintLayout. The binding
 * is built either directly through the constructor or by bind, which looks each view up by
 * resource ID under the given root. bind requires all nine child views to exist, and fails at the
 * first one it cannot find. That includes a CalendarLayout and a Guideline, which it checks but
 * the binding does not keep. getRoot returns that root as the ViewBinding content view.
 */
package app.schedule.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lanbenia.jigong.R;

public final class CalendarPageBinding implements ViewBinding {
    public final CalendarView calendarView;
    public final ImageView nextMonthIcon;
    public final ImageView nextYearIcon;
    public final TextView monthText;
    public final ImageView prevMonthIcon;
    public final ImageView prevYearIcon;
    public final ConstraintLayout rootLayout;
    public final TextView yearText;

    /**
     * Arguments map by position. The four ImageViews become previous month, previous year, next
     * month and next year in that order, and the two TextViews become month then year.
     * calendarLayout and guideline are accepted but not stored.
     */
    public CalendarPageBinding(ConstraintLayout constraintLayout, CalendarLayout calendarLayout, CalendarView calendarView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, Guideline guideline) {
        this.rootLayout = constraintLayout;
        this.calendarView = calendarView;
        this.prevMonthIcon = imageView;
        this.prevYearIcon = imageView2;
        this.nextMonthIcon = imageView3;
        this.nextYearIcon = imageView4;
        this.monthText = textView;
        this.yearText = textView2;
    }

    /**
     * Looks the IDs up in a fixed order and stops at the first null, so only the first absent view
     * is reported even if several are missing. The view passed in must itself be the
     * ConstraintLayout root, because it is cast rather than searched.
     */
    public static CalendarPageBinding bind(View view) {
        // missingId always holds the ID currently being looked up, so the exception names the view
        // that was missing.
        int missingId = R.id.calendarLayout;
        CalendarLayout calendarLayout = view.findViewById(R.id.calendarLayout);
        if (calendarLayout != null) {
            missingId = R.id.calendarView;
            CalendarView calendarView = view.findViewById(R.id.calendarView);
            if (calendarView != null) {
                missingId = R.id.iv_last_month;
                // The iv_last_* IDs feed the prev* fields and the iv_next_* IDs feed the next*
                // fields, only through the constructor's argument order.
                ImageView imageView = view.findViewById(R.id.iv_last_month);
                if (imageView != null) {
                    missingId = R.id.iv_last_year;
                    ImageView imageView2 = view.findViewById(R.id.iv_last_year);
                    if (imageView2 != null) {
                        missingId = R.id.iv_next_month;
                        ImageView imageView3 = view.findViewById(R.id.iv_next_month);
                        if (imageView3 != null) {
                            missingId = R.id.iv_next_year;
                            ImageView imageView4 = view.findViewById(R.id.iv_next_year);
                            if (imageView4 != null) {
                                missingId = R.id.tv_month;
                                TextView textView = view.findViewById(R.id.tv_month);
                                if (textView != null) {
                                    missingId = R.id.tv_year;
                                    TextView textView2 = view.findViewById(R.id.tv_year);
                                    if (textView2 != null) {
                                        missingId = R.id.v_line;
                                        Guideline guideline = view.findViewById(R.id.v_line);
                                        if (guideline != null) {
                                            // If every lookup succeeds but view is not a
                                            // ConstraintLayout, this cast throws
                                            // ClassCastException instead of the
                                            // NullPointerException below.
                                            return new CalendarPageBinding((ConstraintLayout) view, calendarLayout, calendarView, imageView, imageView2, imageView3, imageView4, textView, textView2, guideline);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns missingId into its full
        // package:type/entry name, so an absent month text reports the name of R.id.tv_month.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
