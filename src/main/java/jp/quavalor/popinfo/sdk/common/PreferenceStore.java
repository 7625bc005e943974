/*
 * Wraps the app's default SharedPreferences in static getters and setters for SDK keys, caching
 * one SharedPreferences object and one Editor in static fields on first use. Each write goes
 * through the shared Editor and is committed straight away. Each typed read catches the exception
 * thrown for a value stored under another type and returns a fixed fallback: false, 0, null or the
 * caller's default. Higher-level checks combine stored flags with manifest meta data from
 * MetaDataConfig. needsPushAgreement and needsLocationAgreement also rewrite agreement values
 * stored as integers into booleans.
 */
package jp.quavalor.popinfo.sdk.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Map;

/**
 * PreferenceStore は、アプリケーションの設定ファイルの保存と読み込み操作を担当します。
 *
 */

public final class PreferenceStore {

    /**
     * Taken from the first context passed in; later calls reuse it whatever context they pass.
     */
    private static SharedPreferences preferences;
    /**
     * One Editor for every put and remove, created on first write. Each call commits right after
     * its own change.
     */
    private static SharedPreferences.Editor editor;

    /**
     * デフォルトの設定ファイルの{@link SharedPreferences.Editor}を取得します。
     *
     * @param context Application コンテキスト
     *
     * @return 設定ファイルのEditor
     *
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        // Built from the cached preferences, so every write lands in that same file.
        if (editor == null) {
            editor = getPreferences(context).edit();
        }
        return editor;
    }


    /**
     * 文字列として設定値を取得します。
     *
     * @param context      Application コンテキスト
     * @param key          取得したい値のキー
     * @param defaultValue 既定値
     *
     * @return 設定値。読み取りに失敗した場合は null
     *
     */
    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences pref = getPreferences(context);
        String value;
        try {
            // A value stored under another type throws ClassCastException here, and that case
            // returns null rather than defaultValue.
            value = pref.getString(key, defaultValue);
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    public static void setGetInfoAlarmTime(Context context, long alarmTime) {
        putLong(context, "popinfo_getinfo_alarm_time", alarmTime);
    }

    /**
     * 設定ファイルにInt値を保存します。
     *
     * @param context Application コンテキスト
     * @param key     保存する値のキー
     * @param value   保存する値
     */
    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value);
        // commit writes synchronously on the calling thread, and its result is ignored here as in
        // the other writers.
        editor.commit();
    }

    /**
     * 設定ファイルにLong値を保存します。
     *
     * @param context Application コンテキスト
     * @param key     保存する値のキー
     * @param value   保存する値
     *
     */
    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong(key, value);
        editor.commit();
    }

    public static void setLocationEnabled(Context context, boolean enabled) {
        putBoolean(context, "popinfo_location_enabled", enabled);
    }

    public static boolean contains(Context context, String key) {
        // The only way to tell an unset key from one stored as false or 0, since the typed readers
        // return those for missing keys.
        return getPreferences(context).contains(key);
    }

    /**
     * Boolean値を取得します。
     *
     * @param context      Application コンテキスト
     * @param key          取得したい値のキー
     * @param defaultValue 設定されていない場合に返す真偽値
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences pref = getPreferences(context);
        boolean value;
        try {
            value = pref.getBoolean(key, defaultValue);
        } catch (Exception e) {
            // A wrongly typed value falls back to the caller's default here, unlike getString,
            // which returns null.
            value = defaultValue;
        }
        return value;
    }

    /**
     * 設定ファイルを取得します。
     *
     * @param context Application コンテキスト
     *
     * @return デフォルトの設定ファイル
     *
     */
    public static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }

    public static void setLocationAlarmTime(Context context, long locationAlarmTime) {
        putLong(context, "popinfo_location_alarm_time", locationAlarmTime);
    }

    /**
     * 設定ファイルに文字列を保存します。
     *
     * @param context Application コンテキスト
     *
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 設定ファイルの値を保存します。
     * Androidライブラリの作りとして、ファイルをPutしたら、入れてコミットまでする必要がある。
     *
     * @param context Application コンテキスト
     * @param key     保存する設定文字列
     * @param value   保存する真偽値
     *
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void setMessagesReceived(Context context, boolean enabled) {
        putBoolean(context, "popinfo_messages_received", enabled);
    }

    /**
     * 設定ファイルの真偽値を取得します。
     *
     * @param context Application コンテキスト
     * @param key     取得したい値文字列
     */
    public static boolean getBooleanFlag(Context context, String key) {
        SharedPreferences pref = getPreferences(context);
        boolean flag;
        try {
            // A missing key and a non-boolean value both read as false.
            flag = pref.getBoolean(key, false);
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    /**
     * 設定ファイルのInt値を取得します。
     *
     * @param context Application コンテキスト
     * @param key     取得したい値文字列
     *
     */
    public static int getInt(Context context, String key) {
        SharedPreferences pref = getPreferences(context);
        int value;
        try {
            // A missing key and a wrongly typed value both read as 0.
            value = pref.getInt(key, 0);
        } catch (Exception e) {
            value = 0;
        }
        return value;
    }

    /**
     * 設定ファイルの登録IDを取得します。
     * エラー時は null を返す。
     *
     * @param context Application コンテキスト
     */
    public static String getRegistrationId(Context context) {
        String regId = getStringValue(context, "popinfo_registration_id");
        return regId;
    }

    public static void setLocationRequestTime(Context context, long locationRequestTime) {
        putLong(context, "popinfo_location_request_time", locationRequestTime);
    }

    public static void setEnabled(Context context, boolean enabled) {
        putBoolean(context, "popinfo_enabled", enabled);
    }

    /**
     * Popinfo SDKを有効にするかの真偽値を設定ファイルから取得します。
     *
     * @param context Application コンテキスト
     */
    public static boolean isEnabled(Context context) {
        return getBooleanFlag(context, "popinfo_enabled");
    }

    public static long getLocationAlarmTime(Context context) {
        return getLong(context, "popinfo_location_alarm_time");
    }

    /**
     * コンテキストから指定キーのLong値を返却します。
     * エラー時は0を返します。
     *
     * @param context Application コンテキスト
     * @param key     値を取得したい文字列
     *
     * @return コンテキストから指定キーのLong値
     *
     */
    public static long getLong(Context context, String key) {
        SharedPreferences pref = getPreferences(context);
        long value;
        try {
            value = pref.getLong(key, 0L);
        } catch (Exception e) {
            value = 0;
        }
        return value;
    }

    /**
     * 設定ファイルから位置情報の取得間隔をミリ秒で取得します。
     *
     * @param context Application コンテキスト
     */
    public static int getLocationIntervalMillis(Context context) {
        // A resource string in minutes, used only when nothing is stored under
        // popinfo_location_interval.
        String defaultMinutes = CommonUtils.getString(context,
            "popinfo_location_interval_default");
        int minutes;
        try {
            // A null or unparsable string throws NumberFormatException and gives 300000 ms, the
            // same five minutes that a stored "5" yields.
            minutes = Integer.parseInt(getString(context,
                "popinfo_location_interval",
                defaultMinutes));
        } catch (NumberFormatException nfe) {
            return 300000;
        }
        // For example, 5 minutes gives 5 * 60 * 1000 = 300000. The product fits in an int only up
        // to 35791 minutes.
        int millis = minutes * 60 * 1000;
        return millis;
    }

    public static String getStringValue(Context context, String key) {
        String value;
        SharedPreferences pref = getPreferences(context);
        try {
            // null stands for both a missing key and a failed read.
            value = pref.getString(key, null);
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    public static long getLocationRequestTime(Context context) {
        return getLong(context, "popinfo_location_request_time");
    }

    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = PreferenceStore.getEditor(context);
        editor.remove(key);
        editor.commit();
    }

    public static String getPopinfoId(Context context) {
        String popinfoId = getStringValue(context, "popinfo_id");
        return popinfoId;
    }

    public static void setRegistrationId(Context context, String regId) {
        putString(context, "popinfo_registration_id", regId);
    }

    public static String getServerRegisteredId(Context context) {
        String serverId = getStringValue(context, "popinfo_server_registered_id");
        return serverId;
    }

    public static void setPopinfoId(Context context, String popinfoId) {
        putString(context, "popinfo_id", popinfoId);
    }

    public static String getUserId(Context context) {
        String userId = getStringValue(context, "popinfo_user_id");
        return userId;
    }

    public static void setServerRegisteredId(Context context, String serverId) {
        putString(context, "popinfo_server_registered_id", serverId);
    }

    public static void setUserId(Context context, String userId) {
        putString(context, "popinfo_user_id", userId);
    }

    public static boolean isAnalyticsAgreed(Context context) {
        boolean isAgreed = false;
        // Without analytics in the meta data, the result is false whatever agreement is stored.
        if (MetaDataConfig.getBooleanMeta(context, "POPINFO_USES_ANALYTICS")) {
            isAgreed = getBooleanFlag(context, "popinfo_agreement_analytics");
        }
        return isAgreed;
    }

    public static boolean isLocationEnabled(Context context) {
        return getBooleanFlag(context, "popinfo_location_enabled");
    }

    public static boolean isMessagesReceived(Context context) {
        return getBooleanFlag(context, "popinfo_messages_received");
    }

    public static boolean isAgreed(Context context) {
        // True only when neither push nor location still needs agreement; both checks may write to
        // preferences while answering.
        return !needsPushAgreement(context) && !needsLocationAgreement(context);
    }

    /**
     * Needs a popinfo id and then a server-registered id equal to the registration id; a null
     * server id gives false.
     */
    public static boolean isRegisteredWithServer(Context context) {
        String regId = getPopinfoId(context);
        if (regId == null) {
            return false;
        }

        String registeredRegId = getServerRegisteredId(context);
        return registeredRegId != null && registeredRegId.equals(getRegistrationId(context));
    }

    /**
     * Uses TextUtils.equals, so unlike isRegisteredWithServer, two null ids count as synced once a
     * popinfo id exists.
     */
    public static boolean isRegistrationSynced(Context context) {
        String localRegId = getPopinfoId(context);
        return localRegId != null && TextUtils.equals(getRegistrationId(context),
            getServerRegisteredId(context));
    }

    public static boolean needsLocationAgreement(Context context) {
        // An app that uses no location source never needs a location agreement.
        if (!MetaDataConfig.usesAnyLocationSource(context)) {
            return false;
        }

        SharedPreferences pref = getPreferences(context);
        Map<String, ?> map = pref.getAll();

        Object obj = map.get("popinfo_agreement_location");
        // For example, a stored 1 is rewritten as true and goes on to the checks below, while a
        // stored 0 is rewritten as false and returns true.
        if (obj instanceof Integer) {
            // Integer で保存されている場合は Boolean に変換して保存し直す
            boolean value = getInt(context, "popinfo_agreement_location") > 0;
            putBoolean(context, "popinfo_agreement_location", value);
            if (!value) {
                return true;
            }
        } else if (!getBooleanFlag(context, "popinfo_agreement_location")) {
            return true;
        }
        // When analytics is used, the analytics agreement is also required. When beacon location
        // is used and Bluetooth is available, the Bluetooth agreement is required too. Any missing
        // one returns true.
        if (MetaDataConfig.getBooleanMeta(context, "POPINFO_USES_ANALYTICS")) {
            if (!getBooleanFlag(context, "popinfo_agreement_analytics")) {
                return true;
            }
        }
        if (MetaDataConfig.usesBeaconLocation(context) &&
            CommonUtils.isBluetoothAvailable(context)) {
            if (!getBooleanFlag(context, "popinfo_agreement_bluetooth")) {
                return true;
            }
        }
        return false;
    }

    public static boolean needsPushAgreement(Context context) {
        // Without push in use there is nothing to agree to, and no conversion or skip takes place.
        if (!MetaDataConfig.usesPush(context)) {
            return false;
        }

        SharedPreferences pref = getPreferences(context);
        Map<String, ?> map = pref.getAll();
        Object obj = map.get("popinfo_agreement_push");
        // Integer で保存されている場合は Boolean に変換して保存し直す
        if (obj instanceof Integer) {
            // Unlike the location check, the converted value is not returned here; it is read back
            // below after the skip rule.
            boolean value = getInt(context, "popinfo_agreement_push") > 0;
            putBoolean(context, "popinfo_agreement_push", value);
        }

        // When push agreement is configured to be skipped and none is stored yet,
        // skipPushAgreement runs before the flag is read again, so the result reflects whatever
        // that call stored.
        if (MetaDataConfig.isSkipPushAgreement(context) && !getBooleanFlag(
            context, "popinfo_agreement_push")) {
            CommonUtils.skipPushAgreement(context);
        }
        boolean agreement = getBooleanFlag(context, "popinfo_agreement_push");
        return !agreement;
    }

    /** Ready once this install holds a popinfo id. */
    public static boolean isReady(Context context) {
        return getPopinfoId(context) != null;
    }

    public static boolean isSegmentEnabled(Context context) {
        return getBooleanFlag(context, "popinfo_segment_enabled");
    }

    public static void setTodayTimestamp(Context context, long timestamp) {
        putLong(context, "popinfo_today_timestamp", timestamp);
    }

    public static void setTodayAlarmTimestamp(Context context, long timestamp) {
        putLong(context, "popinfo_today_alarm_timestamp", timestamp);
    }

    public static void setDataFetchedTimestamp(Context context, long timestamp) {
        putLong(context, "popinfo_data_fetched_timestamp", timestamp);
    }
}
