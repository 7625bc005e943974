/*
 * Stand-in for play-services-fitness' HistoryClient (the library is not served here; Google Fit
 * can't be had). There is no fitness store on this device, so a read succeeds with no buckets.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public final class HistoryClient {
    HistoryClient() {
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        return Tasks.forResult(new DataReadResponse(Collections.<Bucket>emptyList()));
    }
}
