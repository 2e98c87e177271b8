// Stand-in for MPAndroidChart's chart base: a plain View that keeps the chart data, its axes, legend,
// description and marker, and draws them scaled to the view. No zoom, drag or animation engine: those
// settings are only kept. A tap picks the nearest entry and shows the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private MarkerView marker;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private int maxVisibleValueCount = 100;
    private Highlight highlight;

    protected final float density;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The plotting area, in view pixels. */
    protected final RectF content = new RectF();
    /** The value range shown: xLow..xHigh across, yLow..yHigh up. */
    protected float xLow, xHigh, yLow, yHigh;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Call after the data changed, to redraw. */
    public void notifyDataSetChanged() {
        // Here this only redraws, because the value range is recomputed at every draw; in
        // MPAndroidChart it recalculates the range and offsets without redrawing, so invalidate is
        // still needed there.
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    // no dragging or zooming here: a tap only picks the entry under it
    public void setDragEnabled(boolean enabled) {
    }

    /**
     * This stub ignores the call; in MPAndroidChart it turns scaling on for both axes.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * This stub ignores the call; in MPAndroidChart, pinch zoom scales both axes together.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Values are written next to the entries only while the data has at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** There is no animation here: the chart is simply drawn again. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** The entry picked by the last tap, or null. */
    public Highlight getHighlighted() {
        return highlight;
    }

    /** The smallest x shown (nothing is zoomed, so all the data is visible). */
    public float getLowestVisibleX() {
        computeRange();
        return xLow;
    }

    public float getHighestVisibleX() {
        computeRange();
        return xHigh;
    }

    protected boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    /** Extra room left and right of the data on the x axis, in x units. */
    protected float getXMargin() {
        return 0f;
    }

    protected void computeRange() {
        float top = 16 * density;
        float bottom = 24 * density + (legend.isEnabled() ? 20 * density : 0);
        float left = axisLeft.isEnabled() ? 40 * density : 12 * density;
        float right = axisRight.isEnabled() ? 40 * density : 12 * density;
        // The margins are fixed dp values here, while MPAndroidChart sizes its offsets from the
        // measured axis labels and legend.
        content.set(left, top, Math.max(left + 1, getWidth() - right), Math.max(top + 1, getHeight() - bottom));
        if (!hasEntries()) {
            xLow = 0;
            xHigh = 1;
            yLow = 0;
            yHigh = 1;
            return;
        }
        xLow = data.getXMin() - getXMargin();
        xHigh = data.getXMax() + getXMargin();
        if (xHigh - xLow == 0) {
            xLow -= 1;
            xHigh += 1;
        }
        yLow = Math.min(0, data.getYMin());
        yHigh = Math.max(0, data.getYMax());
        float span = yHigh - yLow == 0 ? 1 : yHigh - yLow;
        yHigh += span * 0.1f;
        if (yLow < 0) {
            yLow -= span * 0.1f;
        }
    }

    /** View pixel of value x. */
    protected float pixelX(float x) {
        return content.left + (x - xLow) / (xHigh - xLow) * content.width();
    }

    /** View pixel of value y. */
    protected float pixelY(float y) {
        return content.bottom - (y - yLow) / (yHigh - yLow) * content.height();
    }

    protected boolean drawsValues() {
        return data.getEntryCount() <= maxVisibleValueCount;
    }

    protected void drawValue(Canvas canvas, float value, float x, float y) {
        textPaint.setTextSize(data.getValueTextSize() * density);
        textPaint.setTypeface(data.getValueTypeface());
        // Values are always dark grey here; the library draws them in the data set's value text
        // colour.
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        String text = value == (long) value ? String.valueOf((long) value) : String.format("%.2f", value);
        canvas.drawText(text, x, y, textPaint);
    }

    /** Draws the data sets inside content. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeRange();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        if (!hasEntries()) {
            textPaint.setTextSize(12 * density);
            textPaint.setTypeface(null);
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        // Both y axes share the one range yLow..yHigh, while the library scales each axis by the
        // data sets that depend on it.
        drawYAxis(canvas, axisLeft, content.left - 4 * density, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, content.right + 4 * density, Paint.Align.LEFT);
        drawXAxis(canvas);
        drawData(canvas);
        drawLegend(canvas);
        if (description.isEnabled()) {
            setTextStyle(description);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right, getHeight() - 4 * density, textPaint);
        }
        if (marker != null && highlight != null) {
            marker.draw(canvas, pixelX(highlight.getX()), pixelY(highlight.getY()));
        }
    }

    private void setTextStyle(com.github.mikephil.charting.components.ComponentBase component) {
        textPaint.setTextSize(component.getTextSize() * density);
        textPaint.setTypeface(component.getTypeface());
        textPaint.setColor(component.getTextColor());
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float textX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        setTextStyle(axis);
        textPaint.setTextAlign(align);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            // Labels split the range into count-1 equal steps, so a range of 0..12 with 6 labels
            // gets a step of 2.4; the library rounds to a neater interval unless the count is
            // forced.
            float value = yLow + (yHigh - yLow) * i / (count - 1);
            float y = pixelY(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            canvas.drawText(axis.getFormattedLabel(Math.round(value * 100) / 100f), textX, y + 4 * density, textPaint);
        }
        paint.setPathEffect(null);
        paint.setColor(Color.GRAY);
        float x = axis.getAxisDependency() == YAxis.AxisDependency.LEFT ? content.left : content.right;
        canvas.drawLine(x, content.top, x, content.bottom, paint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? content.bottom : content.top;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setPathEffect(null);
        paint.setColor(Color.GRAY);
        canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        setTextStyle(xAxis);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float step = (float) Math.ceil((data.getXMax() - data.getXMin()) / xAxis.getLabelCount() / granularity) * granularity;
        if (step <= 0) {
            step = granularity;
        }
        float textY = bottom ? content.bottom + 14 * density : content.top - 4 * density;
        for (float x = data.getXMin(); x <= data.getXMax(); x += step) {
            float px = pixelX(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setPathEffect(xAxis.getGridDashPathEffect());
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            canvas.drawText(xAxis.getFormattedLabel(x), px, textY, textPaint);
        }
        paint.setPathEffect(null);
    }

    private void drawLegend(Canvas canvas) {
        // Form NONE hides the whole legend here, labels included; in the library NONE only leaves
        // out the form and still writes the labels.
        if (!legend.isEnabled() || legend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        setTextStyle(legend);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = legend.getFormSize() * density;
        // Every alignment other than TOP, CENTER included, puts the row at the bottom.
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? form + 2 * density : getHeight() - 6 * density;
        float x = 6 * density;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(i);
            paint.setColor(set.getColor(0));
            paint.setPathEffect(null);
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density);
                canvas.drawLine(x, y - form / 2, x + form, y - form / 2, paint);
            } else if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + form / 2, y - form / 2, form / 2, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y - form, x + form, y, paint);
            }
            x += form + 4 * density;
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, textPaint);
            x += textPaint.measureText(label) + legend.getXEntrySpace() * density;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            pickNearest(event.getX());
            performClick();
        }
        return true;
    }

    /** Highlights the entry whose x is nearest to the tapped pixel; a second tap on it clears it. */
    private void pickNearest(float tapX) {
        computeRange();
        Highlight nearest = null;
        Entry nearestEntry = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                // Only the horizontal pixel distance counts, and on a tie the earlier set keeps
                // the pick; the library's highlighter also weighs the vertical distance.
                float distance = Math.abs(pixelX(e.getX()) - tapX);
                if (distance < best) {
                    best = distance;
                    nearest = new Highlight(e.getX(), e.getY(), i);
                    nearestEntry = e;
                }
            }
        }
        if (highlight != null && nearest != null && highlight.getX() == nearest.getX()
                && highlight.getDataSetIndex() == nearest.getDataSetIndex()) {
            nearest = null;
        }
        highlight = nearest;
        if (marker != null && nearest != null) {
            marker.refreshContent(nearestEntry, nearest);
        }
        invalidate();
    }
}
