/*
 * Stand-in for play-services-fitness' Bucket (the library is not served here): the data sets of
 * one time interval.
 */
package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class Bucket {
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final List<DataSet> dataSets;

    public Bucket(long startTimeMillis, long endTimeMillis, List<DataSet> dataSets) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.dataSets = dataSets;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endTimeMillis, TimeUnit.MILLISECONDS);
    }

    /** The first data set of the given type, or null. */
    public DataSet getDataSet(DataType dataType) {
        for (DataSet dataSet : dataSets) {
            if (dataSet.getDataType().equals(dataType)) {
                return dataSet;
            }
        }
        return null;
    }
}
