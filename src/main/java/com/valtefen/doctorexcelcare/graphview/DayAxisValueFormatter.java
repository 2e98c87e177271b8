package com.valtefen.doctorexcelcare.graphview;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

/**
 * X-axis labels of the graph screens: the entry date of each reading. The screens put reading k
 * (0-based) at x = k + 1 and add its date to list in the same order, so x = k + 1 is labelled
 * with list item k; positions without a date get no label.
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {

    public static ArrayList<String> list = new ArrayList<>();

    /** The labels come from list alone; the chart is not needed for them. */
    public DayAxisValueFormatter(BarChart chart) {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value) - 1;
        if (index < 0 || index >= list.size() || list.get(index) == null) {
            return "";
        }
        return list.get(index);
    }
}
