/*
 * Represents one Wi-Fi access point from a scan and turns it into URL parameters, JSON and SQL
 * filters; query matches it against the local wifi trigger table, skipping triggers already sent
 * or inside an active do-not-retry window.
 */
package jp.quavalor.popinfo.sdk.scan;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.ScanResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import jp.quavalor.popinfo.sdk.common.PLog;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiScanEntry extends ScanEntry {
    public String ssid;
    public String bssid;
    public int rssi;

    public WifiScanEntry() {}

    public WifiScanEntry(ScanResult scanResult) {
        this.ssid = scanResult.SSID;
        // Lowercased so every use of the BSSID here sees one letter case.
        this.bssid = scanResult.BSSID.toLowerCase();
        this.rssi = scanResult.level;
    }

    @Override
    public String getTableName() {
        return "wifi";
    }

    @Override
    public String getUrlParams() {
        // Stays null if the encoding call throws.
        String params = null;
        try {
            params = "bssid=" + URLEncoder.encode(bssid, "UTF-8") + "&essid=" + URLEncoder.encode(ssid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            PLog.e(e);
        }
        return params;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", "WiFi");
        json.put("essid", ssid);
        json.put("bssid", bssid);
        json.put("rssi", rssi);
        return json;
    }

    @Override
    public String getWhereClause() {
        // Example: ssid Cafe, bssid aa:bb, rssi -60 gives (name_type = 'Cafe_ESSID' OR name_type =
        // 'aa:bb_BSSID') AND rssi <= -60.
        return String.format("(name_type = %s OR name_type = %s) AND rssi <= %d",
                DatabaseUtils.sqlEscapeString(ssid + "_ESSID"),
                DatabaseUtils.sqlEscapeString(bssid + "_BSSID"),
                rssi);
    }

    @Override
    public int getRssi() {
        return rssi;
    }

    @Override
    public HashMap<Integer, ScanEntry> query(Context context) {
        Cursor cursor = null;
        try {
            long currentTime = System.currentTimeMillis();
            // Arguments follow the placeholders in order: ssid and rssi for ESSID-only triggers,
            // bssid and rssi for BSSID-only ones, ssid, bssid and rssi for triggers naming both,
            // then the current time for the do-not-retry check.
            String[] args = {
                    ssid, String.valueOf(rssi),
                    bssid, String.valueOf(rssi),
                    ssid, bssid, String.valueOf(rssi),
                    String.valueOf(currentTime),
            };
            // The stored rssi is a minimum: a trigger with -70 matches a scan at -60 because -70
            // <= -60, but not one at -80.
            String query = "SELECT * FROM wifi LEFT JOIN sent USING (info_id) LEFT JOIN do_not_retry USING (info_id) "
                    + "WHERE (essid = ? AND bssid IS NULL AND rssi <= ? "
                    + "OR essid IS NULL AND bssid = ? AND rssi <= ? "
                    + "OR essid = ? AND bssid = ? AND rssi <= ?) "
                    + "AND sent.info_id IS NULL "
                    + "AND (do_not_retry.info_id IS NULL OR ? NOT BETWEEN start AND end)";
            SQLiteDatabase db = TriggerDbHelper.getReadableDb(context);
            cursor = db.rawQuery(query, args);
            HashMap<Integer, ScanEntry> results = new HashMap<Integer, ScanEntry>();
            while (cursor.moveToNext()) {
                // Each matching info_id maps to this entry; repeated ids collapse into one key.
                results.put(cursor.getInt(cursor.getColumnIndex("info_id")), this);
            }
            return results;
        } catch (SQLException e) {
            PLog.e(e);
            // A database error yields an empty map, so the caller simply finds no matches.
            return new HashMap<Integer, ScanEntry>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
