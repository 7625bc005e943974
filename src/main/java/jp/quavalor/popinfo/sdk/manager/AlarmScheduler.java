/*
 * Keeps the SDK's repeating and one-shot alarms in step with the current configuration and
 * permissions. Each alarm is identified by an action string, which is passed to
 * AlarmSchedulerHelper both to schedule it and to cancel it. setAllAlarms, also reached through
 * resetAllAlarms, cancels everything when the SDK is inactive and otherwise sets each alarm in
 * turn. Feature-dependent setters schedule an alarm when their feature is usable and cancel it
 * otherwise; the daily, user-status and alarm-status alarms are set unconditionally. The next
 * app-alive time and the next location time are saved in PreferenceStore so a later setAllAlarms
 * can restore them.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.content.Context;
import android.os.SystemClock;

import jp.quavalor.popinfo.sdk.common.AlarmSchedulerHelper;
import jp.quavalor.popinfo.sdk.common.CommonUtils;
import jp.quavalor.popinfo.sdk.common.MetaDataConfig;
import jp.quavalor.popinfo.sdk.common.PLog;
import jp.quavalor.popinfo.sdk.common.PreferenceStore;
import jp.quavalor.popinfo.sdk.event.EventSender;
import jp.quavalor.popinfo.sdk.scan.BluetoothScanPolicy;
import jp.quavalor.popinfo.sdk.scan.LocationPolicy;
import jp.quavalor.popinfo.sdk.scan.WifiScanner;

public final class AlarmScheduler {
    /**
     * Action strings that identify each alarm; cancelAllAlarms cancels them one by one, so a new
     * action has to be added there as well.
     */
    private static final String TRIGGER_LIST_ACTION = "jp.quavalor.popinfo.sdk.action.TRIGGER_LIST";
    private static final String WHITELIST_ACTION = "jp.quavalor.popinfo.sdk.action.WHITELIST";
    private static final String WIFI_SCAN_ACTION = "jp.quavalor.popinfo.sdk.action.WIFI_SCAN";
    private static final String BLUETOOTH_SCAN_ACTION = "jp.quavalor.popinfo.sdk.action.BLUETOOTH_SCAN";
    private static final String DAILY_ALARM_ACTION = "jp.quavalor.popinfo.sdk.action.DAILY_ALARM";
    private static final String EVENT_SEND_ACTION = "jp.quavalor.popinfo.sdk.action.EVENT_SEND";
    private static final String CHECK_USER_STATUS_ACTION = "jp.quavalor.popinfo.sdk.action.CHECK_USER_STATUS";
    private static final String ACTION_SEND_SDK_VERSION_CHANGED_ACTION =
            "jp.quavalor.popinfo.sdk.action.ACTION_SEND_SDK_VERSION_CHANGED";
    private static final String LOCATION_ALARM_ACTION = "jp.quavalor.popinfo.sdk.intent.LOCATION_ALARM";
    private static final String ACTION_CHECK_ALARM_STATAUS_ACTION =
            "jp.quavalor.popinfo.sdk.action.ACTION_CHECK_ALARM_STATAUS";
    private static final String ACTION_CHECK_APP_ALIVE_ACTION = "jp.quavalor.popinfo.sdk.action.ACTION_CHECK_APP_ALIVE";
    private static final String CHECK_UPDATE_STATUS_ACTION = "jp.quavalor.popinfo.sdk.action.CHECK_UPDATE_STATUS";

    /**
     * Repeats at the policy's interval while Bluetooth scanning is enabled and cancels otherwise,
     * so calling it after a policy change brings the alarm in line.
     */
    public static void setBluetoothScanAlarm(Context context) {
        PLog.d("<BLT_DBG> setBluetoothScanAlarm()");
        if (BluetoothScanPolicy.isBluetoothScanEnabled(context)) {
            long interval = BluetoothScanPolicy.getScanIntervalMs(context);
            PLog.i("<BLT_DBG> setBluetoothScanAlarm: Set Bluetooth scan alarm.");
            AlarmSchedulerHelper.scheduleRepeating(context, interval, BLUETOOTH_SCAN_ACTION);
        } else {
            PLog.i("<BLT_DBG> setBluetoothScanAlarm: Cancel Bluetooth scan alarm.");
            AlarmSchedulerHelper.cancelAlarm(context, BLUETOOTH_SCAN_ACTION);
        }
    }

    /**
     * Follows the same rule as the Bluetooth alarm, but for Wi-Fi: a repeating alarm at the
     * scanner's interval, or a cancel when scanning is not possible. setWifiScanAlarm sets a
     * single jittered shot under the same action instead.
     */
    public static void setWifiScanAlarmWithInterval(Context context) {
        if (WifiScanner.canScan(context)) {
            long interval = WifiScanner.getScanIntervalMs(context);
            AlarmSchedulerHelper.scheduleRepeating(context, interval, WIFI_SCAN_ACTION);
        } else {
            AlarmSchedulerHelper.cancelAlarm(context, WIFI_SCAN_ACTION);
        }
    }

    /**
     * 30 minutes (1800000 ms) between trigger-list refreshes; the whitelist uses 3 hours (10800000
     * ms).
     */
    private static final long TRIGGER_LIST_SCAN_INTERVAL_MS = 1800000L;
    private static final long WHITELIST_SCAN_INTERVAL_MS = 10800000L;

    public static void resetAllAlarms(Context context) {
        setAllAlarms(context);
    }

    public static void setAllAlarms(Context context) {
        // An inactive SDK keeps no alarms. The active branch never cancels the fixed-interval
        // alarms, so this path is what clears them.
        if (!PopinfoManager.isActive(context)) {
            cancelAllAlarms(context);
            return;
        }
        setCheckAlarmStatusAlarm(context);
        setDailyAlarm(context);
        setUpdateStatusAlarm(context);
        setEventSendAlarm(context);
        setAppAliveAlarm(context);
        setUserStatusAlarm(context);
        // The location alarm resumes at its saved trigger time rather than starting a new interval
        // from now.
        long locationTime = PreferenceStore.getLocationAlarmTime(context);
        setLocationAlarm(context, locationTime);
        setTriggerListAlarm(context);
        setWhitelistAlarm(context);
        setWifiScanAlarmWithInterval(context);
        setBluetoothScanAlarm(context);
    }

    /**
     * Cancels every action declared above, whatever the state of each feature; setAllAlarms calls
     * it when the SDK is inactive.
     */
    public static void cancelAllAlarms(Context context) {
        AlarmSchedulerHelper.cancelAlarm(context, TRIGGER_LIST_ACTION);
        AlarmSchedulerHelper.cancelAlarm(context, WHITELIST_ACTION);
        AlarmSchedulerHelper.cancelAlarm(context, WIFI_SCAN_ACTION);
        AlarmSchedulerHelper.cancelAlarm(context, BLUETOOTH_SCAN_ACTION);
        AlarmSchedulerHelper.cancelAlarm(context, DAILY_ALARM_ACTION);
        AlarmSchedulerHelper.cancelAlarm(context, EVENT_SEND_ACTION);
        AlarmSchedulerHelper.cancelAlarm(context, CHECK_USER_STATUS_ACTION);
        AlarmSchedulerHelper.cancelAlarm(context, ACTION_SEND_SDK_VERSION_CHANGED_ACTION);
        AlarmSchedulerHelper.cancelAlarm(context, LOCATION_ALARM_ACTION);
        AlarmSchedulerHelper.cancelAlarm(context, ACTION_CHECK_ALARM_STATAUS_ACTION);
        AlarmSchedulerHelper.cancelAlarm(context, ACTION_CHECK_APP_ALIVE_ACTION);
        AlarmSchedulerHelper.cancelAlarm(context, CHECK_UPDATE_STATUS_ACTION);
    }

    public static void setTriggerListAlarm(Context context) {
        // Trigger lists are only needed for Wi-Fi or beacon location, so the alarm is scheduled
        // when MetaDataConfig reports either one.
        boolean hasTriggerSource = MetaDataConfig.usesWifiLocation(context) || MetaDataConfig.usesBeaconLocation(context);
        if (hasTriggerSource) {
            AlarmSchedulerHelper.scheduleInterval(context, TRIGGER_LIST_SCAN_INTERVAL_MS, TRIGGER_LIST_ACTION);
        }
    }

    public static void setWhitelistAlarm(Context context) {
        boolean canScanWifi = WifiScanner.canScan(context);
        boolean canScanBluetooth = BluetoothScanPolicy.isBluetoothScanEnabled(context);
        // The whitelist serves both scanners, so it stays scheduled while either Wi-Fi or
        // Bluetooth scanning is possible and is cancelled only when neither is.
        if (canScanWifi || canScanBluetooth) {
            AlarmSchedulerHelper.scheduleInterval(context, WHITELIST_SCAN_INTERVAL_MS, WHITELIST_ACTION);
        } else {
            AlarmSchedulerHelper.cancelAlarm(context, WHITELIST_ACTION);
        }
    }

    /**
     * 230 hours, which matches the upper end of the random delay in setNextAppAliveAlarm (207 + 23
     * = 230 hours).
     */
    private static final long APP_ALIVE_MAX_INTERVAL_MS = 828000000L;

    public static void setCheckAlarmStatusAlarm(Context context) {
        // One-shot check an hour (3600000 ms) from now on the elapsed-realtime clock, which keeps
        // counting through deep sleep.
        long future = SystemClock.elapsedRealtime() + 3600000L;
        AlarmSchedulerHelper.scheduleExact(context, future, ACTION_CHECK_ALARM_STATAUS_ACTION);
    }

    public static void setAppAliveAlarm(Context context) {
        long nextAlive = PreferenceStore.getLong(context, "popinfo_next_app_alive");
        // A stored value of 0 or below means no time was saved, so the alarm falls back to the
        // 230-hour interval. Otherwise it reuses the elapsedRealtime target saved by
        // setNextAppAliveAlarm.
        if (nextAlive <= 0) {
            AlarmSchedulerHelper.scheduleInterval(context, APP_ALIVE_MAX_INTERVAL_MS, ACTION_CHECK_APP_ALIVE_ACTION);
        } else {
            AlarmSchedulerHelper.scheduleExact(context, nextAlive, ACTION_CHECK_APP_ALIVE_ACTION);
        }
    }

    public static void setUpdateStatusAlarm(Context context) {
        // All three conditions are required: a location source in the metadata, location enabled
        // in preferences, and the fused provider enabled. If any one is missing, the 3-minute
        // (180000 ms) alarm is cancelled.
        if (MetaDataConfig.usesAnyLocationSource(context) && PreferenceStore.isLocationEnabled(context)
                && LocationPolicy.isProviderEnabled(context, "fused")) {
            long interval = 180000L;
            AlarmSchedulerHelper.scheduleInterval(context, interval, CHECK_UPDATE_STATUS_ACTION);
        } else {
            AlarmSchedulerHelper.cancelAlarm(context, CHECK_UPDATE_STATUS_ACTION);
        }
    }

    public static void setUserStatusAlarm(Context context) {
        // 161 hours (579600000 ms), scheduled unconditionally while the SDK is active.
        long interval = 579600000L;
        AlarmSchedulerHelper.scheduleInterval(context, interval, CHECK_USER_STATUS_ACTION);
    }

    public static void setDailyAlarm(Context context) {
        // 23 hours (82800000 ms) between runs.
        long interval = 82800000L;
        AlarmSchedulerHelper.scheduleInterval(context, interval, DAILY_ALARM_ACTION);
    }

    public static void setEventSendAlarm(Context context) {
        // Hourly (3600000 ms) while EventSender reports that events can be sent, cancelled
        // otherwise.
        if (EventSender.canSendEvents(context)) {
            long interval = 3600000L;
            AlarmSchedulerHelper.scheduleInterval(context, interval, EVENT_SEND_ACTION);
        } else {
            AlarmSchedulerHelper.cancelAlarm(context, EVENT_SEND_ACTION);
        }
    }

    public static void setNextAppAliveAlarm(Context context) {
        // Random delay between 207 and 230 hours
        double random = Math.random();
        // Example: random 0.5 gives (long) 12.0 = 12, so the delay is 219 hours = 788400000 ms.
        // The cast truncates, so the offset is 0 to 23.
        long interval = (207L + (long) (random * 24.0d)) * 3600000L;
        long future = SystemClock.elapsedRealtime() + interval;
        AlarmSchedulerHelper.scheduleExact(context, future, ACTION_CHECK_APP_ALIVE_ACTION);
        // The absolute elapsedRealtime target is saved so setAppAliveAlarm can restore the same
        // time when all alarms are reset.
        PreferenceStore.putLong(context, "popinfo_next_app_alive", future);
    }

    public static void scheduleLocationAlarmWithDelay(Context context) {
        long baseInterval = PreferenceStore.getLocationIntervalMillis(context);
        // Extra random delay of 1 to 5 seconds
        int delay = (int) ((Math.random() * 4.0d + 1.0d) * 1000.0d);
        long nextTime = SystemClock.elapsedRealtime() + baseInterval + delay;
        setLocationAlarm(context, nextTime);
    }

    /**
     * triggerAt is an absolute time on the elapsed-realtime clock. It is scheduled only while
     * LocationPolicy allows location scans, and it is saved only when it is non-negative, so
     * setAllAlarms can restore it.
     */
    public static void setLocationAlarm(Context context, long triggerAt) {
        if (LocationPolicy.isLocationScanAllowed(context)) {
            AlarmSchedulerHelper.scheduleExact(context, triggerAt, LOCATION_ALARM_ACTION);
            if (triggerAt >= 0) {
                PreferenceStore.setLocationAlarmTime(context, triggerAt);
            }
        } else {
            AlarmSchedulerHelper.cancelAlarm(context, LOCATION_ALARM_ACTION);
        }
    }

    private static final long WIFI_SCAN_MIN_RANDOM_MS = 10000L;

    public static void setWifiScanAlarm(Context context) {
        if (WifiScanner.canScan(context)) {
            // Jitter of up to +/- 5 seconds
            double random = Math.random();
            // Example: random 0.8 gives 0.3 * 10000 = 3000 ms, and random 0.1 gives -4000 ms; the
            // int cast truncates toward zero.
            long jitter = (int) ((random - 0.5d) * (double) WIFI_SCAN_MIN_RANDOM_MS);
            long triggerAt = SystemClock.elapsedRealtime() + WifiScanner.getScanIntervalMs(context) + jitter;
            AlarmSchedulerHelper.scheduleExact(context, triggerAt, WIFI_SCAN_ACTION);
        } else {
            AlarmSchedulerHelper.cancelAlarm(context, WIFI_SCAN_ACTION);
        }
    }

    private static final long SDK_VERSION_CHECK_DELAY_MS = 300000L;

    public static void setSdkVersionAlarm(Context context) {
        // One-shot alarm five minutes (300000 ms) from now.
        long nextTime = SystemClock.elapsedRealtime() + SDK_VERSION_CHECK_DELAY_MS;
        AlarmSchedulerHelper.scheduleExact(context, nextTime, ACTION_SEND_SDK_VERSION_CHANGED_ACTION);
    }

    /** Runs an SDK action now, in PopinfoService. */
    public static void sendAction(Context context, String action) {
        CommonUtils.sendAction(context, action);
    }

    public static void cancelWifiAlarm(Context context) {
        AlarmSchedulerHelper.cancelAlarm(context, WIFI_SCAN_ACTION);
    }

    public static void cancelBluetoothAlarm(Context context) {
        AlarmSchedulerHelper.cancelAlarm(context, BLUETOOTH_SCAN_ACTION);
    }

    /** This SDK sets no geofence alarms, so there is none to cancel. */
    public static void cancelPremiumGeofenceAlarm(Context context) {
    }

    public static void cancelGeofenceAlarm(Context context) {
    }

    /** Forgets the last location request, so the next alarm asks for a new location. */
    public static void clearSensorLocation(Context context) {
        PreferenceStore.setLocationRequestTime(context, 0L);
    }

    /** The alarm-status check also restores the alarms after Doze. */
    public static void setDozeAlarm(Context context) {
        setCheckAlarmStatusAlarm(context);
    }
}
