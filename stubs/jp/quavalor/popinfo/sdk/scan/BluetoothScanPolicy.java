/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): Bluetooth beacon scanning, which the stand-in does not do: scanning is never enabled.
 */
package jp.quavalor.popinfo.sdk.scan;

import android.content.Context;

import jp.quavalor.popinfo.sdk.common.CommonUtils;
import jp.quavalor.popinfo.sdk.common.MetaDataConfig;

public final class BluetoothScanPolicy {
    /** 5 minutes. */
    private static final long SCAN_INTERVAL_MS = 300000L;

    private BluetoothScanPolicy() {
    }

    public static boolean isAvailable(Context context) {
        return MetaDataConfig.usesBeaconLocation(context) && CommonUtils.isBluetoothAvailable(context);
    }

    public static boolean isEnabled(Context context) {
        return false;
    }

    public static boolean canScan(Context context) {
        return false;
    }

    public static boolean isScanEnabled(Context context) {
        return false;
    }

    public static boolean isBluetoothScanEnabled(Context context) {
        return false;
    }

    public static long getScanIntervalMs(Context context) {
        return SCAN_INTERVAL_MS;
    }
}
