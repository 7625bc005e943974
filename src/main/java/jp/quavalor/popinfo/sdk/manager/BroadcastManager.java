/*
 * Builds one IntentFilter from the app's metadata switches and registers a single PopinfoReceiver
 * on the application context for it. The Wi-Fi scan-result, Bluetooth state-change and synchronize
 * actions are added only when their metadata flags are on. The install-referrer action is always
 * added. Registration chooses the receiver-export overload by platform version.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.net.wifi.WifiManager;

import jp.quavalor.popinfo.sdk.PopinfoReceiver;
import jp.quavalor.popinfo.sdk.common.MetaDataConfig;
import jp.quavalor.popinfo.sdk.common.PLog;

public class BroadcastManager {

    /**
     * Each call creates and registers a new PopinfoReceiver, so calling it twice leaves two
     * receivers that both get every matching broadcast.
     */
    public static void register(Application application) {
        PLog.d("<BROADCAST_DBG> [PopinfoBroadcastManager] onCreate()");
        IntentFilter intentFilter = new IntentFilter();

        // WiFiスキャン結果の監視用
        boolean wifiListEnabled = MetaDataConfig.isWifiListEnabled(application);
        if (wifiListEnabled) {
            PLog.i("<BROADCAST_DBG> [PopinfoBroadcastManager] Add filter: android.net.wifi.SCAN_RESULTS");
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        }

        // Bluetoothのモード変化の監視用
        boolean bluetoothListEnabled = MetaDataConfig.isBluetoothListEnabled(application);
        if (bluetoothListEnabled) {
            PLog.i(
                    "<BROADCAST_DBG> [PopinfoBroadcastManager] Add filter: android.bluetooth.adapter.action.STATE_CHANGED");
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        }

        // 同期
        boolean synchronizeEnabled = MetaDataConfig.isSynchronizeEnabled(application);
        if (synchronizeEnabled) {
            PLog.i("<BROADCAST_DBG> [PopinfoBroadcastManager] Add filter: jp.quavalor.popinfo.sdk.intent.SYNCHRONIZE");
            intentFilter.addAction("jp.quavalor.popinfo.sdk.intent.SYNCHRONIZE");
        }

        //インストールリファラー取得用
        PLog.i("<BROADCAST_DBG> [PopinfoBroadcastManager] Add filter: com.android.vending.INSTALL_REFERRER");
        // No flag guards this action, so the filter always has at least one action even when every
        // metadata switch is off.
        intentFilter.addAction("com.android.vending.INSTALL_REFERRER");

        // On API 33 and above, a runtime-registered receiver must declare whether it is exported.
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach it. Older versions lack that
        // flag and use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(new PopinfoReceiver(), intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            application.registerReceiver(new PopinfoReceiver(), intentFilter);
        }
        PLog.i("<BROADCAST_DBG> [PopinfoBroadcastManager] Register receiver.");
    }
}
