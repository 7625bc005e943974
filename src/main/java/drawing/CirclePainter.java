/*
 * Draws one indicator circle on a canvas for the position stored in mode, centred at centerX and
 * centerY. The constructor builds every drawer around one shared anti-aliased fill Paint and the
 * same ChartConfig. draw reads only circleDrawer, its config and its paints. draw reads mode,
 * centerX and centerY, so they must be set before each call.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import vb.ChartConfig;
import sb.DrawMode;
import xb.CircleDrawer;
import xb.RingDrawer;
import xb.ShapeDrawer;
import xb.BarDrawer;
import xb.LabelDrawer;
import xb.TickDrawer;
import xb.ProgressDrawer;

public final class CirclePainter {

    public CircleDrawer circleDrawer;

    public RingDrawer fillDrawer;

    public RingDrawer strokeDrawer;

    public ProgressDrawer paintHolder;

    public ShapeDrawer ringDrawer;

    public BarDrawer barDrawer;

    public TickDrawer tickDrawer;

    public LabelDrawer labelDrawer;

    public ShapeDrawer arcDrawer;

    public LabelDrawer shadowDrawer;

    public int centerX;

    public int centerY;

    /**
     * Compared with config.selectedPosition to choose between the selected and unselected color.
     */
    public int mode;

    public CirclePainter(ChartConfig chartConfig) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.circleDrawer = new CircleDrawer(paint, chartConfig);
        this.fillDrawer = new RingDrawer(paint, chartConfig, 0);
        this.strokeDrawer = new RingDrawer(paint, chartConfig, 1);
        this.paintHolder = new ProgressDrawer(paint, chartConfig);
        this.ringDrawer = new ShapeDrawer(paint, chartConfig, 1);
        this.barDrawer = new BarDrawer(paint, chartConfig);
        this.tickDrawer = new TickDrawer(paint, chartConfig);
        this.arcDrawer = new ShapeDrawer(paint, chartConfig, 0);
        this.labelDrawer = new LabelDrawer(paint, chartConfig, 1);
        this.shadowDrawer = new LabelDrawer(paint, chartConfig, 0);
    }

    /** Draws one circle at (centerX, centerY), scaled and colored as the config asks. */
    public final void draw(Canvas canvas, boolean isSelected) {
        // Nothing is drawn when fillDrawer is null.
        if (this.fillDrawer != null) {
            CircleDrawer drawer = this.circleDrawer;
            int mode = this.mode;
            int centerX = this.centerX;
            int centerY = this.centerY;
            ChartConfig config = (ChartConfig) drawer.config;
            float radius = config.radius;
            int strokeWidth = config.strokeWidth;
            float scaleFactor = config.scaleFactor;
            int color = config.selectedColor;
            int unselectedColor = config.unselectedColor;
            int selectedPosition = config.selectedPosition;
            DrawMode drawMode = config.getDrawMode();
            // Example: radius 10, scaleFactor 0.5, SCALE mode and isSelected false give a radius
            // of 5. In SCALE_DOWN mode the shrink applies to the selected circle instead.
            if (drawMode == DrawMode.SCALE && !isSelected || drawMode == DrawMode.SCALE_DOWN && isSelected) {
                radius *= scaleFactor;
            }
            // The color follows mode compared with selectedPosition, while the radius follows the
            // isSelected argument, so the two can disagree.
            if (mode != selectedPosition) {
                color = unselectedColor;
            }
            Paint paint;
            // In FILL mode, unselected positions use the drawer's strokePaint at strokeWidth.
            // Every other case uses its main paint.
            if (drawMode == DrawMode.FILL && mode != selectedPosition) {
                paint = drawer.strokePaint;
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = (Paint) drawer.paint;
            }
            paint.setColor(color);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
