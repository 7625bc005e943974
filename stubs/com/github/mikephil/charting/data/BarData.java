/*
 * Stand-in for MPAndroidChart's BarData (MPAndroidChart is not served here): the data sets of a bar chart, in order.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;

    public BarData(IBarDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public void addDataSet(IBarDataSet dataSet) {
        dataSets.add(dataSet);
    }
}
