/*
 * Handles the outcome of a location task for MerchantSearchResultFragment. A successful task that
 * carries a Location sends its latitude and longitude straight to updateLocation. Otherwise one
 * high-accuracy update is requested from the fused location client, delivered to the fragment's
 * location callback on the main looper, with an AreaSearchCompleteListener attached to that
 * request task.
 */
package app.merchant.search;

import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchResultFragment;

public final class LocationCompleteListener implements OnCompleteListener<Location> {
   public final MerchantSearchResultFragment fragment;

   public LocationCompleteListener(MerchantSearchResultFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onComplete(Task<Location> task) {
      MerchantSearchResultFragment fragment = this.fragment;
      int index = MerchantSearchResultFragment.INITIAL_INDEX;
      sg.i_2.e("this$0", fragment);
      sg.i_2.e("task", task);
      // isSuccessful is tested first because Task.getResult() throws when the task did not
      // succeed. A successful task can still hold a null Location, and that case also takes the
      // fresh-request path.
      if (task.isSuccessful() && task.getResult() != null) {
         Object result = task.getResult();
         double latitude = ((Location)result).getLatitude();
         Object lastResult = task.getResult();
         fragment.updateLocation(latitude, ((Location)lastResult).getLongitude());
      } else {
         // No last known location: request a fresh update
         // 10000 is the interval in milliseconds, and one update is asked for.
         LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
               .setWaitForAccurateLocation(true)
               .setMaxUpdates(1)
               .build();
         // requireActivity throws IllegalStateException if the fragment is no longer attached when
         // the task completes. The new client is stored in fragment.locationClient before the
         // request is made on it.
         FragmentActivity activity = fragment.requireActivity();
         (fragment.locationClient = LocationServices.getFusedLocationProviderClient(activity))
               .requestLocationUpdates(request, fragment.getLocationCallback(), Looper.getMainLooper())
               .addOnCompleteListener(new AreaSearchCompleteListener(1, fragment));
      }

   }
}
