/*
 * Decides whether Wi-Fi scanning may run, starts scans from an alarm and handles scan results.
 * onScanAlarm checks canScan and background access, then holds a scan-only Wi-Fi lock while
 * calling startScan; if it cannot scan, it sends the WIFI_SCAN action instead. onScanResults wraps
 * each access point in a WifiScanEntry and routes the list to trigger matching and upload, to
 * local analytics storage, or to both, depending on SDK and configuration flags. The Wi-Fi lock is
 * one static object shared across calls under LOCK.
 */
package jp.quavalor.popinfo.sdk.scan;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.quavalor.popinfo.sdk.api.WifiScanUploader;
import jp.quavalor.popinfo.sdk.manager.AlarmScheduler;
import jp.quavalor.popinfo.sdk.common.CommonUtils;
import jp.quavalor.popinfo.sdk.common.MetaDataConfig;
import jp.quavalor.popinfo.sdk.common.PLog;
import jp.quavalor.popinfo.sdk.common.PreferenceStore;
import jp.quavalor.popinfo.sdk.manager.UserStatusManager;
import jp.quavalor.popinfo.sdk.storage.ScanStore;

import org.json.JSONException;

public final class WifiScanner {
    private WifiScanner() {
    }

    private static final Object LOCK = WifiScanner.class;

    private static WifiManager.WifiLock scanLock;


    public static boolean canScan(Context context) {
        boolean sdkEnable = PreferenceStore.isEnabled(context);
        // With the SDK disabled, scanning is still possible when analytics is in use; the
        // remaining checks then apply in both cases.
        if (!sdkEnable && !MetaDataConfig.usesAnalytics(context)){
            return false;
        }
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return UserStatusManager.hasPopinfoId(context) &&  isWifiAvailable(context) && wifiMgr != null && wifiMgr.isWifiEnabled() &&  CommonUtils.hasRequiredPermissions(context) && CommonUtils.isSdkReady(context);
    }

    public static boolean isScanAllowed(Context context, boolean isBackground) {
        boolean sdkEnable = PreferenceStore.isEnabled(context);
        if (!sdkEnable && !MetaDataConfig.usesAnalytics(context)){
            return false;
        }
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Unlike canScan, this requires isBackground to be true and checks only the Wi-Fi location
        // flag, not the location setting or source policy that isWifiAvailable adds.
        return UserStatusManager.hasPopinfoId(context) && MetaDataConfig.usesWifiLocation(context) && isBackground && wifiMgr != null && wifiMgr.isWifiEnabled() && CommonUtils.hasRequiredPermissions(context) && CommonUtils.isSdkReady(context);
    }

    public static boolean isWifiAvailable(Context context) {
        return MetaDataConfig.usesWifiLocation(context) && PreferenceStore.isLocationEnabled(context) && LocationPolicy.isSourceAllowed(context, "wifi");
    }

    public static long getScanIntervalMs(Context context) {
        // Fixed at 30000 ms; the context is not consulted.
        return 30000;
    }

    public static void onScanAlarm(Context context) {
        PLog.d("PWifiManager.onWifiScanAlarm()");
        if (!canScan(context)) {
            PLog.d("WifiScanAlarm Cancelled");
        } else {
            if (CommonUtils.isBackgroundAccessAllowed(context)) {
                WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                synchronized (LOCK){
                    if (scanLock == null){
                        scanLock = wifiMgr.createWifiLock(WifiManager.WIFI_MODE_SCAN_ONLY, "popinfo");
                    }
                }
                // The lock is held only around startScan and is released in finally even if
                // startScan throws.
                scanLock.acquire();
                try {
                    wifiMgr.startScan();
                    PLog.Debug.log("<WIFI_DBG> scan start");
                } finally {
                    synchronized (LOCK){
                        if (scanLock != null){
                            scanLock.release();
                        }
                    }
                }
                // a started scan does not re-send the scan action
                return;
            } else {
                PLog.d("<LOCATION_WIFI_DBG> WifiScanAlarm Cancelled (background not access)");
            }
        }
        // Reached only when scanning is not possible or background access is refused.
        AlarmScheduler.sendAction(context, "jp.quavalor.popinfo.sdk.action.WIFI_SCAN");
    }

    public static void onScanResults(Context context) {
        if (!canScan(context)) {
            return;
        }
        if (!CommonUtils.isBackgroundAccessAllowed(context)) {
            PLog.d("<LOCATION_WIFI_DBG> WifiScanResult Cancelled (background not access)");
            return;
        }
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> wifiScanResult = wifiMgr.getScanResults();
        if (wifiScanResult == null) return;
        List<WifiScanEntry> entries = new ArrayList<WifiScanEntry>();
        for (ScanResult scanResult : wifiScanResult) {
            entries.add(new WifiScanEntry(scanResult));
            PLog.Debug.log("<WIFI_DBG> scan result: ESSID=" + scanResult.SSID + " BSSID=" + scanResult.BSSID +
                    " rssi=" + scanResult.level);
        }

        // Trigger matching needs the SDK enabled and server registration, while analytics storage
        // depends only on its configuration flag, so one scan can feed both.
        if (PreferenceStore.isEnabled(context) && PreferenceStore.isRegisteredWithServer(context)) {
            saveResults(context, entries);
        }
        if (MetaDataConfig.usesAnalytics(context)) {
            storeResults(context, entries);
        }
    }

    private static void storeResults(Context context, List<WifiScanEntry> entries) {
        for (WifiScanEntry entry : entries) {
            ScanStore.store(context, entry);
        }
        // Cleanup is scheduled for half the scan interval, 15000 ms with the fixed 30000.
        long removeIntervalMs = getScanIntervalMs(context) / 2;
        ScanStore.scheduleCleanup(context, "wifi", removeIntervalMs);
    }

    private static void saveResults(Context context, List<WifiScanEntry> entries) {
        final HashMap<Integer, ScanEntry> results = new HashMap<Integer, ScanEntry>();
        for (WifiScanEntry entry : entries) {
            // Maps are merged by info_id, so when several access points match the same trigger,
            // the last one in scan order is kept.
            results.putAll(entry.query(context));
        }
        // Nothing is uploaded when no trigger matched; upload errors are only logged.
        if (results.size() > 0) {
            try {
                new WifiScanUploader(context, results).send();
            } catch (IOException | JSONException e) {
                PLog.e(e);
            }
        }
    }
}
