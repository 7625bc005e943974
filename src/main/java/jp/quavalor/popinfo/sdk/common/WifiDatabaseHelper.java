/*
 * Keeps one process-wide SQLite helper for the `popinfoWifi.db` file and the static operations on
 * its events table. `getInstance` creates the helper lazily, and each static method opens the
 * writable database through it. `onCreate` builds every table, and `onUpgrade` adds what older
 * schema versions lack or rebuilds everything. All statement failures in the static methods are
 * logged and turned into a false result.
 */
package jp.quavalor.popinfo.sdk.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.List;

public final class WifiDatabaseHelper extends SQLiteOpenHelper {

    /** database version */
    private static final int VERSION_3 = 3;
    /**
     * Older schema versions, used only to choose the upgrade path.
     */
    private static final int VERSION_2 = 2;
    private static final int VERSION_1 = 1;

    /** database file */
    private static final String DATABASE_NAME = "popinfoWifi.db";

    /** database instance */
    private static WifiDatabaseHelper instance = null;

    /**
     * constructor (private)
     */
    private WifiDatabaseHelper(Context context) {
        // Opens at version 3; `SQLiteOpenHelper` calls `onCreate` or `onUpgrade` when the database
        // is first opened.
        super(context, DATABASE_NAME, null, VERSION_3);
    }

    /**
     * get database helper instance
     *
     * @param context current context
     */
    public static synchronized WifiDatabaseHelper getInstance(Context context) {
        // Synchronized lazy creation keeps one helper even when several threads call this at once.
        // The context from the first call is the one kept.
        if (instance == null) {
            instance = new WifiDatabaseHelper(context);
        }
        return instance;
    }

    /**
     * remove event_tracking rows, the oldest first
     *
     * @param context current context
     * @param limit   number of rows to remove; all rows if not positive
     * @return result
     */
    public static boolean clearOldestEvents(Context context, int limit) {
        PLog.d("<ET> DB clearEventTracking()");

        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM events");
        // A limit of 0 or less deletes every row. Example with limit 50: the `DELETE` removes only
        // the 50 rows with the smallest timestamps.
        if (limit > 0) {

            sql.append(" WHERE id IN");
            sql.append("(");
            sql.append(" SELECT id from events");
            sql.append(" ORDER BY timestamp ASC ");
            // The limit is an int, so the subquery always ends with a plain number.
            sql.append(" LIMIT " + limit);
            sql.append(");");
        }

        // Opening the writable database can trigger `onCreate` or `onUpgrade` first.
        SQLiteDatabase db = WifiDatabaseHelper.getInstance(context).getWritableDatabase();
        try {
            db.execSQL(sql.toString());
            return true;
        } catch (Exception ex) {
            PLog.e(ex);
            return false;
        } finally {
            // The statement is logged whether it succeeded or not.
            PLog.d("<ET> sql=" + sql);
        }
    }


    /**
     * add event_tracking row
     *
     * @param context   current context
     * @param name      the name of event
     * @param value     the value of event
     * @param timestamp the time of event
     * @return result add row
     */
    public static boolean addEventTracking2(Context context, String name, String value, long timestamp) {
        // SQL定義
        String sql = "";
        PLog.d("<ET> DB addEventTracking()");

        // 書き込みデータを用意
        SQLiteDatabase db = WifiDatabaseHelper.getInstance(context).getWritableDatabase();
        try {
            // A null value leaves out the value column, so the row takes the table default of an
            // empty string.
            if (value == null) {
                sql = "INSERT INTO events(name, timestamp) VALUES (?, ?);";
                db.execSQL(sql, new Object[]{name, timestamp});
            } else {
                sql = "INSERT INTO events(name, value, timestamp) VALUES (?, ?, ?);";
                db.execSQL(sql, new Object[]{name, value, timestamp});
            }
            return true;
        } catch (Exception ex) {
            PLog.e(ex);
            return false;
        } finally {
            // For debug logging only, each `?` is replaced in order by name, value (when present)
            // and timestamp. The statement already ran with bound arguments.
            if (PLog.isDebugSdk(context) && !TextUtils.isEmpty(sql)) {
                sql = sql.replaceFirst("\\?", name);
                if (value != null) {
                    sql = sql.replaceFirst("\\?", value);
                }
                sql = sql.replaceFirst("\\?", String.valueOf(timestamp));
                PLog.d("<ET> addEventTracking() sql=" + sql);
            }
        }
    }

    /**
     * remove event_tracking rows on exclude
     *
     * @param context current context
     * @param idList  ids of the rows to keep
     * @return result
     */
    public static boolean clearEventsExcept(Context context, List<String> idList) {
        PLog.d("<ET> DB clearEventTracking()");

        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM events");
        // A null or empty list deletes every row. Example `["3","7"]`: the query becomes `DELETE
        // FROM events WHERE id NOT IN (3,7);`.
        if (idList != null && idList.size() > 0) {
            sql.append(" WHERE id NOT IN (");

            for (int i = 0; i < idList.size(); i++) {
                // Ids are written straight into the SQL text, so each entry must already be a
                // numeric id.
                sql.append(idList.get(i));
                if (i != (idList.size() - 1)) {
                    sql.append(",");
                }
            }
            sql.append(");");
        }

        SQLiteDatabase db = WifiDatabaseHelper.getInstance(context).getWritableDatabase();
        try {
            db.execSQL(sql.toString());
            return true;
        } catch (Exception ex) {
            PLog.e(ex);
            return false;
        } finally {
            PLog.d("<ET> sql=" + sql);
        }
    }

    /**
     * create a table named events if it doesn't yet exist.
     */
    public void createEventsTable(SQLiteDatabase db) {
        // `AUTOINCREMENT` ids plus a timestamp allow both deletion modes above: by oldest
        // timestamp or by excluded id.
        String sql = "CREATE TABLE if not exists events (id integer PRIMARY KEY AUTOINCREMENT,"
                + "name TEXT NOT NULL,"
                + "value TEXT DEFAULT '',"
                + "timestamp integer NOT NULL);";
        db.execSQL(sql);
    }

    public void createWifiInTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_wifiIn (seqno INTEGER PRIMARY KEY,"
                + "essid text,"
                + "bssid text,"
                + "level integer)");
        // This index is on the events table, so events must already exist; `onCreate` and the
        // version 1 upgrade call `createEventsTable` first.
        db.execSQL("CREATE INDEX events_timestamp_index ON events (timestamp);");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Fresh install: creates the four Wi-Fi information tables, then events, then `tb_wifiIn`
        // together with the events index.
        String sql = "create table if not exists tb_ssids (seqno INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "info_id text,"
                + "essid text,"
                + "bssid text,"
                + "level integer)";

        db.execSQL(sql);

        sql = "create table if not exists tb_periods (seqno INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "info_id text,"
                + "start integer,"
                + "end integer)";
        db.execSQL(sql);

        sql = "create table if not exists tb_sendInfo (info_id "
                + "text primary key,"
                + "start integer,"
                + "end integer)";
        db.execSQL(sql);

        sql = "create table if not exists tb_retryInfo (info_id "
                + "text primary key, "
                + "retryaftertime integer)";
        db.execSQL(sql);

        // Must stay before `createWifiInTable` because of the index it creates.
        createEventsTable(db);
        createWifiInTable(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case ends in break, so only one path runs. From 1, both newer tables are added;
        // from 2, only `tb_wifiIn` and the index are added.
        switch (oldVersion) {
            case VERSION_1:
                createEventsTable(db);
                createWifiInTable(db);
                break;
            case VERSION_2:
                createWifiInTable(db);
                break;
            // Any other old version loses all stored data: every table is dropped and rebuilt by
            // `onCreate`.
            default:
                db.execSQL("drop table if exists tb_ssids");
                db.execSQL("drop table if exists tb_periods");
                db.execSQL("drop table if exists tb_sendInfo");
                db.execSQL("drop table if exists tb_retryInfo");
                db.execSQL("drop table if exists events");
                db.execSQL("drop table if exists tb_wifiIn");
                onCreate(db);
        }

    }

}
