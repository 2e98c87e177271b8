/*
 * Opens BarChartActivity from a patient's Lab Review category and checks that its bar and line
 * charts both hold the same values for a year. It then restarts the chart for a patient with no
 * readings and expects a toast. The values and dayLabel helpers come from GraphViewActivityTest.
 */
package com.valtefen.doctorexcelcare.graphview;

import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.valtefen.doctorexcelcare.LabResult.LabAppTest;
import com.valtefen.doctorexcelcare.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.valtefen.doctorexcelcare.graphview.GraphViewActivityTest.dayLabel;
import static com.valtefen.doctorexcelcare.graphview.GraphViewActivityTest.values;
import static org.junit.Assert.assertEquals;

public class BarChartActivityTest extends LabAppTest {

    @Test
    public void labReviewCategoryOpensTheChartDrawingAYearOfTotalCholesterol() {
        patientTapped("716033");
        Intent opened = tapCategory("Lab Review");
        assertEquals(BarChartActivity.class.getName(), opened.getComponent().getClassName());

        // Leaves an entry in the static label list before the start, so the label check below
        // passes only if the activity does not keep labels from an earlier graph.
        DayAxisValueFormatter.list.add("a date of a graph seen before");
        BarChartActivity chart = start(BarChartActivity.class, opened);
        final BarChart bar = chart.findViewById(R.id.chart1);
        LineChart line = chart.findViewById(R.id.chartLineChart);
        // Polls until the asynchronous load has filled the bar chart.
        waitFor(() -> values(bar).equals("248 236 228 219 208 212"));
        assertEquals(values(bar), values(line));
        // The label at x 1 is that of the reading taken 330 days ago at 08:00.
        assertEquals(dayLabel(330, "08:00"), bar.getXAxis().getFormattedLabel(1f));
        assertEquals(ContextCompat.getColor(chart, R.color.venkat_first_color), line.getData().getDataSetByIndex(0).getColor(0));

        // another patient's page asks for that patient's values, of which there are none
        patientTapped("101");
        // The earlier intent is reused, so only the patient selected by patientTapped differs from
        // the first start.
        start(BarChartActivity.class, opened);
        waitFor(() -> ShadowToast.showedToast("No results in this period"));
    }
}
