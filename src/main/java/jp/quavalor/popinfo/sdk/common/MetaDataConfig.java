/*
 * Answers the SDK's feature switches from the app's manifest application meta-data. The meta-data
 * is read once and cached in a static Bundle. Each accessor picks a key and its own default, and
 * getBoolean without a default reads a missing key as false. Location sources come either from a
 * comma-separated POPINFO_LOCATION_SOURCES list or from older per-feature keys. List lookups are
 * memoized by writing results back into the cached Bundle, so all accessors share one mutable
 * Bundle.
 */
package jp.quavalor.popinfo.sdk.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public final class MetaDataConfig {
    /**
     * Loaded on first use and kept for the life of the process. It is never reloaded, and
     * isLocationSourceEnabled writes memoized per-source results into it.
     */
    private static Bundle cachedMetaData;

    /**
     * Reads the application meta-data from the package manager on the first call. A manifest
     * without meta-data yields an empty Bundle, and a failed package lookup caches an empty Bundle
     * too. Callers therefore never get null, and every key then reads as missing.
     */
    public static Bundle getMetaData(Context context) {
        try {
            if (cachedMetaData == null) {
                String packageName = context.getPackageName();
                int flags = PackageManager.GET_META_DATA;
                ApplicationInfo appInfo =
                        context.getPackageManager().getApplicationInfo(packageName, flags);
                Bundle metaData = appInfo.metaData;
                if (metaData == null) {
                    metaData = new Bundle();
                }
                cachedMetaData = metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            cachedMetaData = new Bundle();
        }
        Bundle result = cachedMetaData;
        return result;
    }

    /**
     * A missing key reads as false here, while getStringMeta returns null for a missing key.
     */
    public static boolean getBooleanMeta(Context context, String key) {
        Bundle metaData = getMetaData(context);
        boolean value = metaData.getBoolean(key);
        return value;
    }

    public static String getStringMeta(Context context, String key) {
        Bundle metaData = getMetaData(context);
        String value = metaData.getString(key);
        return value;
    }

    public static boolean isSkipBackgroundLocationInit(Context context) {
        Bundle metaData = getMetaData(context);
        boolean skipFlag = metaData.getBoolean(
                "POPINFO_SKIP_INIT_BACKGROUND_LOCATION",
                false);
        return skipFlag;
    }

    /**
     * Unlike the other skip switches, this one defaults to true, so the agreement step is skipped
     * unless the manifest sets it to false.
     */
    public static boolean isSkipAgreementInit(Context context) {
        Bundle metaData = getMetaData(context);
        boolean skipFlag = metaData.getBoolean(
                "POPINFO_SKIP_INIT_AGREEMENT",
                true);
        return skipFlag;
    }

    /**
     * Decides whether a source name appears in the location source list. An explicit per-source
     * key such as POPINFO_LOCATION_SOURCES_GPS takes precedence. The first list lookup stores its
     * answer under that key, so later calls read the stored value instead of parsing again.
     */
    private static boolean isLocationSourceEnabled(Context context, String source) {
        Bundle configBundle = getMetaData(context);
        String prefix = "POPINFO_LOCATION_SOURCES_";
        String key = prefix + source;

        boolean hasKey = configBundle.containsKey(key);
        if (hasKey) {
            boolean enabled = configBundle.getBoolean(key);
            return enabled;
        }

        // The parsed result is cached in the bundle under the per-source key
        String listKey = "POPINFO_LOCATION_SOURCES";
        String listValue = configBundle.getString(listKey);
        if (listValue != null) {
            // Entries are compared exactly, with no trimming or case folding. For the list
            // "GPS,Wi-Fi" the source "Wi-Fi" matches, but for "GPS, Wi-Fi" the entry is " Wi-Fi"
            // and does not. An empty list value gives no entries.
            String[] sources = TextUtils.split(listValue, ",");
            for (String current : sources) {
                if (current.equals(source)) {
                    configBundle.putBoolean(key, true);
                    return true;
                }
            }
        }

        // A missing list or a list with no matching entry is memoized as false.
        configBundle.putBoolean(key, false);
        return false;
    }

    public static boolean isSkipPushAgreement(Context context) {
        Bundle metaData = getMetaData(context);
        boolean skipFlag = metaData.getBoolean(
                "POPINFO_SKIP_PUSH_AGREEMENT",
                false);
        return skipFlag;
    }

    public static boolean usesAnalytics(Context context) {
        boolean usesAnalytics = getBooleanMeta(context, "POPINFO_USES_ANALYTICS");
        return usesAnalytics;
    }

    /**
     * Beacon use comes only from the source list; there is no older per-feature key for it.
     */
    public static boolean usesBeaconLocation(Context context) {
        return usesIBeaconSource(context);
    }

    public static boolean usesEventTracking(Context context) {
        Bundle metaData = getMetaData(context);
        boolean usesEventTracking =
                metaData.getBoolean("POPINFO_USES_EVENT_TRACKING", true);
        return usesEventTracking;
    }

    /**
     * When the list key exists it decides alone, even if the legacy POPINFO_USES_LOCATION key is
     * also set. With neither key present the result is false.
     */
    public static boolean usesGpsLocation(Context context) {
        Bundle metaData = getMetaData(context);
        String sourcesKey = "POPINFO_LOCATION_SOURCES";
        if (metaData.containsKey(sourcesKey)) {
            boolean usesGps = isLocationSourceEnabled(context, "GPS");
            return usesGps;
        }

        String legacyKey = "POPINFO_USES_LOCATION";
        if (metaData.containsKey(legacyKey)) {
            boolean usesLocation = metaData.getBoolean(legacyKey);
            return usesLocation;
        }

        return false;
    }

    public static boolean usesIBeaconSource(Context context) {
        boolean usesIBeacon = isLocationSourceEnabled(context, "iBeacon");
        return usesIBeacon;
    }

    /**
     * Checks GPS, then Wi-Fi, then beacon, and stops at the first true one, so that call does not
     * memoize the later sources.
     */
    public static boolean usesAnyLocationSource(Context context) {
        return usesGpsLocation(context) || usesWifiLocation(context) || usesBeaconLocation(context);
    }

    /**
     * Android Q and later read their own key with a default of false; earlier versions read
     * POPINFO_USES_POPUP with a default of true.
     */
    public static boolean usesPopup(Context context) {
        Bundle metaData = getMetaData(context);
        String key;
        boolean defaultValue;
        if (CommonUtils.isAndroidQOrHigher()) {
            defaultValue = false;
            key = "POPINFO_USES_POPUP_ANDROID_Q_OR_HIGHER";
        } else {
            defaultValue = true;
            key = "POPINFO_USES_POPUP";
        }
        boolean usesPopup = metaData.getBoolean(key, defaultValue);
        return usesPopup;
    }

    /**
     * Defaults to true when the manifest does not set it, and isFcmEnabled follows this value.
     */
    public static boolean usesPush(Context context) {
        Bundle metaData = getMetaData(context);
        boolean usesPush =
                metaData.getBoolean("POPINFO_USES_PUSH", true);
        return usesPush;
    }

    public static boolean usesPushOnly(Context context) {
        Bundle metaData = getMetaData(context);
        boolean pushOnly =
                metaData.getBoolean("POPINFO_USES_PUSH_ONLY", false);
        return pushOnly;
    }

    public static boolean showsOnLockscreen(Context context) {
        boolean showsOnLockscreen = getBooleanMeta(context, "POPINFO_SHOW_ON_LOCKSCREEN");
        return showsOnLockscreen;
    }

    /**
     * Same precedence as usesGpsLocation, except that a missing legacy POPINFO_USES_WIFI key reads
     * as false.
     */
    public static boolean usesWifiLocation(Context context) {
        Bundle metaData = getMetaData(context);
        String sourcesKey = "POPINFO_LOCATION_SOURCES";
        if (metaData.containsKey(sourcesKey)) {
            boolean usesWifiBySources = isLocationSourceEnabled(context, "Wi-Fi");
            return usesWifiBySources;
        }

        String legacyKey = "POPINFO_USES_WIFI";
        boolean usesWifiLegacy = metaData.getBoolean(legacyKey);
        return usesWifiLegacy;
    }

    /** Wi-Fi trigger lists are used with Wi-Fi location. */
    public static boolean isWifiListEnabled(Context context) {
        return usesWifiLocation(context);
    }

    /** Beacon trigger lists are used with beacon location. */
    public static boolean isBeaconListEnabled(Context context) {
        return usesBeaconLocation(context);
    }

    public static boolean isBluetoothListEnabled(Context context) {
        return usesBeaconLocation(context);
    }

    public static boolean isSynchronizeEnabled(Context context) {
        return getBooleanMeta(context, "POPINFO_SYNCHRONIZE");
    }

    public static boolean isFcmEnabled(Context context) {
        return usesPush(context);
    }

    public static boolean isLargeIconDisabled(Context context) {
        return getBooleanMeta(context, "POPINFO_DISABLE_LARGE_ICON");
    }
}
