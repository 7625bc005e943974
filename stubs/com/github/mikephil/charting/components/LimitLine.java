/*
 * Stand-in for MPAndroidChart's LimitLine (MPAndroidChart is not served here): a plain holder.
 */
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition { LEFT_TOP }

    private final float limit;
    private LimitLabelPosition labelPosition;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        this.labelPosition = position;
    }

    /**
     * The arguments are ignored here, unlike MPAndroidChart, which makes the line dashed.
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }
}
