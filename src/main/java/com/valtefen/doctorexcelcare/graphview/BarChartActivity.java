/*
 * Charts a series of result values fetched from the server, as a line chart or a bar chart that
 * two buttons switch between. onCreate wires the views, styles both charts, then starts two
 * chained requests. The first returns the list of test fields, fills the two spinners and, on
 * success, starts the second, which returns the result points. setDataInArray turns those points
 * into parallel value and date lists, and setData and setDataLine draw the same values on both
 * charts, with x positions starting at 1. valueData, bottomvalueData and the static
 * DayAxisValueFormatter.list carry data from the response handlers to the charts.
 */
package com.valtefen.doctorexcelcare.graphview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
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
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

import utils.common_functions.Common_Functions;
import utils.common_functions.Common_SharedPreference;

public class BarChartActivity extends DemoBase{

    private SeekBar mSeekBarX, mSeekBarY;
    protected BarChart mChart;
    private TextView tvX, tvY,tv_line,tv_bar,tv_name,tv_unit,tv_range;
    private Spinner tv_type_report,tv_total_mnth;
    protected LineChart chartLineChart;
    private Context context;
    /**
     * Filled once in onCreate from title and titleID, and the same list backs the period spinner,
     * so a spinner position indexes straight into it.
     */
    private ArrayList<FilterDaytoyear> DateRange=new ArrayList<>();
    /**
     * Gets one entry per field from the first response; it is appended to and never cleared, so it
     * grows if that response is handled again.
     */
    private ArrayList<FilterDaytoyear> argTestType=new ArrayList<>();
    private static Common_Functions commonFunctions = null;
    /**
     * Static, yet reassigned on every onCreate; read here for the name shown in tv_name and for
     * the registration id sent in the graph request.
     */
    private static Common_SharedPreference sharedPreference = null;

    /**
     * Static, so it is shared by every instance of this activity; it holds the field list from the
     * last successful field response, and its element 0 supplies the type passed to
     * setLabResultGraph.
     */
    public static ArrayList<TestFieldNameListResponse.ListOfTest> argFieldIDName;
    /**
     * title and titleID must keep the same length and order, because setdataDateRange pairs them
     * by index: index 2 gives title "Month" with id "MM-1".
     */
    public String[] title = {"Day", "Week", "Month","3 Month","6 month","Year"};
    public String[] titleID = {"DD0", "WW-1", "MM-1","MM-3","MM-6","YY-1"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_barchart);

        commonFunctions = new Common_Functions(context);
        sharedPreference = new Common_SharedPreference(context);
        DateRange=new ArrayList<>();
        argTestType=new ArrayList<>();
        setdataDateRange();
        tv_name = findViewById(R.id.tv_name);
        tv_line = findViewById(R.id.tv_line);
        tv_bar = findViewById(R.id.tv_bar);
        tv_unit = findViewById(R.id.tv_unit);
        tv_range = findViewById(R.id.tv_range);
        tv_type_report = findViewById(R.id.tv_type_report);
        tv_total_mnth = findViewById(R.id.tv_total_mnth);

        // The empty-string prefix turns a null name into the text "null" instead of passing null
        // to setText.
        tv_name.setText("" + sharedPreference.readPatientName());

        // These starting styles mark the line button as selected, which matches the visibility set
        // further down, where the line chart is shown and the bar chart hidden.
        tv_line.setBackgroundResource(R.drawable.rounded_corner_button_spin);
        tv_line.setTextColor(context.getResources().getColor(R.color.white));
        tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_white);
        tv_bar.setTextColor(context.getResources().getColor(R.color.app_background));

        // Each toggle restyles both buttons and swaps which chart is GONE; both charts are filled
        // from the same lists, so switching needs no reload.
        tv_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_line.setBackgroundResource(R.drawable.rounded_corner_button_spin);
                tv_line.setTextColor(context.getResources().getColor(R.color.white));
                tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_white);
                tv_bar.setTextColor(context.getResources().getColor(R.color.app_background));
                mChart.setVisibility(View.GONE);
                chartLineChart.setVisibility(View.VISIBLE);
            }
        });

        tv_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_line.setBackgroundResource(R.drawable.rounded_corner_button_white);
                tv_line.setTextColor(context.getResources().getColor(R.color.app_background));
                tv_bar.setBackgroundResource(R.drawable.rounded_corner_button_spin);
                tv_bar.setTextColor(context.getResources().getColor(R.color.white));
                mChart.setVisibility(View.VISIBLE);
                chartLineChart.setVisibility(View.GONE);
            }
        });

        // DateRange backs this spinner's adapter, so position maps directly to its entry; a
        // selection only shows a toast with that entry's id and does not request new data.
        tv_total_mnth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Toast.makeText(BarChartActivity.this, "You Select Position: "+DateRange.get(position).getTitleId(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        tv_type_report.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Created before setLabResultGraphField starts the requests, because the response handler
        // appends to these lists and would otherwise meet null.
        valueData=new ArrayList<>();
        bottomvalueData=new ArrayList<>();

        tvX = findViewById(R.id.tvXMax);
        tvY = findViewById(R.id.tvYMax);

        mSeekBarX = findViewById(R.id.seekBar1);

        mSeekBarY = findViewById(R.id.seekBar2);

        mChart = findViewById(R.id.chart1);

        chartLineChart = findViewById(R.id.chartLineChart);

        mChart.setVisibility(View.GONE);
        chartLineChart.setVisibility(View.VISIBLE);

        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // no values are drawn when more than 60 entries are visible
        mChart.setMaxVisibleValueCount(60);

        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        // Places the legend below the chart at the left edge, in one horizontal row outside the
        // drawing area.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        // Both charts are styled before the requests start, since the response handlers draw
        // straight into them.
        setLineChart();
        setLabResultGraphField();

    }

    /**
     * Sets only interaction, marker and axis style; data comes later through setDataLine, which
     * depends on getData() being null at first so that it builds a new dataset.
     */
    private void setLineChart() {
        // // Chart Style // //
        chartLineChart.setDrawGridBackground(false);
        chartLineChart.getDescription().setEnabled(false);

        // enable touch gestures
        chartLineChart.setTouchEnabled(true);

        // enable scaling and dragging
        chartLineChart.setDragEnabled(true);
        chartLineChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        chartLineChart.setPinchZoom(true);

        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(chartLineChart); // For bounds control
        chartLineChart.setMarker(mv); // Set the marker to the chartLineChart

        // x-axis limit line
        LimitLine llXAxis = new LimitLine(10f, "Index 10");
        llXAxis.setLineWidth(4f);
        llXAxis.enableDashedLine(10f, 10f, 0f);
        llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        llXAxis.setTextSize(10f);

        // llXAxis is built here but never added to any axis.
        XAxis xAxis = chartLineChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        Typeface tf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

        YAxis rightAxis = chartLineChart.getAxisRight();
        // disable the right axis
        rightAxis.setEnabled(false);
        chartLineChart.animateX(2500);

        chartLineChart.getLegend().setForm(Legend.LegendForm.LINE);
    }


    /**
     * Makes one FilterDaytoyear per title and takes the id at the same index, so the six titles
     * yield six period spinner entries.
     */
    private void setdataDateRange() {
        for (int a = 0; a < title.length; a++) {
            FilterDaytoyear obj = new FilterDaytoyear();
            obj.setTitle("" + title[a]);
            obj.setTitleId("" + titleID[a]);
            DateRange.add(obj);
        }
    }
    /**
     * Copies each field's id and name into a FilterDaytoyear for the type spinner; a null list
     * throws NullPointerException, which the caller's catch absorbs.
     */
    private void setDateTestType(ArrayList<TestFieldNameListResponse.ListOfTest> fieldList) {
        for (int a = 0; a < fieldList.size(); a++) {
            FilterDaytoyear obj = new FilterDaytoyear();
            obj.setTitleId(fieldList.get(a).getFieldId());
            obj.setTitle(fieldList.get(a).getFieldName());
            argTestType.add(obj);
        }
    }

    /**
     * Builds one Entry per value at x = index + 1, so values ["4.5", "6"] give points (1, 4.5) and
     * (2, 6). The whole body sits in one try, so a single value that will not parse ends the loop
     * before anything reaches the chart, and the chart keeps what it had. If the chart already has
     * a dataset, its first set takes the new values; otherwise a dashed, filled set is created.
     * count must not exceed valueData.size().
     */
    private void setDataLine(int count, float range, ArrayList<String> valueData, ArrayList<String> bottomvalueData) {
        ArrayList<Entry> values = new ArrayList<>();
        try {
            for (int i = 1; i < count + 1; i++) {
                float val = (float) Double.valueOf(valueData.get(i - 1)).doubleValue();
                // Each entry carries the circular_layout drawable, but setDrawIcons(false) on the
                // new set keeps the icons from being drawn.
                values.add(new Entry(i, val, getResources().getDrawable(R.drawable.circular_layout)));
            }

            if (chartLineChart.getData() != null &&
                    chartLineChart.getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) chartLineChart.getData()
                        .getDataSetByIndex(0);

                set1.setValues(values);
                // Both calls are needed: the data object first recomputes its min and max from the
                // new values, then the chart recomputes its axes from them.
                chartLineChart.getData().notifyDataChanged();
                chartLineChart.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                LineDataSet set1;
                set1 = new LineDataSet(values, "DataSet 1");

                set1.setDrawIcons(false);

                // set the line to be drawn like this "- - - - - -"
                set1.enableDashedLine(10f, 5f, 0f);
                set1.enableDashedHighlightLine(10f, 5f, 0f);
                set1.setColor(ContextCompat.getColor(this, R.color.venkat_first_color));
                set1.setCircleColor(ContextCompat.getColor(this, R.color.black));
                set1.setLineWidth(1f);
                set1.setCircleRadius(3f);
                set1.setDrawFilled(true);

                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the data sets

                // create a data object with the data sets
                LineData data = new LineData(dataSets);

                // set data
                chartLineChart.setData(data);
            }
        } catch (Exception e) {
            Log.e("logic",""+e.getMessage());
        }

    }

    /**
     * Passed as the range argument to setData and setDataLine.
     */
    final private int MaxValue=100;



    /**
     * Builds one BarEntry per value at x = 1..count. Unlike setDataLine, each parse is caught on
     * its own and the loop breaks, so the bars keep every value before the first bad one: ["5",
     * "x", "7"] yields only (1, 5). An existing dataset is reused and refreshed as in setDataLine;
     * otherwise a new set is built with bar width 0.9, which leaves a 0.1 gap between bars placed
     * one x unit apart.
     */
    private void setData(int count, float range, ArrayList<String> valueData, ArrayList<String> bottomvalueData) {

        float start = 1f;

        ArrayList<BarEntry> yVals = new ArrayList<>();

        // start is 1, so i runs from 1 to count and valueData is read at i - 1.
        for (int i = (int) start; i < start + count; i++) {
            try {
                float val = (float) Double.valueOf(valueData.get(i-1)).doubleValue();
                yVals.add(new BarEntry(i, val));

            } catch (Exception e) {
                Log.e("logic",""+e.getMessage());
                break;
            }

        }

        BarDataSet set1;

        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(yVals, "The year 2019");

            set1.setDrawIcons(false);

            int startColor1 = ContextCompat.getColor(this, R.color.app_background);
            int startColor2 = ContextCompat.getColor(this, R.color.app_background);

            set1.setColors(new int[]{R.color.app_background});
            set1.setGradientColor(startColor1, startColor2);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);


            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            data.setBarWidth(0.9f);

            mChart.setData(data);
        }

    }

    /**
     * Wraps the list in a new CustomSpinnerAdapter on each call, replacing any adapter the spinner
     * already had.
     */
    private void setSpinnerDataSet(Spinner spina,ArrayList<FilterDaytoyear> arrayList) {
        CustomSpinnerAdapter adapters = new CustomSpinnerAdapter(context, arrayList);
        spina.setAdapter(adapters);
    }

    /**
     * Reused for every selection, so getBarBounds fills the same object instead of allocating one
     * per tap.
     */
    protected RectF mOnValueSelectedRectF = new RectF();

    /**
     * Logs the tapped bar's bounds, its pixel position against the left axis and the visible x
     * range. A null entry returns early, and any other entry is cast to BarEntry, so the method
     * expects selections from the bar chart.
     */
    @SuppressLint("NewApi")
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null)
            return;

        RectF bounds = mOnValueSelectedRectF;
        mChart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = mChart.getPosition(e, YAxis.AxisDependency.LEFT);

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        Log.i("x-index",
                "low: " + mChart.getLowestVisibleX() + ", high: "
                        + mChart.getHighestVisibleX());

        // Returns the MPPointF from getPosition to the library's pool, so position must not be
        // used after this line.
        MPPointF.recycleInstance(position);
    }

    public void onNothingSelected() {

    }
    /**
     * Parallel lists: index i of valueData holds a value and index i of bottomvalueData holds the
     * shortened date of the same response item.
     */
    private ArrayList<String> valueData,bottomvalueData;
    /**
     * Sends the first request, built from fixed facility, field, location and service ids and
     * serialized to JSON by Gson.
     */
    private void setLabResultGraphField() {

        TestFieldName obj = new TestFieldName();
        obj.setFacilityId("2");
        obj.setFieldId("0");
        obj.setHospitalLocationId("1");
        obj.setServiceId(""+778);

        Gson gson = new Gson();
        String Request = gson.toJson(obj);
        Log.e("request", Request);
        webApiGetLabResultGraphField(Request);
    }
    /**
     * Handles the field list response in the ApiCall callback. If the status equals "success",
     * ignoring case, it stores the list, fills the type list, sets both spinner adapters and
     * starts the graph request; any other status shows the server message. A null result parses to
     * null and is ignored. A null status or an empty field list throws inside the try, and the
     * exception is printed with no graph request made.
     */
    private void webApiGetLabResultGraphField(final String Request) {

        Call<String> call = Retrofit2Connector.initRetrofitGraph("new").create(ApiDelegates.class).LabResultGraphField(Request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Log.e("req_url", Request+ "/LabResultGraphField");

                    TestFieldNameListResponse mListObject = new Gson().fromJson(result, new TestFieldNameListResponse().getClass());

                    Log.e("Response", result);

                    if (mListObject != null) {
                        String status = mListObject.getStatus();
                        if (status.toLowerCase().equals("success")) {
                            argFieldIDName=mListObject.getResultGraphFieldList();
                            setDateTestType(argFieldIDName);
                            // Adapters are set only here, after setDateTestType has filled
                            // argTestType, so the type spinner gets the full list.
                            setSpinnerDataSet(tv_total_mnth,DateRange);
                            setSpinnerDataSet(tv_type_report,argTestType);
                            // Only the first field's type is passed on.
                            setLabResultGraph(""+ mListObject.getResultGraphFieldList().get(0).getFieldType());
                        } else {
                            String msg=mListObject.getMsg();
                            Toast.makeText(getApplicationContext(), ""+msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).apiHit(call, context);

    }


    /**
     * Builds the graph request with date range "YY-1", a fixed field id, empty from and to dates
     * and the stored registration id, then sends it.
     */
    private void setLabResultGraph(String type) {
        GraphAllData obj = new GraphAllData();
        obj.setDateRange("YY-1");
        obj.setFieldId("1613");
        obj.setFromDate("");
        obj.setToDate("");
        obj.setHospitalLocationId("1");
        obj.setRegistrationId("" + sharedPreference.readRegistrationId());

        Gson gson = new Gson();
        String Request = gson.toJson(obj);
        Log.e("request", Request);
        webApiGetLabResultGraph(Request);
    }

    /**
     * Follows the same pattern as webApiGetLabResultGraphField: if the status equals "success",
     * ignoring case, the result list goes to setDataInArray; otherwise the server message is shown
     * in a toast. Any exception, a null status included, is printed.
     */
    private void webApiGetLabResultGraph(final String Request) {

        Call<String> call = Retrofit2Connector.initRetrofitGraph("new").create(ApiDelegates.class).LabResultGraph(Request);
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                try {
                    Log.e("req_url", Request+ "/LabResultGraph");
                    GraphAllDataResponse mListObject = new Gson().fromJson(result, new GraphAllDataResponse().getClass());

                    Log.e("Response", result);

                    if (mListObject != null) {
                        String status = mListObject.getStatus();
                        if (status.toLowerCase().equals("success")) {
                            setDataInArray(mListObject.getResultGraphList());
                        } else {
                            String msg=mListObject.getMsg();
                            Toast.makeText(getApplicationContext(), ""+msg, Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).apiHit(call, context);

    }

    /**
     * Appends to valueData and bottomvalueData without clearing them, so a repeated response adds
     * to earlier data; the shared DayAxisValueFormatter.list is cleared first. The x position of
     * each entry is its index + 1 in valueData.
     */
    private void setDataInArray(ArrayList<GraphAllDataResponse.GraphValueData> ResultList) {
        try {
            DayAxisValueFormatter.list.clear();
            for (GraphAllDataResponse.GraphValueData data : ResultList) {
                valueData.add(data.getFieldValue());
                String Date = String.valueOf(data.getEntryDate1());
                // Keeps the first nine characters of EntryDate1. A shorter date throws, and so
                // does a null one, which String.valueOf turns into "null"; the catch below then
                // ends the method with a toast before either chart is updated.
                String StringDate = Date.substring(0, 9);
                bottomvalueData.add(StringDate);


                   // The formatter list gets one date per item in response order, the same order
                   // as the x positions 1, 2, 3 that setData assigns.
                   DayAxisValueFormatter.list.add(data.getEntryDate1());


            }

            // Built after the list is filled, and attached only to the bar chart's x axis.
            DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(mChart);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(mTfLight);
            xAxis.setDrawGridLines(false);
            xAxis.setGranularity(1f); // one label step per entry
            xAxis.setLabelCount(5);
            xAxis.setValueFormatter(xAxisFormatter);
            // Both charts get the full accumulated lists, so the line chart and the bar chart show
            // the same points.
            setData(valueData.size(), MaxValue, valueData, bottomvalueData);
            setDataLine(valueData.size(), MaxValue, valueData, bottomvalueData);

        }catch(Exception e){
            e.getMessage();
            Toast.makeText(getApplicationContext(), ""+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

}
