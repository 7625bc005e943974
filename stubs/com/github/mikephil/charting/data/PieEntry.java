/*
 * Stand-in for MPAndroidChart's PieEntry (MPAndroidChart is not served here): one slice value with an optional icon.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry {
    private final float value;
    private final Drawable icon;

    public PieEntry(float value) {
        this(value, null);
    }

    public PieEntry(float value, Drawable icon) {
        this.value = value;
        this.icon = icon;
    }

    public float getValue() {
        return value;
    }
}
