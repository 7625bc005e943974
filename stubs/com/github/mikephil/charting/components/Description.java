/*
 * Stand-in for MPAndroidChart's Description (MPAndroidChart is not served here): a plain holder.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
