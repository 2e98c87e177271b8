/*
 * MPAndroidChart marker. On each highlight, refreshContent writes the entry's y value into
 * tvContent, and getOffset positions the view relative to the touched point.
 */
package com.valtefen.doctorexcelcare.graphview;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import com.valtefen.doctorexcelcare.R;

import java.text.DecimalFormat;

/**
 * Marker shown over a tapped chart point: the point's value in tvContent, centred above the point.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    /**
     * Shows up to two decimals and drops trailing zeros: 7.0 shows as 7, and 3.456 as 3.46.
     */
    private final DecimalFormat format = new DecimalFormat("0.##");

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(format.format(e.getY()));
    }

    @Override
    public MPPointF getOffset() {
        // With width 120 and height 60 the offset is (-60, -60), which puts the marker's bottom
        // centre on the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
