/*
 * Stand-in for play-services-fitness' DataReadRequest (the library is not served here): an
 * aggregated read of data types over a time range, in buckets of a fixed duration.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final List<DataType> aggregatedDataTypes;
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final long bucketDurationMillis;

    private DataReadRequest(Builder builder) {
        aggregatedDataTypes = Collections.unmodifiableList(new ArrayList<>(builder.aggregatedDataTypes));
        startTimeMillis = builder.startTimeMillis;
        endTimeMillis = builder.endTimeMillis;
        bucketDurationMillis = builder.bucketDurationMillis;
    }

    public List<DataType> getAggregatedDataTypes() {
        return aggregatedDataTypes;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getBucketDuration(TimeUnit timeUnit) {
        return timeUnit.convert(bucketDurationMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private final List<DataType> aggregatedDataTypes = new ArrayList<>();
        private long startTimeMillis;
        private long endTimeMillis;
        private long bucketDurationMillis;

        /** Reads the input type aggregated; a type that has no aggregate throws. */
        public Builder aggregate(DataType inputDataType) {
            if (inputDataType == null) {
                throw new NullPointerException("Attempting to use a null data type");
            }
            if (DataType.AGGREGATE_STEP_COUNT_DELTA != aggregateOf(inputDataType)) {
                throw new IllegalArgumentException(
                        "Unsupported input data type specified for aggregation: " + inputDataType);
            }
            if (!aggregatedDataTypes.contains(inputDataType)) {
                aggregatedDataTypes.add(inputDataType);
            }
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            if (duration <= 0) {
                throw new IllegalArgumentException("Must specify a valid minimum duration for an activity segment: " + duration);
            }
            bucketDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            startTimeMillis = timeUnit.toMillis(start);
            endTimeMillis = timeUnit.toMillis(end);
            return this;
        }

        /**
         * Here, build does not require bucketByTime when aggregating, so the bucket duration can
         * stay zero. The library rejects an aggregate request that has no bucketing.
         */
        public DataReadRequest build() {
            if (aggregatedDataTypes.isEmpty()) {
                throw new IllegalStateException("Must add at least one data source (aggregated or detailed)");
            }
            if (startTimeMillis <= 0L) {
                throw new IllegalStateException("Invalid start time: " + startTimeMillis);
            }
            if (endTimeMillis <= 0L || endTimeMillis <= startTimeMillis) {
                throw new IllegalStateException("Invalid end time: " + endTimeMillis);
            }
            return new DataReadRequest(this);
        }

        private static DataType aggregateOf(DataType inputDataType) {
            return inputDataType == DataType.TYPE_STEP_COUNT_DELTA ? DataType.AGGREGATE_STEP_COUNT_DELTA : null;
        }
    }
}
