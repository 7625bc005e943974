/*
 * Stand-in for MPAndroidChart's PieChart (MPAndroidChart is not served here): keeps the settings
 * and data the app hands it and draws the data set as a ring, one plain arc per entry in the data
 * set's colours (from the top, clockwise, each entry's share of the sum), inside the padding and
 * with the hole radius (percent); a layout that gives no size (wrap_content) gets a default size.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    /** The size taken when the layout gives none, in dp. */
    private static final float DEFAULT_SIZE_DP = 120f;
    /** MPAndroidChart's colour of a data set that has none. */
    private static final int DEFAULT_COLOR = 0xFF8CEAFF;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean touchEnabled = true;
    private float holeRadius = 50f;
    private PieData data;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The flag is only stored, and this stub handles no touches either way, unlike MPAndroidChart,
     * where the flag turns rotation and highlighting on or off.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /**
     * MPAndroidChart takes these offsets in dp, but here they become view padding in whole pixels,
     * so 10.7 gives 10 px.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        setPadding((int) left, (int) top, (int) right, (int) bottom);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) return;
        List<PieEntry> entries = data.getDataSet().getEntries();
        List<Integer> colors = data.getDataSet().getColors();
        float sum = 0f;
        for (PieEntry e : entries) sum += share(e);
        if (sum <= 0f) return;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0f) return;
        // the ring runs from the hole's edge to the outer edge; the stroke is drawn on its middle
        float hole = radius * Math.max(0f, Math.min(holeRadius, 100f)) / 100f;
        float ring = Math.max(radius - hole, 1f);
        float middle = radius - ring / 2f;
        float cx = getPaddingLeft() + width / 2f, cy = getPaddingTop() + height / 2f;
        oval.set(cx - middle, cy - middle, cx + middle, cy + middle);
        paint.setStrokeWidth(ring);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = share(entries.get(i)) / sum * 360f;
            paint.setColor(colors == null || colors.isEmpty() ? DEFAULT_COLOR : colors.get(i % colors.size()));
            canvas.drawArc(oval, angle, sweep, false, paint);
            angle += sweep;
        }
    }

    /** An entry's part of the ring: its value, none when it is not a positive number. */
    private static float share(PieEntry e) {
        float v = e.getValue();
        return Float.isNaN(v) || Float.isInfinite(v) || v < 0f ? 0f : v;
    }
}
