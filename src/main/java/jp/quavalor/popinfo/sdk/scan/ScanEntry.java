/*
 * Abstract contract for one scanned signal: each subclass names its trigger table, builds URL
 * parameters, JSON and SQL filters, and looks up matching trigger ids.
 */
package jp.quavalor.popinfo.sdk.scan;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ScanEntry {
    public abstract String getTableName();
    public abstract String getUrlParams();
    public abstract JSONObject toJson() throws JSONException;
    public abstract String getWhereClause();
    public abstract int getRssi();
    public abstract HashMap<Integer, ScanEntry> query(Context context);
}
