// Stand-in for MPAndroidChart's BarChart: draws each bar data set as bars from zero to the entry's value,
// in the set's colours (or its gradient), bar width taken from BarData, values written at the bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointF;

public class BarChart extends Chart<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private final RectF bar = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws a grey column behind each bar over the whole height. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Values are written above the bar's top when true, just inside it when false. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected float getXMargin() {
        return data == null ? 0f : data.getBarWidth() / 2f;
    }

    /** The bar of entry e, in view pixels. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        computeRange();
        float half = data == null ? 0.5f : data.getBarWidth() / 2f;
        outputRect.set(pixelX(e.getX() - half), pixelY(Math.max(e.getY(), 0)),
                pixelX(e.getX() + half), pixelY(Math.min(e.getY(), 0)));
    }

    /** The point of entry e, in view pixels (both y axes share one scale here). */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) {
            return null;
        }
        computeRange();
        return MPPointF.getInstance(pixelX(e.getX()), pixelY(e.getY()));
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean values = drawsValues();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            GradientColor gradient = set instanceof BarDataSet ? ((BarDataSet) set).getGradientColor() : null;
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                getBarBounds(e, bar);
                paint.setStyle(Paint.Style.FILL);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(bar.left, content.top, bar.right, content.bottom, paint);
                }
                if (gradient != null) {
                    paint.setShader(new LinearGradient(0, bar.bottom, 0, bar.top,
                            gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    paint.setColor(set.getColor(j));
                }
                canvas.drawRect(bar, paint);
                paint.setShader(null);
                if (values) {
                    float y = drawValueAboveBar ? bar.top - 4 * density
                            : bar.top + data.getValueTextSize() * density + 2 * density;
                    drawValue(canvas, e.getY(), bar.centerX(), y);
                }
            }
        }
    }
}
