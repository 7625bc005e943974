/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): whether the SDK may use location: only with the app's location permission and the user's location opt-in.
 */
package jp.quavalor.popinfo.sdk.scan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import jp.quavalor.popinfo.sdk.common.MetaDataConfig;
import jp.quavalor.popinfo.sdk.common.PreferenceStore;

public final class LocationPolicy {
    private LocationPolicy() {
    }

    private static boolean hasPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAvailable(Context context) {
        return MetaDataConfig.usesAnyLocationSource(context) && hasPermission(context);
    }

    public static boolean isEnabled(Context context) {
        return isAvailable(context) && PreferenceStore.isLocationEnabled(context);
    }

    public static boolean isLocationScanAllowed(Context context) {
        return isEnabled(context) && PreferenceStore.isEnabled(context);
    }

    public static boolean isSourceAllowed(Context context, String source) {
        return hasPermission(context);
    }

    public static boolean isProviderEnabled(Context context, String provider) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isLocationEnabled();
    }

    /** Cancels the location alarm when location may no longer be used. */
    public static void update(Context context) {
        if (!isLocationScanAllowed(context)) {
            PreferenceStore.setLocationAlarmTime(context, 0L);
        }
    }
}
