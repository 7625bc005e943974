/*
 * Stand-in for MPAndroidChart's IBarDataSet (MPAndroidChart is not served here): a bar data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
