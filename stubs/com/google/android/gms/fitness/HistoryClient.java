/*
 * Stand-in for play-services-fitness' HistoryClient (the library is not served here; Google Fit
 * can't be had). Google Fit keeps each Google account's data points (from the device's sensors or
 * inserted by apps); a read aggregates the account's points into buckets of the asked duration.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * History lives only in this process's memory, so it is lost on restart, and nothing is read from
 * device sensors. Google Fit keeps each account's data on its servers.
 */
public final class HistoryClient {
    /** The data points of each account (by its e-mail address), as Google Fit keeps them. */
    private static final Map<String, List<DataPoint>> HISTORY = new HashMap<>();

    private final String account;

    HistoryClient(GoogleSignInAccount account) {
        this.account = account.getEmail();
    }

    /** Adds the data set's points to the account's history. */
    public Task<Void> insertData(DataSet dataSet) {
        // Nothing is checked here, so an insert never fails. The library's insert fails when write
        // access to the data type was not granted.
        synchronized (HISTORY) {
            HISTORY.computeIfAbsent(account, k -> new ArrayList<>()).addAll(dataSet.getDataPoints());
        }
        return Tasks.forResult(null);
    }

    /**
     * One bucket per bucket duration from the start to the end time; each holds, per aggregated
     * type, the sum of the steps of the points that start in it (no point: an empty data set).
     */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        List<DataPoint> points;
        synchronized (HISTORY) {
            points = new ArrayList<>(HISTORY.getOrDefault(account, Collections.emptyList()));
        }
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long duration = request.getBucketDuration(TimeUnit.MILLISECONDS);
        List<Bucket> buckets = new ArrayList<>();
        for (long from = request.getStartTime(TimeUnit.MILLISECONDS); from < end; from += duration) {
            long to = Math.min(from + duration, end);
            List<DataSet> dataSets = new ArrayList<>();
            for (DataType type : request.getAggregatedDataTypes()) {
                int steps = 0;
                boolean any = false;
                for (DataPoint point : points) {
                    long at = point.getStartTime(TimeUnit.MILLISECONDS);
                    if (point.getDataType() == type && at >= from && at < to) {
                        steps += point.getValue(Field.FIELD_STEPS).asInt();
                        any = true;
                    }
                }
                List<DataPoint> aggregate = new ArrayList<>();
                if (any) {
                    aggregate.add(new DataPoint(DataType.AGGREGATE_STEP_COUNT_DELTA, new Value(steps))
                            .setTimeInterval(from, to, TimeUnit.MILLISECONDS));
                }
                dataSets.add(new DataSet(DataType.AGGREGATE_STEP_COUNT_DELTA, aggregate));
            }
            buckets.add(new Bucket(from, to, dataSets));
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }
}
