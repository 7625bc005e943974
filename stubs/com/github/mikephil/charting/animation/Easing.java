/*
 * Stand-in for MPAndroidChart's Easing (MPAndroidChart is not served here): the linear animation curve.
 */
package com.github.mikephil.charting.animation;

public final class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;

    private Easing() {
    }
}
