package app.wallet.integration;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnSuccessListener;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import app.util.Logger2;
import app.model.HealthCareData;

import kotlin.collections.CollectionsKt;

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

        DataReadResponse dataReadResponse = (DataReadResponse) dataReadResponseO;
        Logger2.log("GoogleFitから歩数情報を受信しました。データ数: " + dataReadResponse.getBuckets().size());

        ArrayList list = new ArrayList();
        Iterable buckets = dataReadResponse.getBuckets();
        Iterator iterator = buckets.iterator();
        while (iterator.hasNext()) {
            Object dataPo = iterator.next();
            Bucket bucket = (Bucket) dataPo;
            long millis = bucket.getStartTime(TimeUnit.MILLISECONDS);

            // bucket start as a date-time in the system zone, with the offset in effect at that moment
            ZonedDateTime targetDate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());

            DataType dataType = DataType.AGGREGATE_STEP_COUNT_DELTA;
            // Only the first data set of the daily step aggregate type is read; any later ones are
            // ignored.
            DataSet dataSet = bucket.getDataSet(dataType);
            Integer num = null;
            if (dataSet != null) {
                List dataPoints = dataSet.getDataPoints();

                if (dataPoints != null) {
                    // The value comes from the single data point of the bucket, so steps are not
                    // summed across points.
                    DataPoint dataPoint = (DataPoint) CollectionsKt.singleOrNull(dataPoints);

                    if (dataPoint != null) {
                        // If the field is not part of the point's data type, getValue throws
                        // instead of reading at index -1.
                        Value obj = dataPoint.getValue(Field.FIELD_STEPS);
                        num = obj != null ? obj.asInt() : null;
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
                LocalDate localDate = targetDate.toLocalDate();
                Integer valueOf = Integer.valueOf(num.intValue());

                // Only the local date of the bucket start is kept; the time of day is dropped.
                list.add(new HealthCareData(localDate, valueOf, null, null));
            }
        }
        googleFit.getSteps().postValue(list);
    }
}
