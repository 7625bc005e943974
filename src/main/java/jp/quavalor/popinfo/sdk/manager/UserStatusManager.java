/*
 * Manages the popinfo ID lifecycle and reports the user's push, location, Wi-Fi and Bluetooth
 * state to the server. initializePopinfoId runs registerTempId, then activatePopinfoId, then
 * markInitialized, and stops at the first failure. Network failures in the first two schedule a
 * GET_POPINFO_ID retry five minutes later. Status is compared against the JSON stored under
 * "popinfo_old_send_value". hasStatusChanged decides whether to post, postUserStatus sends the
 * current flags with the registration token, and sendStatusUpdate emits an "_update.status" event
 * listing only the flags that differ. The segment settings dialog opens only from an Activity on
 * the main thread, once all its preconditions hold.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.quavalor.popinfo.sdk.Popinfo;
import jp.quavalor.popinfo.sdk.api.ActivateIdRequest;
import jp.quavalor.popinfo.sdk.api.ApiVersionRequest;
import jp.quavalor.popinfo.sdk.api.RegisterTempIdRequest;
import jp.quavalor.popinfo.sdk.common.AlarmUtils;
import jp.quavalor.popinfo.sdk.common.CommonUtils;
import jp.quavalor.popinfo.sdk.common.EventTracker;
import jp.quavalor.popinfo.sdk.common.KeyValue;
import jp.quavalor.popinfo.sdk.common.MetaDataConfig;
import jp.quavalor.popinfo.sdk.common.OptInDialogs;
import jp.quavalor.popinfo.sdk.common.PLog;
import jp.quavalor.popinfo.sdk.common.PreferenceStore;
import jp.quavalor.popinfo.sdk.data.PopinfoEventItem;
import jp.quavalor.popinfo.sdk.event.EventSender;
import jp.quavalor.popinfo.sdk.scan.BluetoothScanPolicy;
import jp.quavalor.popinfo.sdk.scan.LocationPolicy;
import jp.quavalor.popinfo.sdk.scan.WifiScanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * アプリユーザーステータスに関するPopinfoサーバーの呼び出しを担います。
 */
public final class UserStatusManager {

    /**
     * 前回送信値と差があればステータス更新イベントを送信する
     */
    private static void sendStatusUpdate(Context context, String oldValue) {
        // Current values use the isEnabled and canScan checks. If oldValue is null, the baseline
        // comes from the availability checks, so it can differ from these current values.
        List<PopinfoEventItem> itemList = new ArrayList<>();
        boolean isPushEnabled = PreferenceStore.isEnabled(context);
        boolean isLocationEnabled = LocationPolicy.isEnabled(context);
        boolean isWifiEnabled = WifiScanner.canScan(context);
        boolean isBluetoothEnabled = BluetoothScanPolicy.isEnabled(context);

        try {
            JSONObject jsonObject = buildStatusJson(context, oldValue);
            // The event key is the JSON key with "_enabled" turned into "Enabled", so
            // "push_enabled" becomes "pushEnabled". The value is sent as "true" or "false".
            if (isChanged(context, jsonObject, "push_enabled", isPushEnabled)) {
                itemList.add(new PopinfoEventItem(
                        "push_enabled".replace("_enabled", "Enabled"),
                        String.valueOf(isPushEnabled)));
            }
            if (isChanged(context, jsonObject, "location_enabled", isLocationEnabled)) {
                itemList.add(new PopinfoEventItem(
                        "location_enabled".replace("_enabled", "Enabled"),
                        String.valueOf(isLocationEnabled)));
            }
            if (isChanged(context, jsonObject, "wifi_enabled", isWifiEnabled)) {
                itemList.add(new PopinfoEventItem(
                        "wifi_enabled".replace("_enabled", "Enabled"),
                        String.valueOf(isWifiEnabled)));
            }
            if (isChanged(context, jsonObject, "bluetooth_enabled", isBluetoothEnabled)) {
                itemList.add(new PopinfoEventItem(
                        "bluetooth_enabled".replace("_enabled", "Enabled"),
                        String.valueOf(isBluetoothEnabled)));
            }
            // Nothing is sent when no flag differs from the baseline.
            if (itemList.size() > 0) {
                // ユーザーステータスの更新
                EventSender.sendEvent(context, "_update.status", EventSender.serializeItems(itemList));
            }
        } catch (JSONException e) {
            // A stored value that is not valid JSON is logged, and no event is sent.
            PLog.e(e);
        }
    }

    /**
     * If a popinfo ID is already stored, this returns false without a request, and
     * initializePopinfoId stops.
     */
    private static boolean activatePopinfoId(Context context) {
        PLog.d("<INIT_DBG> responsed popinfo ID Activate Start.");
        String holdPopinfoId = PreferenceStore.getPopinfoId(context);
        if (!TextUtils.isEmpty(holdPopinfoId)) {
            return false;
        }

        boolean result = false;
        // At this point the user ID holds the temporary ID saved by registerTempId.
        String popinfoId = PreferenceStore.getUserId(context);

        try {
            result = new ActivateIdRequest(context, popinfoId).execute();
        } catch (IOException | JSONException e) {
            PLog.e(e);
        }

        // A false result and a caught exception are treated alike: both schedule a retry and
        // return false.
        if (!result) {
            scheduleRetry(context);
            PLog.d("<INIT_DBG> responsed popinfo ID Activate Failed.");
            PLog.toast(context, "responsed popinfo ID Activate Failed.");
            return false;
        }

        // The activated ID is saved as both the popinfo ID and the user ID. The non-empty popinfo
        // ID then makes later initializePopinfoId, registerTempId and activatePopinfoId calls
        // return early.
        PreferenceStore.setPopinfoId(context, popinfoId);
        PreferenceStore.setUserId(context, popinfoId);
        EventTracker.trackActivation(context, popinfoId);
        EventSender.sendSimpleEvent(context, "getPopinfoId");
        return true;
    }

    /**
     * A key absent from the stored JSON counts as unchanged. If the key holds a value getBoolean
     * cannot coerce, JSONException propagates. For example, stored true and new false compare as
     * non-zero, so the result is true.
     */
    public static boolean isChanged(Context context, JSONObject jsonObject, String key, boolean newValue) throws JSONException {
        if (!jsonObject.has(key)) {
            return false;
        }
        return Boolean.valueOf(jsonObject.getBoolean(key)).compareTo(newValue) != 0;
    }

    /**
     * oldValue が null の場合は現在の状態からJSONを生成する。
     */
    public static JSONObject buildStatusJson(Context context, String oldValue) throws JSONException {
        // A non-null oldValue is parsed as-is and throws JSONException if it is not valid JSON.
        // Without one, the baseline uses the availability checks.
        if (oldValue != null) return new JSONObject(oldValue);

        JSONObject jo = new JSONObject();
        jo.put("push_enabled", PreferenceStore.isEnabled(context));
        jo.put("location_enabled", LocationPolicy.isAvailable(context));
        jo.put("wifi_enabled", WifiScanner.isWifiAvailable(context));
        jo.put("bluetooth_enabled", BluetoothScanPolicy.isAvailable(context));
        return jo;
    }

    /**
     * This returns false without a request when a popinfo ID is already held. A null ID from the
     * request, through failure or exception, schedules a retry.
     */
    private static boolean registerTempId(Context context) {
        PLog.d("<INIT_DBG> temp popinfo ID Register Start.");
        String holdPopinfoId = PreferenceStore.getPopinfoId(context);
        if (!TextUtils.isEmpty(holdPopinfoId)) {
            return false;
        }

        String popinfoId = null;

        try {
            RegisterTempIdRequest tempIdRequest = new RegisterTempIdRequest(context);
            popinfoId = tempIdRequest.execute();
        } catch (IOException | JSONException e) {
            PLog.e(e);
        }

        if (popinfoId == null) {
            scheduleRetry(context);
            PLog.d("<INIT_DBG> temp popinfo ID Register Failed.");
            PLog.toast(context, "temp popinfo ID Register Failed.");
            return false;
        }

        PLog.i("<INIT_DBG> responsed popinfo ID: " + popinfoId);
        PLog.toast(context, "responsed popinfo ID: " + popinfoId);
        // Only the user ID is stored here. The popinfo ID stays empty until activation succeeds,
        // so a failed activation leaves the temporary ID to be retried.
        PreferenceStore.setUserId(context, popinfoId);

        return true;
    }

    /**
     * The stored API version 3 is written first. The whitelist action goes out if either the Wi-Fi
     * list or the beacon list is enabled. popinfo_active is set last.
     */
    private static void markInitialized(Context context) {
        PreferenceStore.putInt(context, "popinfo_updated_api_version", 3);

        //ホワイトリストが有効化チェック
        boolean isWifiListEnabled = MetaDataConfig.isWifiListEnabled(context);
        boolean isBeaconListEnabled = MetaDataConfig.isBeaconListEnabled(context);

        if (isWifiListEnabled || isBeaconListEnabled) {
            CommonUtils.sendAction(context, "jp.quavalor.popinfo.sdk.action.WHITELIST");
        }

        PreferenceStore.putBoolean(context, "popinfo_active", true);
        PLog.d("<INIT_DBG> Finish.");
    }

    /**
     * popinfo ID取得を要求し、Activityの準備を待って設定画面を起動
     */
    public static void showSegmentSettingsWhenReady(Context context) {
        // This action is sent before any of the checks below, so an ID request goes out even when
        // the dialog will not be shown.
        CommonUtils.sendAction(context, "jp.quavalor.popinfo.sdk.action.GET_POPINFO_ID");

        // The new Handler() calls below bind to the current thread's Looper. The main-thread check
        // guarantees one exists.
        if(!MetaDataConfig.getBooleanMeta(context, "POPINFO_SHOW_SEGMENT_SETTINGS") ||
                PreferenceStore.getBooleanFlag(context, "popinfo_segment_initialized") ||
                !(context instanceof Activity) ||
                !Thread.currentThread().equals(Looper.getMainLooper().getThread()))
        {
            return;
        }

        final Context finalContext = context;
        // The deadline is 10,000 ms after scheduling. Readiness is checked first at about 1 s and
        // then once a second. A check at or after the deadline that still finds the store not
        // ready stops polling silently.
        final long tick = System.currentTimeMillis() + 10 * 1000L;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // showSegmentSettings re-checks its own conditions, including the popinfo ID and
                // the segment setting, so readiness alone does not force the dialog.
                if(PreferenceStore.isReady(finalContext)) {
                    showSegmentSettings(finalContext);
                } else if(System.currentTimeMillis() < tick){
                    new Handler().postDelayed(this, 1000L);
                }
            }
        }, 1000L);
    }

    /**
     * Popinfo ID を持っているか
     */
    public static boolean hasPopinfoId(Context context) {
        // Only null counts as missing here, so an empty stored string counts as having an ID,
        // unlike the TextUtils.isEmpty checks elsewhere in this class.
        return PreferenceStore.getPopinfoId(context) != null;
    }

    /**
     * Popinfoサーバーにアプリユーザーの状態が更新されていないかチェック、確認後更新する
     */
    public static void checkUpdateStatus(Context context) {
        PLog.d("<DAILY_DBG> PUserManager.onCheckUpdateStatus()");

        if (TextUtils.isEmpty(Popinfo.getPopinfoId(context))) {
            PLog.d("<DAILY_DBG> popinfo ID is empty.");
            return;
        }

        if (hasStatusChanged(context)) {
            // The old value is read before posting, so sendStatusUpdate compares against the state
            // from before this send.
            String oldValue = PreferenceStore.getStringValue(context, "popinfo_old_send_value");
            PLog.d("<DAILY_DBG> UserStatus changed.");

            // The status event is sent only after the server accepts the post.
            if (postUserStatus(context)) {
                sendStatusUpdate(context, oldValue);
            }
        }
    }

    /**
     * popinfo_idを保持していればUserStatusを送信する。
     * 変更内容に関わらず実行する。
     */
    public static void checkUserStatus(Context context) {
        PLog.d("<CHECK_USERSTATUS_DBG> PUserManager.onCheckUserStatus()");
        // A status is posted whenever an ID is stored, even if nothing changed. Failures are only
        // logged by sendUserStatus.
        if (PreferenceStore.getPopinfoId(context) == null) {
            return;
        }
        sendUserStatus(context);
    }

    public static void initializePopinfoId(Context context) {
        String ap3PopinfoId = PreferenceStore.getPopinfoId(context);
        if (!TextUtils.isEmpty(ap3PopinfoId)) {
            PLog.d("<INIT_DBG> popinfo ID is already activated (popinfo is available)");
            return;
        }

        // temp popinfo ID Register
        if (!registerTempId(context)) {
            return;
        }

        if (!activatePopinfoId(context)) {
            return;
        }

        // Marking the SDK active happens only after both the temporary registration and the
        // activation succeed.
        markInitialized(context);
        PopinfoManager.checkStatus(context);
    }

    /**
     * Popinfoサーバーにアプリユーザーの状態とFCM(GCM)のTokenを送信
     */
    public static void registerFcmToken(Context context) {
        PLog.d("<INIT_DBG> FCM(GCM) Token register Start.");

        // Without the FCM metadata flag, nothing is sent and no retry is scheduled.
        if (!MetaDataConfig.isFcmEnabled(context)) {
            PLog.d("<INIT_DBG> FCM(GCM) is unused.");
            return;
        }

        String prefsLocalToken = PreferenceStore.getRegistrationId(context);
        // Both a stored popinfo ID and a non-empty local token are needed. Otherwise this returns
        // quietly, with no retry.
        if (PreferenceStore.getPopinfoId(context) == null
                || TextUtils.isEmpty(prefsLocalToken)) {
            PLog.d("<INIT_DBG> popinfo ID is null or prefs localtoken is empty.");
            return;
        }

        PLog.d("<INIT_DBG> FCM(GCM) Token update to popinfo ID Start.");
        if (postUserStatus(context)) {
            EventTracker.trackTokenUpdate(context, PreferenceStore.getPopinfoId(context));
            PopinfoManager.checkStatus(context);
            PLog.d("<INIT_DBG> FCM(GCM) Token update to popinfo ID Finished. (popinfo is available)");
            PLog.toast(context, "FCM(GCM) Token update to popinfo ID Finished. (popinfo is available)");
        } else {
            // A retry is scheduled only while the SDK is active. It fires after 300,000 ms, which
            // is five minutes on the elapsed-realtime clock.
            if (!PopinfoManager.isActive(context)) {
                return;
            }
            PLog.d("<INIT_DBG> FCM(GCM) Token update to popinfo ID Failed.");
            PLog.toast(context, "FCM(GCM) Token update to popinfo ID Failed.");
            AlarmUtils.scheduleAction(context,
                    SystemClock.elapsedRealtime() + 300000L,
                    "jp.quavalor.popinfo.sdk.action.REGISTER_GCM_TOKEN");
        }
    }

    /**
     * サーバーにユーザーのステータスを送信する
     */
    public static void sendUserStatus(Context context) {
        // The result is only logged on failure. Nothing is retried.
        PLog.d("<SEND_USERSTATUS_DBG> PUserManager.onSendUserStatus()");
        if (!postUserStatus(context)) {
            PLog.d("<SEND_USERSTATUS_DBG> sendUserStatus Failed.");
        }
    }

    /**
     * 300,000 ms is five minutes, counted on the elapsed-realtime clock, which keeps running while
     * the device sleeps.
     */
    private static void scheduleRetry(Context context) {
        PLog.d("<INIT_DBG> retry popinfo ID request.");
        AlarmUtils.scheduleAction(context,
                SystemClock.elapsedRealtime() + 300000L,
                "jp.quavalor.popinfo.sdk.action.GET_POPINFO_ID");
    }

    /**
     * サーバーにユーザーのステータスをPostする
     * @return 送信に成功したらTrue、失敗したらFalse
     */
    public static boolean postUserStatus(Context context) {
        // These four flags use the same checks as sendStatusUpdate and hasStatusChanged, so the
        // posted values match what those methods compare.
        boolean isPush = PreferenceStore.isEnabled(context);
        boolean isLocation = LocationPolicy.isEnabled(context);
        boolean isWifi = WifiScanner.canScan(context);
        boolean isBluetooth = BluetoothScanPolicy.isEnabled(context);
        List<KeyValue> keyValues = new ArrayList<>();
        String token = PreferenceStore.getRegistrationId(context);
        // The token key is left out entirely when no registration ID is stored, rather than sent
        // as null.
        if (token != null) keyValues.add(new KeyValue("token", token));
        keyValues.add(new KeyValue("push_enabled", isPush));
        keyValues.add(new KeyValue("location_enabled", isLocation));
        keyValues.add(new KeyValue("wifi_enabled", isWifi));
        keyValues.add(new KeyValue("bluetooth_enabled", isBluetooth));

        try {
            ApiVersionRequest apiVersionRequest = new ApiVersionRequest(context, keyValues);
            // Success means the request returned without throwing. Its return value is not
            // inspected.
            apiVersionRequest.execute();
            // The token is recorded as server-registered only after a successful send.
            if (token != null) PreferenceStore.setServerRegisteredId(context, token);
            return true;
        } catch (IOException e) {
            PLog.e(e);
            return false;
        } catch (JSONException e) {
            PLog.e(e);
            return false;
        }
    }

    /**
     * ステータスに変化があればTrue、そうでなければFalseを返す
     */
    private static boolean hasStatusChanged(Context context) {
        // 取得に失敗した場合、変更ありと判断
        String oldUserStatus =
                PreferenceStore.getStringValue(context, "popinfo_old_send_value");
        // Without a stored value, the baseline comes from the availability checks. So with no
        // stored value, a change is reported only where the enabled state differs from
        // availability.
        boolean isPushEnabled = PreferenceStore.isEnabled(context);
        boolean isLocationEnabled = LocationPolicy.isEnabled(context);
        boolean isWifiEnabled = WifiScanner.canScan(context);
        boolean isBluetoothEnabled = BluetoothScanPolicy.isEnabled(context);
        boolean pushChanged;
        boolean locationChanged = false;
        boolean wifiChanged = false;
        boolean bluetoothChanged = false;
        try {
            JSONObject jsonObject = buildStatusJson(context, oldUserStatus);
            pushChanged = isChanged(context, jsonObject, "push_enabled", isPushEnabled);
            // When scanning is unavailable, only the push flag can report a change. The location,
            // Wi-Fi and Bluetooth alarms are not touched.
            if (CommonUtils.isScanAvailable(context)) {
                locationChanged = isChanged(context, jsonObject, "location_enabled", isLocationEnabled);
                if (locationChanged) {
                    // Each scan alarm is rescheduled as soon as its own flag changes, even though
                    // this method only answers whether anything changed.
                    AlarmScheduler.setLocationAlarm(context, PreferenceStore.getLocationAlarmTime(context));
                }
                wifiChanged = isChanged(context, jsonObject, "wifi_enabled", isWifiEnabled);
                if (wifiChanged) {
                    AlarmScheduler.setWifiScanAlarmWithInterval(context);
                }
                bluetoothChanged = isChanged(context, jsonObject, "bluetooth_enabled", isBluetoothEnabled);
                if (bluetoothChanged) {
                    AlarmScheduler.setBluetoothScanAlarm(context);
                }
            }
        } catch (JSONException e) {
            PLog.e(e);
            // A stored value that fails to parse is treated as changed, so checkUpdateStatus still
            // posts.
            return true;
        }

        return pushChanged || locationChanged || wifiChanged || bluetoothChanged;
    }

    public static void showSegmentSettings(Context context) {
        // Six conditions must all hold: the metadata flag is on, the segment dialog has not been
        // initialized, a popinfo ID is stored, segments are enabled, the context is an Activity,
        // and the caller is on the main thread.
        if(!MetaDataConfig.getBooleanMeta(context, "POPINFO_SHOW_SEGMENT_SETTINGS") ||
                PreferenceStore.getBooleanFlag(context, "popinfo_segment_initialized") ||
                !hasPopinfoId(context) ||
                !PreferenceStore.isSegmentEnabled(context) ||
                !(context instanceof Activity) ||
                !Thread.currentThread().equals(context.getMainLooper().getThread()))
        {
            return;
        }

        OptInDialogs.showDialog((Activity)context, 3);
    }
}
