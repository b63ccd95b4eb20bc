// Stand-in for com.haibin:calendarview (not served here), written from the app's calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid (weeks start on Sunday, six rows of seven day cells). A tap selects a day unless
 * the intercept listener blocks it; the shown month pages by month and by year.
 */
public class CalendarView extends View {
    private static final int ROWS = 6;
    private static final int SELECTED_COLOR = 0xFF3F7FEA;
    private static final int SCHEME_COLOR = 0xFFFF8A00;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Map<String, Calendar> schemes = new HashMap<>();
    private int shownYear;
    private int shownMonth;
    private int selectedDay;
    private OnCalendarInterceptListener interceptListener;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * density);
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        selectedDay = getCurDay();
    }

    public interface OnCalendarInterceptListener {
        /** True blocks the day: it is not selected and onCalendarInterceptClick is called. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarSelectListener {
        /** Declared for the app's listeners; this stand-in has no range, so it is never called. */
        void onCalendarOutOfRange(Calendar calendar);

        /** isClick is true for a tap (or performDayClick), false for a selection made by paging. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        /** month is 1-12. */
        void onMonthChange(int year, int month);
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The selected day, with its scheme when setSchemeDate marked it. */
    public Calendar getSelectedCalendar() {
        return dayOf(shownYear, shownMonth, selectedDay);
    }

    /**
     * Replaces the marked days. Keys are Calendar.toString() of each day. Every day in the map
     * counts as marked: an entry without a scheme string gets a default one.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : new HashMap<>(schemeDates);
        invalidate();
    }

    public void scrollToNext(boolean smoothScroll) {
        moveTo(shownYear, shownMonth + 1, selectedDay, true);
    }

    public void scrollToPre(boolean smoothScroll) {
        moveTo(shownYear, shownMonth - 1, selectedDay, true);
    }

    /**
     * Shows and selects the given day (clamped to the month's length). onMonthChange is called
     * when the month changes; onCalendarSelect(day, false) only when invokeListener is true.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        moveTo(year, month, day, invokeListener);
    }

    /**
     * Selects a day the way a tap does (month 1-12): the intercept listener may block it;
     * otherwise the day's month is shown and onCalendarSelect(day, true) is called.
     * Returns true when the day was selected.
     */
    public boolean performDayClick(int year, int month, int day) {
        Calendar clicked = dayOf(year, month, day);
        if (interceptListener != null && interceptListener.onCalendarIntercept(clicked)) {
            interceptListener.onCalendarInterceptClick(clicked, true);
            return false;
        }
        selectedDay = day;
        showMonth(year, month);
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(clicked, true);
        }
        return true;
    }

    private void moveTo(int year, int month, int day, boolean invokeSelect) {
        year += Math.floorDiv(month - 1, 12);
        month = Math.floorMod(month - 1, 12) + 1;
        selectedDay = Math.max(1, Math.min(day, daysIn(year, month)));
        showMonth(year, month);
        invalidate();
        if (invokeSelect && selectListener != null) {
            selectListener.onCalendarSelect(getSelectedCalendar(), false);
        }
    }

    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) {
            return;
        }
        shownYear = year;
        shownMonth = month;
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private Calendar dayOf(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        Calendar mark = schemes.get(c.toString());
        if (mark != null) {
            c.setScheme(mark.hasScheme() ? mark.getScheme() : "marked");
            c.setSchemeColor(mark.getSchemeColor() != 0 ? mark.getSchemeColor() : SCHEME_COLOR);
        }
        return c;
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Cells before day 1 in the first row (0 when the month starts on a Sunday). */
    private static int firstOffset(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (7 * 48 * density) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (ROWS * 48 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        int offset = firstOffset(shownYear, shownMonth);
        boolean thisMonth = shownYear == getCurYear() && shownMonth == getCurMonth();
        for (int day = 1; day <= daysIn(shownYear, shownMonth); day++) {
            int cell = offset + day - 1;
            float cx = (cell % 7 + 0.5f) * cellW;
            float cy = (cell / 7 + 0.5f) * cellH;
            Calendar c = dayOf(shownYear, shownMonth, day);
            boolean selected = day == selectedDay;
            if (selected) {
                fillPaint.setColor(SELECTED_COLOR);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.42f, fillPaint);
            }
            if (c.hasScheme()) {
                fillPaint.setColor(selected ? Color.WHITE : c.getSchemeColor());
                canvas.drawCircle(cx, cy + cellH * 0.28f, 2.5f * density, fillPaint);
            }
            boolean today = thisMonth && day == getCurDay();
            textPaint.setFakeBoldText(today);
            textPaint.setColor(selected ? Color.WHITE : c.hasScheme() ? c.getSchemeColor()
                    : today ? SELECTED_COLOR : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int col = (int) (event.getX() * 7 / getWidth());
        int row = (int) (event.getY() * ROWS / getHeight());
        int day = row * 7 + col - firstOffset(shownYear, shownMonth) + 1;
        if (col >= 0 && col < 7 && row >= 0 && row < ROWS && day >= 1 && day <= daysIn(shownYear, shownMonth)) {
            performClick();
            performDayClick(shownYear, shownMonth, day);
        }
        return true;
    }
}
