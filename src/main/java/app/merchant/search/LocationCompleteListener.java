package app.merchant.search;

import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;

import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchResultFragment;

/**
 * Uses the last known location when the task has one; otherwise it requests a single fresh fix.
 */
public final class LocationCompleteListener implements k5.c_2 {
   public final MerchantSearchResultFragment fragment;

   public LocationCompleteListener(MerchantSearchResultFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onComplete(k5.g_2 task) {
      MerchantSearchResultFragment fragment = this.fragment;
      int index = MerchantSearchResultFragment.INITIAL_INDEX;
      sg.i_2.e("this$0", fragment);
      sg.i_2.e("task", task);
      // A successful task may still return null when the device has no cached location, so both
      // checks are needed before reading the result.
      if (task.q() && task.m() != null) {
         Object result = task.m();
         sg.i_2.c(result);
         double latitude = ((Location)result).getLatitude();
         Object lastResult = task.m();
         sg.i_2.c(lastResult);
         fragment.updateLocation(latitude, ((Location)lastResult).getLongitude());
      } else {
         // No last known location: request a fresh update
         LocationRequest request = new LocationRequest();
         // 10000 is the interval in milliseconds, and o = 1 limits the request to one update.
         request.r = true;
         request.c0(10000L);
         request.o = 1;
         FragmentActivity activity = fragment.e0();
         (fragment.locationClient = new z4.a_2(activity)).f(request, (z4.b_2)fragment.locationCallbackLazy.getValue(), Looper.getMainLooper()).d(new AreaSearchCompleteListener(1, fragment));
      }

   }
}
