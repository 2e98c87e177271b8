/*
 * Opens GraphViewActivity from the graph link of a lab report's first row. It checks the line
 * chart's values as the field and range spinners change, the switch to the bar chart, and the
 * toast shown when the server cannot be reached. Its package-private helpers values and dayLabel
 * are shared with BarChartActivityTest.
 */
package com.valtefen.doctorexcelcare.graphview;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.valtefen.doctorexcelcare.DoctorActivity.LabDetail_Fragment;
import com.valtefen.doctorexcelcare.LabResult.LabAppTest;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GraphViewActivityTest extends LabAppTest {

    /** The values a chart holds, in x order. */
    static String values(Chart<?> chart) {
        StringBuilder out = new StringBuilder();
        // A chart without data gives an empty string, so waitFor keeps polling until the data has
        // loaded.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            IDataSet<?> set = chart.getData().getDataSetByIndex(0);
            for (int i = 0; i < set.getEntryCount(); i++) {
                // Reads only the first data set and rounds each Y value to a whole number, with
                // single spaces between them: 228.0 and 219.4 give "228 219".
                out.append(out.length() == 0 ? "" : " ").append(Math.round(set.getEntryForIndex(i).getY()));
            }
        }
        return out.toString();
    }

    /** The x-axis label of a reading taken that many days ago at that time. */
    static String dayLabel(int daysAgo, String time) {
        // English month names keep the label independent of the default locale. For example, 330
        // and "08:00" give the date 330 days back as day, three-letter month and two-digit year,
        // then a space and 08:00.
        return LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.ENGLISH)) + " " + time;
    }

    @Test
    public void graphLinkOpensValuesOfTheChosenFieldAndRangeAsLineOrBar() {
        patientTapped("716033");
        LabDetail_Fragment lipid = openReport("Lipid Profile");
        // Opening the first detail row is what makes the graph link visible.
        row((RecyclerView) lipid.findViewById(R.id.rv_details_list), 0);
        View link = lipid.findViewById(R.id.tv_graphic_view);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        Intent opened = shadowOf(lipid).getNextStartedActivity();
        assertEquals(GraphViewActivity.class.getName(), opened.getComponent().getClassName());

        final GraphViewActivity graph = start(GraphViewActivity.class, opened);
        final LineChart line = graph.findViewById(R.id.chartLineChart);
        final BarChart bar = graph.findViewById(R.id.chart1);
        Spinner fields = graph.findViewById(R.id.tv_type_report), range = graph.findViewById(R.id.tv_total_mnth);
        // The default range shows four readings.
        waitFor(() -> values(line).equals("228 219 208 212"));
        assertEquals(4, fields.getCount());
        // The two labels are joined with "|" so one assertion checks both.
        assertEquals("Unit : mg/dL,|Range : 0.00 200.00 ", ((TextView) graph.findViewById(R.id.tv_unit)).getText()
                + "|" + ((TextView) graph.findViewById(R.id.tv_range)).getText());

        // Range position 5 widens the range to six readings, which adds the two older values in
        // front.
        range.setSelection(5);
        waitFor(() -> values(line).equals("248 236 228 219 208 212"));
        assertEquals(dayLabel(330, "08:00"), bar.getXAxis().getFormattedLabel(1f));

        // The second field has its own readings; the one at x 4 was taken 11 days ago at 07:30.
        fields.setSelection(1);
        waitFor(() -> values(line).equals("210 182 171 168"));
        assertEquals(dayLabel(11, "07:30"), bar.getXAxis().getFormattedLabel(4f));
        // Switching to the bar chart hides the line chart; the bar chart holds the same values.
        graph.findViewById(R.id.tv_bar).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, line.getVisibility());
        assertEquals("210 182 171 168", values(bar));

        // a graph request that does not reach the server says why
        System.setProperty(Retrofit2Connector.SERVER_SETTING, "http://127.0.0.1:1");
        try {
            range.setSelection(3);
            waitFor(() -> ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
        } finally {
            System.setProperty(Retrofit2Connector.SERVER_SETTING, server.url());
        }
    }
}
