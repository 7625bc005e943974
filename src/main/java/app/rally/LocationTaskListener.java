/*
 * Handles a completed location task for RallyActivity. On a successful, non-null result, it logs
 * the coordinates, sets the view model's map centre to them, marks the activity as having a
 * location, and shows the stamp map. A failed task or a null result changes nothing.
 */
package app.rally;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import jp.elrirel.wallet.presentation.view.rally.RallyActivity;
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.util.Logger2;

public final class LocationTaskListener implements OnCompleteListener {
    public final RallyActivity activity;

    public LocationTaskListener(RallyActivity rallyActivity) {
        this.activity = rallyActivity;
    }

    @Override
    public final void onComplete(Task task) {
        RallyActivity rallyActivity = this.activity;
        int requestCode = RallyActivity.REQUEST_CODE;

        // getResult is read only after isSuccessful returns true, and the result is cast to
        // Location on each read.
        if (task.isSuccessful() && task.getResult() != null) {
            StringBuilder message = new StringBuilder(
                    "デバッグ 位置情報を取得します lat=");
            message.append(((Location) task.getResult()).getLatitude());
            message.append(" lng=");
            message.append(((Location) task.getResult()).getLongitude());

            Logger2.log(message.toString());
            RallyViewModel viewModel = rallyActivity.getViewModel();
            viewModel.mapCenter = new LatLng(
                    ((Location) task.getResult()).getLatitude(),
                    ((Location) task.getResult()).getLongitude());

            // The flag is set before showStampMap runs, so that call sees the location as
            // available.
            rallyActivity.hasLocation = true;
            rallyActivity.showStampMap();
        }
    }
}
