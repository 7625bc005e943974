/*
 * Static entry points for trigger-list upkeep: a broadcast asking for a refresh, the network
 * request itself, and pruning of delivery records.
 */
package jp.quavalor.popinfo.sdk.scan;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

import jp.quavalor.popinfo.sdk.api.TriggerListRequest;
import jp.quavalor.popinfo.sdk.common.CommonUtils;
import jp.quavalor.popinfo.sdk.common.PLog;
import jp.quavalor.popinfo.sdk.common.PreferenceStore;

public final class TriggerListManager {

    public static void updateTriggerList2(Context context) {
        PLog.d("updateTriggerList()");
        if (isTriggerEnabled(context)) {
            CommonUtils.sendBroadcast(context, "jp.quavalor.popinfo.sdk.action.TRIGGER_LIST");
        }
    }

    public static boolean isTriggerEnabled(Context context) {
        // True when Wi-Fi or Bluetooth scanning is possible and the SDK is enabled.
        return (WifiScanner.canScan(context) || BluetoothScanPolicy.isScanEnabled(context)) && PreferenceStore.isEnabled(context);
    }

    public static void onTriggerListAlarm2(Context context) {
        PLog.d("onTriggerListAlarm()");
        PLog.i("Start TriggerList API request");
        try {
            new TriggerListRequest(context).send();
        } catch (IOException e) {
            PLog.e(e);
        }
    }

    public static void deleteOldData(Context context) {
        PLog.d("deleteOldData()");
        try {
            SQLiteDatabase db = TriggerDbHelper.getWritableDb(context);
            // Keeps the 10000 highest sent ids: the subquery yields the 10001st highest info_id
            // and everything up to it is deleted; with 10000 rows or fewer it yields nothing and
            // no row matches.
            db.delete("sent", "info_id <= (SELECT info_id FROM sent ORDER BY info_id DESC LIMIT 1 OFFSET 10000)", null);
            // Drops every do_not_retry window that does not contain the current time, both expired
            // ones and ones not yet begun.
            db.delete("do_not_retry", System.currentTimeMillis() + " NOT BETWEEN start AND end", null);
        } catch (SQLException e) {
            PLog.e(e);
        }
    }
}
