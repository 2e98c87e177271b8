// Stand-in for the scroll date picker's OnDateSelectedListener: told which day was tapped.
package com.harrywhewell.scrolldatepicker;

import android.support.annotation.Nullable;

import java.util.Date;

public interface OnDateSelectedListener {

    void onDateSelected(@Nullable Date date);
}
