package app.wallet.integration;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.OnSuccessListener;

import ak.t_2;

import app.core.ListUtils;
import app.logging.Logger2;
import app.model.HealthCareData;
import app.repository.UserStatus;

import ig.r_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.elrirel.wallet.service.GoogleFit;

/**
 * Turns a Google Fit step read into one HealthCareData per bucket with a positive step count, then
 * hands the list to googleFit.stepsData.
 */
public final class GoogleFitStepsCallback implements OnSuccessListener {

    public final GoogleFit googleFit;

    public GoogleFitStepsCallback(GoogleFit googleFit) {
        this.googleFit = googleFit;
    }

    @Override
    final public void onSuccess(Object dataReadResponseO) {

        k4.a_2 dataReadResponse = (k4.a_2) dataReadResponseO;
        Logger2.log("GoogleFitから歩数情報を受信しました。データ数: " + ((k4.b_2) dataReadResponse.a).c.size());

        ArrayList list = new ArrayList();
        Iterable buckets = ((k4.b_2) dataReadResponse.a).c;
        Iterator iterator = buckets.iterator();
        while (iterator.hasNext()) {
            Object dataPo = iterator.next();
            Bucket bucket = (Bucket) dataPo;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Converting milliseconds to milliseconds leaves the bucket start value unchanged.
            long millis = timeUnit.convert(bucket.a, timeUnit);
            ak.e_2 instantConstant = ak.e_2.c;
            // The epoch milliseconds are split into whole seconds and a nanosecond remainder. For
            // example, 1500 ms gives 1 second and 500 ms, which is 500000000 ns.
            long seconds = ListUtils.floorDiv(millis, 1000L);

            // bucket start as a date-time, using the system zone's offset at the current moment
            t_2 targetDate = t_2.Y(ak.e_2.w((int) UserStatus.floorMod(millis, 1000L, 1000L, 1000L) * 1000000, seconds), ak.q_2.y().r().a(ak.e_2.z()));

            DataType dataType = DataType.F;
            Iterator<DataSet> i = bucket.e.iterator();
            DataSet next = null;
            while (i.hasNext()) {
                DataSet candidate = i.next();
                // Only the first data set whose type equals DataType.F is read; any later ones are
                // ignored.
                if (candidate.b.a.equals(dataType)) {
                    next = candidate;
                    break;
                }
            }
            DataSet dataSet = next;
            Integer num = null;
            if (dataSet != null) {
                List dataPoints = Collections.unmodifiableList(dataSet.c);

                if (dataPoints != null) {
                    // The value comes from the single data point that r_2.Y returns, so steps are
                    // not summed across points.
                    DataPoint dataPoint = (DataPoint) r_2.Y(dataPoints);

                    if (dataPoint != null) {
                        i4.c_2 config = i4.c_2.o;

                        DataType dataType2 = dataPoint.a.a;
                        int fieldIndex = dataType2.b.indexOf(config);
                        // If the field is not part of the point's data type, this check fails
                        // instead of reading at index -1.
                        w3.q_2.c(fieldIndex >= 0, "%s not a field of %s", config, dataType2);
                        i4.g_2 obj = dataPoint.d[fieldIndex];
                        num = obj != null ? obj.c0() : null;
                    }
                }
            }
            if (num != null) {
                Integer intValue = num.intValue();
                if (intValue > 0) {
                    Logger2.log("デバッグ: " + targetDate + " step: " + num);
                }
            }
            // A missing value counts as 0, so buckets with zero or no steps add nothing to the
            // list.
            int step = num == null ? 0 : num.intValue();
            if (step > 0) {
                ak.f_2 localDate = targetDate.a.a;
                Integer valueOf = Integer.valueOf(num.intValue());

                // Only the local date of the bucket start is kept; the time of day is dropped.
                list.add(new HealthCareData(localDate, valueOf, null, null, 12));
            }
        }
        googleFit.stepsData.i(list);
    }
}
