// Stand-in for CustomCalendarView: a month view (XML-usable LinearLayout). A header row with previous and
// next buttons around the month's title, a row of weekday names from the first day of the week, then the
// month's days as a grid of tappable TextViews. A day tap tells the listener the picked date.
package com.stacktips.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CustomCalendarView extends LinearLayout {

    private int firstDayOfWeek = Calendar.SUNDAY;
    private boolean showOverflowDate = true;
    private Calendar month;
    private CalendarListener listener;

    public CustomCalendarView(Context context) {
        this(context, null);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        // The attribute set reaches only LinearLayout; this stub reads none of the calendar's own
        // styling attributes, unlike CustomCalendarView, which takes its colours from them.
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshCalendar(Calendar.getInstance(Locale.getDefault()));
    }

    /** A Calendar day constant (Calendar.MONDAY, ...); shown from the next refreshCalendar. */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    /** Whether the days of the previous and next month that fill the first and last week are shown. */
    public void setShowOverflowDate(boolean show) {
        showOverflowDate = show;
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    /** Shows the month of the given calendar. */
    public void refreshCalendar(Calendar calendar) {
        month = (Calendar) calendar.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        removeAllViews();
        addView(header());
        addView(weekdayNames());

        Calendar day = (Calendar) month.clone();
        int lead = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, -lead);
        do {
            LinearLayout week = row();
            for (int i = 0; i < 7; i++) {
                week.addView(dayCell((Calendar) day.clone()));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            addView(week);
        } while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH));
    }

    private View header() {
        LinearLayout header = row();
        TextView previous = cell("<");
        TextView title = cell(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        TextView next = cell(">");
        ((LayoutParams) title.getLayoutParams()).weight = 5;
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(1);
            }
        });
        header.addView(previous);
        header.addView(title);
        header.addView(next);
        return header;
    }

    private View weekdayNames() {
        LinearLayout names = row();
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);
        for (int i = 0; i < 7; i++) {
            names.addView(cell(format.format(day.getTime())));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return names;
    }

    private View dayCell(final Calendar day) {
        boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        TextView cell = cell(inMonth || showOverflowDate ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
        if (!inMonth) {
            cell.setTextColor(Color.LTGRAY);
            if (!showOverflowDate) {
                return cell;
            }
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDateSelected(day.getTime());
                }
            }
        });
        return cell;
    }

    private void changeMonth(int by) {
        Calendar other = (Calendar) month.clone();
        other.add(Calendar.MONTH, by);
        refreshCalendar(other);
        if (listener != null) {
            listener.onMonthChanged(month.getTime());
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
