/*
 * Stand-in for the popinfo push SDK's utilities (the SDK is not served here): only the members
 * the SDK files in this tree call.
 */
package jp.quavalor.popinfo.sdk.common;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isAndroidQOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** The app's string resource of that name, or null when there is none. */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static boolean isBluetoothAvailable(Context context) {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /** Records the push agreement as given. */
    public static void skipPushAgreement(Context context) {
        PreferenceStore.putBoolean(context, "popinfo_agreement_push", true);
    }

    /** Hands a push intent to the app's own receivers. */
    public static void dispatchIntent(Context context, Intent intent) {
        Intent dispatched = new Intent(intent);
        dispatched.setPackage(context.getPackageName());
        context.sendBroadcast(dispatched);
    }

    /** The SDK's actions run in its PopinfoService. */
    public static void sendAction(Context context, String action) {
        ServiceLauncher.startServiceAction(context, action);
    }

    public static void sendBroadcast(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** The app's resource id of that name and type, 0 when there is none. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The app's resource text of that name and type, "" when there is none. */
    public static String getResource(Activity activity, String name, String type) {
        int id = getResourceId(activity, name, type);
        return id == 0 ? "" : activity.getResources().getText(id).toString();
    }

    public static String lookupString(Activity activity, String name) {
        return getResource(activity, name, "string");
    }

    public static String getFormattedString(Activity activity, String name, Object[] args) {
        int id = getResourceId(activity, name, "string");
        return id == 0 ? "" : activity.getString(id, args);
    }

    public static String getStringSetting(Context context, String name) {
        String value = getString(context, name);
        return value == null ? "" : value;
    }

    /** A bool resource of the app, false when there is none. */
    public static boolean isFlagSet(Context context, String name) {
        int id = getResourceId(context, name, "bool");
        return id != 0 && context.getResources().getBoolean(id);
    }

    public static boolean isFlagEnabled(Context context, String name) {
        return isFlagSet(context, name);
    }

    /** The app's meta-data value of that name as text, or null. */
    public static String getMetaData(Context context, String name) {
        Object value = MetaDataConfig.getMetaData(context).get(name);
        return value == null ? null : String.valueOf(value);
    }

    public static String getAppName(Activity activity) {
        return activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString();
    }

    public static int getTargetSdkVersion(Activity activity) {
        return activity.getApplicationInfo().targetSdkVersion;
    }

    public static int getDefaultIconResource(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static CharSequence getNotificationText(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
    }

    public static String getLargeIconFileName(String name) {
        return "popinfo_icon_" + name;
    }

    public static boolean hasLargeIconFile(Context context, String name) {
        return name != null && context.getFileStreamPath(getLargeIconFileName(name)).exists();
    }

    public static boolean isLargeIconUnsupported() {
        return false;
    }

    public static boolean isSoundAndVibrationSuppressed() {
        return false;
    }

    public static String normalizeMessage(String message) {
        return message == null ? "" : message.trim();
    }

    public static boolean isDeviceLocked(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isKeyguardLocked();
    }

    public static boolean usesActivityDispatch(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean supportsNotificationChannels() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean useDefaultChannels() {
        return isAndroidQOrHigher();
    }

    public static boolean supportsOptInFragment(Context context) {
        return context instanceof Activity;
    }

    public static void enableOptInDialogSkip(Context context) {
        PreferenceStore.putBoolean(context, "popinfo_optin_dialog_skip", true);
    }

    private static boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission(Activity activity) {
        return granted(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean hasRequiredPermissions(Context context) {
        return granted(context, Manifest.permission.ACCESS_WIFI_STATE)
                && (granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    public static boolean isBackgroundAccessAllowed(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public static boolean isBackgroundLocationRequestable(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean needsBackgroundLocation(Activity activity) {
        return MetaDataConfig.usesAnyLocationSource(activity) && !isBackgroundAccessAllowed(activity);
    }

    public static boolean needsBackgroundLocationPermission(Activity activity) {
        return needsBackgroundLocation(activity);
    }

    public static boolean isCoarseLocationRequired() {
        return false;
    }

    public static boolean requestsCoarseLocation() {
        return isCoarseLocationRequired();
    }

    public static boolean requiresBluetoothScanPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && MetaDataConfig.usesBeaconLocation(context);
    }

    public static boolean needsBluetoothScanPermission(Activity activity) {
        return requiresBluetoothScanPermission(activity)
                && !granted(activity, Manifest.permission.BLUETOOTH_SCAN);
    }

    public static boolean isScanAvailable(Context context) {
        return MetaDataConfig.usesWifiLocation(context) || MetaDataConfig.usesBeaconLocation(context);
    }

    /** The SDK is ready once this install holds a popinfo id. */
    public static boolean isSdkReady(Context context) {
        return PreferenceStore.getPopinfoId(context) != null;
    }
}
