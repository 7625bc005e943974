/*
 * Owns the on-device SQLite database of trigger definitions and delivery state, handed out through
 * one process-wide helper.
 */
package jp.quavalor.popinfo.sdk.scan;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class TriggerDbHelper extends SQLiteOpenHelper {
    private static TriggerDbHelper instance;

    private TriggerDbHelper(Context context) {
        super(context, "popinfo_trigger.db", null, 1);
    }

    /**
     * Synchronized so concurrent first calls create a single helper; the context from the first
     * call is the one kept.
     */
    public synchronized static TriggerDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TriggerDbHelper(context);
        }
        return instance;
    }

    public static SQLiteDatabase getReadableDb(Context context) {
        return getInstance(context).getReadableDatabase();
    }

    public static SQLiteDatabase getWritableDb(Context context) {
        return getInstance(context).getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The wifi, blu300 and ibeacon tables hold trigger conditions, each row naming an info_id
        // and an rssi threshold, while sent and do_not_retry hold delivery state with one row per
        // info_id.
        db.execSQL("CREATE TABLE wifi (info_id INTEGER, essid TEXT, bssid TEXT, rssi INTEGER);");
        db.execSQL("CREATE TABLE blu300 (info_id INTEGER, decrypt_key TEXT, device_id TEXT, rssi INTEGER);");
        db.execSQL("CREATE TABLE ibeacon (info_id INTEGER, uuid TEXT, major INTEGER, minor INTEGER, rssi INTEGER);");
        db.execSQL("CREATE TABLE sent (info_id INTEGER PRIMARY KEY);");
        db.execSQL("CREATE TABLE do_not_retry (info_id INTEGER PRIMARY KEY, start INTEGER, end INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
