/*
 * Receives system and SDK broadcasts and routes each one by its action. onReceive drops intents
 * without an action and stops when CompatibilityManager reports no support; dispatchAction handles
 * the rest. After boot, an activated install clears its stored timestamps, starts the daily and
 * app-alive service actions, cancels the sensor alarms, and schedules a follow-up check one minute
 * later plus a Doze alarm. Wi-Fi scan and Bluetooth state broadcasts are forwarded to the service
 * under SDK action names. An install referrer becomes an event, and anything else is forwarded
 * unchanged.
 */
package jp.quavalor.popinfo.sdk;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import jp.quavalor.popinfo.sdk.common.AlarmUtils;
import jp.quavalor.popinfo.sdk.common.PLog;
import jp.quavalor.popinfo.sdk.common.PreferenceStore;
import jp.quavalor.popinfo.sdk.common.ServiceLauncher;
import jp.quavalor.popinfo.sdk.event.EventSender;
import jp.quavalor.popinfo.sdk.manager.ActivationManager;
import jp.quavalor.popinfo.sdk.manager.AlarmScheduler;
import jp.quavalor.popinfo.sdk.manager.CompatibilityManager;

/**
 * ブロードキャストを受信し、SDK内部の処理へ振り分けるレシーバ
 */
public final class PopinfoReceiver extends BroadcastReceiver {

    /**
     * Compared against in dispatchAction; the referrer extra of a broadcast with this action is
     * sent as the "_install.referrer" event.
     */
    public static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";

    /**
     * 受信したインテントのアクションに応じて処理を振り分ける
     */
    private void dispatchAction(Context context, final Intent intent) {
        // getAction() is non-null here because onReceive returns earlier for a null action; each
        // branch compares it by exact string.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            PLog.i("<BROADCAST_DBG> [PopinfoReceiver] Received BOOT_COMPLETED");

            // Everything in this branch runs only for an activated install; otherwise the boot
            // broadcast is consumed with no effect.
            if (ActivationManager.isActivated(context)) {
                // 今日のタイムスタンプをクリア
                PreferenceStore.setTodayTimestamp(context, 0L);
                PreferenceStore.setTodayAlarmTimestamp(context, 0L);
                // データ取得日時のタイムスタンプをクリア
                PreferenceStore.setDataFetchedTimestamp(context, 0L);

                // 日次アラームのアクションを実行
                ServiceLauncher.startServiceAction(context, "jp.quavalor.popinfo.sdk.action.DAILY_ALARM");

                // アプリ生存チェックのアクションを実行
                ServiceLauncher.startServiceAction(context, "jp.quavalor.popinfo.sdk.action.ACTION_CHECK_APP_ALIVE");

                // Wifiアラームをキャンセル
                AlarmScheduler.cancelWifiAlarm(context);

                // Bluetoothアラームをキャンセル
                AlarmScheduler.cancelBluetoothAlarm(context);

                // Premium Geofenceアラームをキャンセル
                AlarmScheduler.cancelPremiumGeofenceAlarm(context);

                // Normal Geofenceアラームをキャンセル
                AlarmScheduler.cancelGeofenceAlarm(context);

                // センサー位置情報の初期化(クリア)
                AlarmScheduler.clearSensorLocation(context);

                // 1分後にCOMPLETE_CHECKのアラームを設定
                AlarmUtils.setElapsedAlarm(context, SystemClock.elapsedRealtime() + 60000L,
                        "jp.quavalor.popinfo.sdk.intent.COMPLETE_CHECK");

                // Doze Mode 解除 Alarm 設定
                AlarmScheduler.setDozeAlarm(context);
            }

        } else if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
            PLog.i("<BROADCAST_DBG> [PopinfoReceiver] Received WiFi SCAN_RESULTS");

            // Only a new action name reaches the service; nothing from the scan broadcast is
            // copied into it.
            ServiceLauncher.startServiceAction(context, "jp.quavalor.popinfo.sdk.action.WIFI_SCAN_RESULTS");

        } else if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            PLog.i("<BROADCAST_DBG> [PopinfoReceiver] Received Device Bluetooth STATE_CHANGED");

            // The received intent is reused with its action replaced, so its extras, such as the
            // Bluetooth state values, reach the service under the SDK action.
            intent.setAction("jp.quavalor.popinfo.sdk.action.ACTION_BLUETOOTH_STATE_CHANGED");
            ServiceLauncher.startServiceIntent(context, intent);

        } else if (intent.getAction().equals(ACTION_INSTALL_REFERRER)) {
            PLog.i("<BROADCAST_DBG> [PopinfoReceiver] Received INSTALL_REFERRER");

            // getStringExtra yields null when the broadcast carries no referrer, and that null is
            // passed into the event parameter as is.
            final String URL = intent.getStringExtra("referrer");
            EventSender.sendEvent(context, "_install.referrer", EventSender.createParam("referrer", URL));

        } else {
            PLog.i("[PopinfoReceiver] Received Other Intent Action! " + intent.getAction());

            // Any other action is forwarded with the intent untouched, so the service sees the
            // original action and extras.
            ServiceLauncher.startServiceIntent(context, intent);
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        PLog.d("<BROADCAST_DBG> [PopinfoReceiver] onReceive()");

        // A null intent or action is ignored before the action is logged or the compatibility
        // check runs.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        PLog.i("<BROADCAST_DBG> [PopinfoReceiver] Received Broadcast: " + intent.getAction());

        // 処理を続行できるか確認
        if (!CompatibilityManager.isSupported(context)) {
            // When CompatibilityManager reports the device unsupported, the action has been logged
            // but nothing is dispatched.
            return;
        }

        dispatchAction(context, intent);
    }

}
