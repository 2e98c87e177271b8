// Stand-in for MPAndroidChart's BarDataSet: entries drawn as bars, in the set's colours or a gradient.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private GradientColor gradientColor;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** Bars are then filled from startColor at the bottom to endColor at the top. */
    public void setGradientColor(int startColor, int endColor) {
        gradientColor = new GradientColor(startColor, endColor);
    }

    public GradientColor getGradientColor() {
        return gradientColor;
    }
}
