// Stand-in for CustomCalendarView's CalendarListener: told when a day is tapped or the month is changed.
package com.stacktips.view;

import java.util.Date;

public interface CalendarListener {

    void onDateSelected(Date date);

    void onMonthChanged(Date date);
}
