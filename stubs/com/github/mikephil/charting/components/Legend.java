/*
 * Stand-in for MPAndroidChart's Legend (MPAndroidChart is not served here): a plain holder.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
