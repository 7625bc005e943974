/*
 * Stand-in for play-services-fitness' DataPoint (the library is not served here): the values of
 * one point, one per field of its data type, over its time interval.
 */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataType dataType;
    private final Value[] values;
    private long startTimeMillis;
    private long endTimeMillis;

    public DataPoint(DataType dataType, Value... values) {
        this.dataType = dataType;
        this.values = values;
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        startTimeMillis = timeUnit.toMillis(startTime);
        endTimeMillis = timeUnit.toMillis(endTime);
        return this;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endTimeMillis, TimeUnit.MILLISECONDS);
    }

    public DataType getDataType() {
        return dataType;
    }

    public Value getValue(Field field) {
        int index = dataType.getFields().indexOf(field);
        if (index < 0) {
            throw new IllegalArgumentException(field + " not a field of " + dataType);
        }
        return values[index];
    }
}
