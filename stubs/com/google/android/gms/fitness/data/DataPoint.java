/*
 * Stand-in for play-services-fitness' DataPoint (the library is not served here): the values of
 * one point, one per field of its data type.
 */
package com.google.android.gms.fitness.data;

public final class DataPoint {
    private final DataType dataType;
    private final Value[] values;

    public DataPoint(DataType dataType, Value... values) {
        this.dataType = dataType;
        this.values = values;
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
