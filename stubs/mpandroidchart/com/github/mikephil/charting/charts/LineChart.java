// Stand-in for MPAndroidChart's LineChart: draws each line data set as a polyline through its entries,
// in the set's colour, with its dashes, point circles and optional fill below the line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean values = drawsValues();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (set.getEntryCount() == 0) {
                continue;
            }
            LineDataSet style = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path line = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) {
                    line.moveTo(pixelX(e.getX()), pixelY(e.getY()));
                } else {
                    // Segments are always straight here; the library also draws cubic or stepped
                    // lines when the set's mode asks for it.
                    line.lineTo(pixelX(e.getX()), pixelY(e.getY()));
                }
            }
            if (style != null && style.isDrawFilledEnabled()) {
                drawFill(canvas, set, style, line);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth((style != null ? style.getLineWidth() : 1f) * density);
            paint.setPathEffect(style != null ? style.getDashPathEffect() : null);
            canvas.drawPath(line, paint);
            paint.setPathEffect(null);

            paint.setStyle(Paint.Style.FILL);
            float radius = (style != null ? style.getCircleRadius() : 4f) * density;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float x = pixelX(e.getX());
                float y = pixelY(e.getY());
                paint.setColor(style != null ? style.getCircleColor() : set.getColor(j));
                canvas.drawCircle(x, y, radius, paint);
                Drawable icon = e.getIcon();
                if (set.isDrawIconsEnabled() && icon != null) {
                    int half = (int) (8 * density);
                    icon.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
                    icon.draw(canvas);
                }
                if (values) {
                    drawValue(canvas, e.getY(), x, y - radius - 4 * density);
                }
            }
        }
        drawHighlightLine(canvas);
    }

    private void drawFill(Canvas canvas, ILineDataSet set, LineDataSet style, Path line) {
        Path area = new Path(line);
        area.lineTo(pixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), content.bottom);
        area.lineTo(pixelX(set.getEntryForIndex(0).getX()), content.bottom);
        area.close();
        Drawable fill = style.getFillDrawable();
        if (fill != null) {
            int saved = canvas.save();
            canvas.clipPath(area);
            fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            fill.draw(canvas);
            canvas.restoreToCount(saved);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.getFillColor());
            // Alpha is fixed at 85, the library's default fill alpha, where MPAndroidChart reads
            // the set's own fill alpha.
            paint.setAlpha(85);
            canvas.drawPath(area, paint);
            paint.setAlpha(255);
        }
    }

    /** A vertical line through the tapped entry, dashed as the set's highlight line. */
    private void drawHighlightLine(Canvas canvas) {
        Highlight h = getHighlighted();
        if (h == null || h.getDataSetIndex() >= data.getDataSetCount()) {
            return;
        }
        ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1 * density);
        // This draws only a vertical line in the set's first colour; the library uses the set's
        // highlight colour and by default also draws a horizontal line.
        paint.setColor(set.getColor(0));
        paint.setPathEffect(set instanceof LineDataSet ? ((LineDataSet) set).getDashPathEffectHighlight() : null);
        float x = pixelX(h.getX());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        paint.setPathEffect(null);
    }
}
