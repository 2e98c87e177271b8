// Stand-in for the scroll date picker's DayScrollDatePicker: an XML-usable horizontal strip with one
// tappable item (weekday, day, month) per day from the start date to the end date. A tap marks the day
// and tells the listener registered with getSelectedDate.
package com.harrywhewell.scrolldatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DayScrollDatePicker extends HorizontalScrollView {

    private final LinearLayout days;
    private Calendar start;
    private Calendar end;
    private boolean markToday;
    private TextView selected;
    private OnDateSelectedListener listener;

    public DayScrollDatePicker(Context context) {
        this(context, null);
    }

    public DayScrollDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        days = new LinearLayout(context);
        days.setOrientation(LinearLayout.HORIZONTAL);
        addView(days);
    }

    /** month is 1 to 12. */
    public void setStartDate(int day, int month, int year) {
        start = day(day, month, year);
        showDays();
    }

    /** month is 1 to 12. */
    public void setEndDate(int day, int month, int year) {
        end = day(day, month, year);
        showDays();
    }

    /** When true, today's item (if shown) starts out marked as selected; the listener is not called. */
    public void currentDateSelectedFlg(boolean selectToday) {
        markToday = selectToday;
        showDays();
    }

    /** Registers the listener that each tap on a day calls. */
    public void getSelectedDate(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private static Calendar day(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    private void showDays() {
        days.removeAllViews();
        selected = null;
        if (start == null || end == null) {
            return;
        }
        Calendar today = Calendar.getInstance();
        today = day(today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH) + 1, today.get(Calendar.YEAR));
        Calendar day = (Calendar) start.clone();
        while (!day.after(end)) {
            TextView item = item((Calendar) day.clone());
            days.addView(item);
            if (markToday && day.equals(today)) {
                select(item);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private TextView item(final Calendar day) {
        final TextView item = new TextView(getContext());
        item.setText(new SimpleDateFormat("EEE\ndd\nMMM", Locale.getDefault()).format(day.getTime()));
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.DKGRAY);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad / 2, pad, pad / 2);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(item);
                if (listener != null) {
                    listener.onDateSelected(day.getTime());
                }
            }
        });
        return item;
    }

    private void select(TextView item) {
        if (selected != null) {
            selected.setBackgroundColor(Color.TRANSPARENT);
            selected.setTextColor(Color.DKGRAY);
        }
        selected = item;
        item.setBackgroundColor(Color.DKGRAY);
        item.setTextColor(Color.WHITE);
    }
}
