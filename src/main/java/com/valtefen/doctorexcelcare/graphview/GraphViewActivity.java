/*
 * Shows a patient's lab results over time as either a line chart or a bar chart, with one spinner
 * for the date range and one for the test field. On create it fills the date-range spinner from
 * two parallel arrays, styles both charts and requests the list of test fields. That response
 * fills the field spinner, picks its first entry and requests the graph values. Each graph
 * response sets the unit and range labels, refills DayAxisValueFormatter's static date list and
 * loads the same values into both charts, so the line/bar buttons only swap visibility. The chart
 * mode, range id and field id live in static fields that the listeners update before each new
 * request.
 */
package com.valtefen.doctorexcelcare.graphview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

public class GraphViewActivity extends DemoBase {

    /**
     * Spinner rows for the date-range picker, rebuilt from title and titleID in setdataDateRange.
     */
    private ArrayList<FilterDaytoyear> DateRange = new ArrayList();
    /**
     * Spinner rows for the test-field picker, filled from the field-list response; spinner
     * position i maps to element i.
     */
    private ArrayList<FilterDaytoyear> argTestType = new ArrayList();

    private ArrayList<String> valueData, bottomvalueData;

    /**
     * Paired by index with titleID: the label shown at position i is sent to the server as
     * titleID[i].
     */
    public String[] title = {"Day", "Week", "Month", "3 Month", "6 month", "Year"};
    public String[] titleID = {"DD0", "WW-1", "MM-1", "MM-3", "MM-6", "YY-1"};

    private TextView tv_name, tv_line, tv_bar, tv_unit, tv_range;
    private Spinner tv_total_mnth, tv_type_report;

    /**
     * Static, so these values are shared by every instance of this activity; flgChart is either
     * "line" or "bar" and decides which chart a spinner change shows.
     */
    private static String flgChart, vDateRange, vFieldType;
    private Context context;
    /**
     * Last field list received from the server, kept in a static field so it outlives this
     * instance.
     */
    public static ArrayList<TestFieldNameListResponse.ListOfTest> argFieldIDName;

    private static Common_SharedPreference sharedPreference;
    private static Common_Functions commonFunctions;


    protected BarChart mChart;
    protected LineChart chartLineChart;
    /**
     * Scratch rectangle reused by onValueSelected so each selection does not allocate a new one.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    private TextView tvX, tvY;

    private SeekBar mSeekBarX, mSeekBarY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = GraphViewActivity.this;
        // Hides the status bar so the charts get the full screen height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_barchart);
        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        DateRange = new ArrayList<>();
        argTestType = new ArrayList<>();
        // Starts in line mode, matching the visibility set on the two charts below.
        flgChart = "line";

        tv_name = findViewById(R.id.tv_name);
        tv_line = findViewById(R.id.tv_line);
        tv_bar = findViewById(R.id.tv_bar);
        tv_unit = findViewById(R.id.tv_unit);
        tv_range = findViewById(R.id.tv_range);
        tv_type_report = findViewById(R.id.tv_type_report);
        tv_total_mnth = findViewById(R.id.tv_total_mnth);
        mChart = findViewById(R.id.chart1);
        chartLineChart = findViewById(R.id.chartLineChart);

        mChart.setVisibility(View.GONE);
        chartLineChart.setVisibility(View.VISIBLE);
        // Default range id; it matches titleID[4], the same row the range spinner selects below.
        vDateRange = "MM-6";
        vFieldType = "1313";
        setdataDateRange();

        // The range list must be filled before the adapter is built, because the adapter reads it
        // at construction.
        setSpinnerDataSet(tv_total_mnth, DateRange);
        // Position 4 is "6 month", consistent with the default vDateRange.
        tv_total_mnth.setSelection(4);

        tv_name.setText("" + sharedPreference.readPatientName());
        // Initial button look: line highlighted, bar plain, matching flgChart.
        tv_line.setBackgroundResource(R.drawable.rounded_corner_button_spin);
        tv_line.setTextColor(context.getResources().getColor(R.color.white));
        tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_white_right);
        tv_bar.setTextColor(context.getResources().getColor(R.color.app_background));

        // Switching to line mode only restyles the buttons and swaps visibility; no request is
        // made because every graph response already fills both charts.
        tv_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_line.setBackgroundResource(R.drawable.rounded_corner_button_spin);
                tv_line.setTextColor(context.getResources().getColor(R.color.white));
                tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_white_right);
                tv_bar.setTextColor(context.getResources().getColor(R.color.app_background));
                mChart.setVisibility(View.GONE);
                chartLineChart.setVisibility(View.VISIBLE);
                flgChart = "line";

            }
        });
        // Mirror of the line button: bar chart visible, line chart hidden, flgChart set to "bar".
        tv_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_line.setBackgroundResource(R.drawable.rounded_corner_button_white);
                tv_line.setTextColor(context.getResources().getColor(R.color.app_background));
                tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_spin_right);
                tv_bar.setTextColor(context.getResources().getColor(R.color.white));
                mChart.setVisibility(View.VISIBLE);
                chartLineChart.setVisibility(View.GONE);
                flgChart = "bar";
            }
        });
        tv_total_mnth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the range id from DateRange at the spinner position; this works because
                // the adapter was built from the same list in the same order.
                vDateRange = DateRange.get(position).getTitleId();
                // Both branches restyle the charts and then differ only in which chart is visible
                // and how the buttons look; setLineChart also replays the line chart's 2500 ms
                // animation.
                if (flgChart.equals("line")) {
                    tv_line.setBackgroundResource(R.drawable.rounded_corner_button_spin);
                    tv_line.setTextColor(context.getResources().getColor(R.color.white));
                    tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_white_right);
                    tv_bar.setTextColor(context.getResources().getColor(R.color.app_background));
                    mChart.setVisibility(View.GONE);
                    chartLineChart.setVisibility(View.VISIBLE);
                    setLineChart();
                    setBarChart();

                } else {
                    tv_line.setBackgroundResource(R.drawable.rounded_corner_button_white);
                    tv_line.setTextColor(context.getResources().getColor(R.color.app_background));
                    tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_spin_right);
                    tv_bar.setTextColor(context.getResources().getColor(R.color.white));
                    mChart.setVisibility(View.VISIBLE);
                    chartLineChart.setVisibility(View.GONE);
                    setLineChart();
                    setBarChart();
                }
                // Requests new values for the chosen range with the current field id; the response
                // refills both charts.
                setLabResultGraph(vDateRange, vFieldType);
                // Shows the raw range id that was just selected.
                Toast.makeText(GraphViewActivity.this, DateRange.get(position).getTitleId(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tv_type_report.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // argTestType is filled only after the field-list response, and this spinner has
                // no adapter until then, so selections here always come from that list.
                vFieldType = argTestType.get(position).getTitleId();
                if (flgChart.equals("line")) {
                    tv_line.setBackgroundResource(R.drawable.rounded_corner_button_spin);
                    tv_line.setTextColor(context.getResources().getColor(R.color.white));
                    tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_white_right);
                    tv_bar.setTextColor(context.getResources().getColor(R.color.app_background));
                    mChart.setVisibility(View.GONE);
                    chartLineChart.setVisibility(View.VISIBLE);
                    setLineChart();
                    setBarChart();

                } else {
                    tv_line.setBackgroundResource(R.drawable.rounded_corner_button_white);
                    tv_line.setTextColor(context.getResources().getColor(R.color.app_background));
                    tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_spin_right);
                    tv_bar.setTextColor(context.getResources().getColor(R.color.white));
                    mChart.setVisibility(View.VISIBLE);
                    chartLineChart.setVisibility(View.GONE);
                    setLineChart();
                    setBarChart();
                }
                // Same request path as a range change, but with the new field id and the current
                // range.
                setLabResultGraph(vDateRange, vFieldType);

                Toast.makeText(GraphViewActivity.this, argTestType.get(position).getTitleId(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Empty lists so the value fields are not null before the first graph response arrives.
        valueData = new ArrayList<>();
        bottomvalueData = new ArrayList<>();

        setBarChart();
        setLineChart();
        // Starts the request chain: field list first, then graph values for its first field.
        setLabResultGraphField();

    }

    /**
     * Applies the bar chart's style and legend; data is loaded separately by setData.
     */
    private void setBarChart() {

        tvX = findViewById(R.id.tvXMax);
        tvY = findViewById(R.id.tvYMax);

        mSeekBarX = findViewById(R.id.seekBar1);
        mSeekBarY = findViewById(R.id.seekBar2);

        {   // // Chart Style // //

            mChart.setDrawBarShadow(false);
            // Draws each bar's value label above the bar rather than inside it.
            mChart.setDrawValueAboveBar(true);

            // disable description text
            mChart.getDescription().setEnabled(false);

            // if more than 60 entries are displayed in the chart, no values will be
            // drawn
            mChart.setMaxVisibleValueCount(60);

            // scaling can now only be done on x- and y-axis separately
            mChart.setPinchZoom(false);

            mChart.setDrawGridBackground(false);

        }

        // Legend sits below the chart at the left, laid out horizontally outside the drawing area,
        // with square markers.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

    }

    /**
     * Only applies style to the line chart. The limit line and the typeface are created but never
     * attached to a chart.
     */
    private void setLineChart() {
        {   // // Chart Style // //
            // Line-chart style: no grid background and no description text; touch, drag, scale and
            // pinch-zoom are all enabled.
            chartLineChart.setDrawGridBackground(false);
            chartLineChart.getDescription().setEnabled(false);
            chartLineChart.setTouchEnabled(true);
            chartLineChart.setDragEnabled(true);
            chartLineChart.setScaleEnabled(true);
            chartLineChart.setPinchZoom(true);
            // create a custom MarkerView (extend MarkerView) and specify the layout
            // to use for it
            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
            mv.setChartView(chartLineChart); // For bounds control
            chartLineChart.setMarker(mv); // Set the marker to the chart

            LimitLine ll = new LimitLine(10f, "Index 10");
            ll.setLineWidth(4f);
            ll.enableDashedLine(10f, 10f, 0f);
            ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll.setTextSize(10f);

            // // X-Axis Style // //
            XAxis xAxis = chartLineChart.getXAxis();
            // vertical grid lines
            xAxis.enableGridDashedLine(10f, 10f, 0f);

            Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

        }

        {   // // Y-Axis Style // //
            YAxis rightAxis = chartLineChart.getAxisRight();
            // Disables the right Y axis so values are read only against the left axis.
            rightAxis.setEnabled(false);

        }

        // Runs a 2500 ms animation along X; since this method runs on every spinner change, the
        // animation replays each time.
        chartLineChart.animateX(2500);

        Legend l = chartLineChart.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * Builds one FilterDaytoyear per title, with its id taken from titleID at the same index. For
     * example, i = 4 gives "6 month" with "MM-6". The loop is bounded by title.length, so titleID
     * must be at least as long.
     */
    private void setdataDateRange() {

        for (int i = 0; i < title.length; i++) {
            FilterDaytoyear item = new FilterDaytoyear();
            item.setTitle("" + title[i]);
            item.setTitleId(titleID[i]);
            DateRange.add(item);
        }

    }

    /**
     * Appends one spinner row per test field, with the field id as the row id and the field name
     * as the row title, keeping the response order.
     */
    private void setDateTestType(ArrayList<TestFieldNameListResponse.ListOfTest> argFieldIDName) {
        for (int i = 0; i < argFieldIDName.size(); i++) {
            FilterDaytoyear item = new FilterDaytoyear();
            item.setTitleId(argFieldIDName.get(i).getFieldId());
            item.setTitle(argFieldIDName.get(i).getFieldName());
            argTestType.add(item);
        }
    }

    /**
     * Loads the values into the line chart. Entry i (from 1) takes valueData[i-1] parsed as a
     * double, so "12.5", "13" and "14.25" become points (1, 12.5), (2, 13) and (3, 14.25). The
     * whole body is in one try block, so a single unparseable value logs the error and leaves the
     * chart unchanged.
     */
    private void setDataLine(int count, float range, ArrayList<String> valueData, ArrayList<String> bottomvalueData) {

        ArrayList<Entry> values = new ArrayList<>();

        try {
            for (int i = 1; i < count + 1; i++) {
                float val;
                val = (float) Double.valueOf(valueData.get(i - 1)).doubleValue();

                values.add(new Entry(i, val, getResources().getDrawable(R.drawable.circular_layout)));
            }

            // When the chart already holds a dataset, only its values are swapped and both the
            // data and the chart are notified, so the style set at creation is kept.
            if (chartLineChart.getData() != null &&
                    chartLineChart.getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) chartLineChart.getData().getDataSetByIndex(0);
                set1.setValues(values);
                chartLineChart.getData().notifyDataChanged();
                chartLineChart.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                LineDataSet set1;
                // Style is applied only here, on first creation; later calls go through the branch
                // above.
                set1 = new LineDataSet(values, "The Year 2019");

                // Each entry carries a drawable, but icons are not drawn for the set created here.
                set1.setDrawIcons(false);

                // draw dashed line
                set1.enableDashedLine(10f, 5f, 0f);

                // dashed highlight line, line and point colors
                set1.enableDashedHighlightLine(10f, 5f, 0f);
                set1.setColor(ContextCompat.getColor(this, R.color.venkat_first_color));
                set1.setCircleColor(ContextCompat.getColor(this, R.color.black));

                // line thickness and point size
                set1.setLineWidth(1f);
                set1.setCircleRadius(3f);

                // Fills the area under the line, using a drawable on API 18 and above and a plain
                // colour below that.
                set1.setDrawFilled(true);

                if (Common_Functions.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // fill drawable only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red);
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(ContextCompat.getColor(this, R.color.app_background));
                }
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the datasets

                // create a data object with the datasets
                LineData data = new LineData(dataSets);

                // set data
                chartLineChart.setData(data);
            }
        } catch (Exception e) {
            Log.e("logic", "" + e.getMessage());
        }
    }

    /**
     * Loads the values into the bar chart, one bar per value at x = 1..count. Each parse has its
     * own try block, and a failure breaks the loop, so the bars before it are kept: for "5", "x",
     * "7" only the bar (1, 5) is shown.
     */
    private void setData(int count, float range, ArrayList<String> valueData, ArrayList<String> bottomvalueData) {

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 1; i < count + 1; i++) {
            try {
                float val;
                val = (float) Double.valueOf(valueData.get(i - 1)).doubleValue();

                values.add(new BarEntry(i, val));

            } catch (Exception e) {
                Log.e("logic", "" + e.getMessage());
                break;
            }

        }

        BarDataSet set1;

        // Same reuse rule as the line chart: replace dataset 0's values and notify when the chart
        // has data, otherwise build and style a new dataset.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "The year 2019");

            set1.setDrawIcons(false);

            // Both gradient ends use the same colour, so the bars look solid.
            int startColor1 = ContextCompat.getColor(this, R.color.app_background);
            int startColor2 = ContextCompat.getColor(this, R.color.app_background);

            set1.setGradientColor(startColor1, startColor2);

            List<GradientColor> gradientColors = new ArrayList<>();

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // Entries are 1 apart on X, so a width of 0.9 leaves a 0.1 gap between neighbouring
            // bars.
            data.setBarWidth(0.9f);

            mChart.setData(data);
        }
    }

    /**
     * Builds a new adapter on each call, replacing whatever the spinner had before.
     */
    private void setSpinnerDataSet(Spinner sp_type, ArrayList<FilterDaytoyear> argData) {
        CustomSpinnerAdapter customAdapter = new CustomSpinnerAdapter(context, argData);
        sp_type.setAdapter(customAdapter);
    }

    /**
     * Entry points for a value-selection listener; the cast to BarEntry means it only works with
     * entries from the bar chart.
     */
    @SuppressLint("NewApi")
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null)
            return;


        RectF bounds = mOnValueSelectedRectF;
        // Fills the shared rectangle with the selected bar's on-screen bounds, which are then
        // logged.
        mChart.getBarBounds((BarEntry) e, bounds);
        // position of the marker depends on the selected value
        MPPointF position = mChart.getPosition(e, YAxis.AxisDependency.LEFT);

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        Log.i("x-index",
                "low: " + mChart.getLowestVisibleX() + ", high: "
                        + mChart.getHighestVisibleX());

        // Returns the point taken from the library's MPPointF pool so it can be reused.
        MPPointF.recycleInstance(position);

    }

    public void onNothingSelected() {
    }

    /**
     * Builds the field-list request with fixed facility, field and location ids and the service id
     * from Common_Strings, serialised with Gson.
     */
    private void setLabResultGraphField() {
        TestFieldName data = new TestFieldName();
        data.setFacilityId("2");
        data.setFieldId("0");
        data.setHospitalLocationId("1");
        data.setServiceId(Common_Strings.serviceId + "");

        String request = new Gson().toJson(data);
        Log.e("request", request);
        webApiGetLabResultGraphField(request);
    }

    /**
     * Sends the field-list request through Retrofit and handles the reply in the ApiCall callback;
     * any exception while parsing or applying the reply is only printed.
     */
    private void webApiGetLabResultGraphField(final String request) {
        // Fetch data using API Call
        Call<String> call = Retrofit2Connector.initRetrofitGraph("new")
                .create(ApiDelegates.class)
                .LabResultGraphField(request);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String json, String errorMsg) {
                try {

                    Log.e("req_url", request + "/LabResultGraphField");

                    TestFieldNameListResponse argData = new Gson().fromJson(json, new TestFieldNameListResponse().getClass());
                    Log.e("Response", json);
                    if (argData != null) {
                        // The status check ignores case; on success the field spinner gets its
                        // data and the first field's graph is requested.
                        if (argData.getStatus().toLowerCase().equals("success")) {
                            argFieldIDName = argData.getResultGraphFieldList();

                            setDateTestType(argFieldIDName);
                            // Uses the first field as the default; an empty list throws here and
                            // ends in the catch below.
                            vFieldType = "" + argTestType.get(0).getTitleId();
                            setSpinnerDataSet(tv_type_report, argTestType);
                            setLabResultGraph(vDateRange, vFieldType);
                        } else {
                            // On a non-success status the server message is shown and the spinner
                            // stays as it was.
                            Toast.makeText(getApplicationContext(), "" + argData.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).apiHit(call, context);
    }

    /**
     * Sends the chosen range id and field id with empty from and to dates, plus the patient's
     * registration id from shared preferences.
     */
    private void setLabResultGraph(String vDateRange, String vFieldType) {
        GraphAllData data = new GraphAllData();
        data.setDateRange("" + vDateRange);
        data.setFieldId("" + vFieldType);
        data.setFromDate("");
        data.setToDate("");
        data.setHospitalLocationId("1");
        data.setRegistrationId("" + sharedPreference.readRegistrationId());

        String request = new Gson().toJson(data);
        Log.e("request", request);
        webApiGetLabResultGraph(request);
    }

    /**
     * Sends the graph-values request; the charts are filled only when the status is "success"
     * (ignoring case) and the result list is not empty.
     */
    private void webApiGetLabResultGraph(final String request) {
        // Fetch data using API Call
        Call<String> call = Retrofit2Connector.initRetrofitGraph("new")
                .create(ApiDelegates.class)
                .LabResultGraph(request);

        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String json, String errorMsg) {
                try {

                    Log.e("req_url", request + "/LabResultGraph");

                    GraphAllDataResponse argData = new Gson().fromJson(json, new GraphAllDataResponse().getClass());
                    Log.e("Response", json);
                    if (argData != null) {
                        if (argData.getStatus().toLowerCase().equals("success") && !argData.getResultGraphList().isEmpty()) {
                            setDataInArray(argData.getResultGraphList());
                        } else {
                            // For a non-success status or an empty list, the server message is
                            // shown and both charts keep their previous values.
                            Toast.makeText(getApplicationContext(), "" + argData.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // A null parse result shows the transport error message from ApiCall
                        // instead.
                        Toast.makeText(getApplicationContext(), "" + errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Prefers the transport error message and falls back to the exception text,
                    // for example when parsing the unit or range in setDataInArray fails.
                    Toast.makeText(getApplicationContext(), "" + (errorMsg != null ? errorMsg : e.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }).apiHit(call, context);
    }

    private void setDataInArray(ArrayList<GraphAllDataResponse.GraphValueData> argList) {
        DecimalFormat valFormat = new DecimalFormat("0.00");
        // Unit and range are read from the first result only, outside the try block; a min or max
        // value that does not parse as a number throws here and is caught by the caller's
        // handler, which shows the error.
        tv_unit.setText("Unit : " + argList.get(0).getUnitName() + ",");

        // Formats to two decimals, so "12.5" is shown as "12.50"; the min and max are separated by
        // a space.
        String minVal = ""+valFormat.format(Double.parseDouble(argList.get(0).getMinValue()));
        String maxVal = ""+valFormat.format(Double.parseDouble(argList.get(0).getMaxValue()));
        tv_range.setText("Range : " +  minVal+" "+ maxVal+" ");

        try {
            // Fresh lists for each response, so values from an earlier range or field do not
            // remain.
            valueData = new ArrayList<>();
            bottomvalueData = new ArrayList<>();
            DayAxisValueFormatter.list.clear();
            for (GraphAllDataResponse.GraphValueData data : argList) {
                valueData.add(data.getFieldValue());
                String dateNames = "" + data.getEntryDate1();
                // Keeps the first nine characters of the entry date; a shorter string throws, and
                // the catch below shows the message.
                dateNames = dateNames.substring(0, 9);
                bottomvalueData.add(dateNames);
                // The static label list of DayAxisValueFormatter, cleared above, gets this
                // response's dates in order.
                DayAxisValueFormatter.list.add(data.getEntryDate1());
            }
            // Built after the static list is filled, so the X-axis labels match this response's
            // dates.
            DayAxisValueFormatter defaultFormatter = new DayAxisValueFormatter(mChart);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(mTfLight);
            xAxis.setDrawGridLines(false);
            // Asks for about five X-axis labels whatever the number of points.
            xAxis.setLabelCount(5);
            xAxis.setValueFormatter(defaultFormatter);

            // Both charts get the same values in the same order, which is why the line/bar toggle
            // never needs a new request.
            setData(valueData.size(), 100, valueData, bottomvalueData);
            setDataLine(valueData.size(), 100, valueData, bottomvalueData);
        } catch (Exception e) {
            e.getMessage();
            Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
