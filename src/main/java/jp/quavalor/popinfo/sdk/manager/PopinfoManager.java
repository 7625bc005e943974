/*
 * Runs the SDK's startup and keeps its settings in shared preferences. start() may activate,
 * creates a temporary ID when none exists, dispatches events and refreshes trigger lists, then
 * calls checkAppStatus and checkStatus in that order. checkAppStatus tells a first install from a
 * later launch by whether popinfo_enabled exists. It then either stores the environment and queues
 * an _install.sdk event, or compares stored values and queues an _update.env event. checkStatus
 * sets alarms, may request the API version report, and either shows the opt-in UI or records
 * install status and push registration. The opt-in, alarm and version methods all read and write
 * the same preference keys.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import androidx.core.content.PermissionChecker;
import jp.quavalor.popinfo.sdk.Popinfo;
import jp.quavalor.popinfo.sdk.api.PopinfoInstallRequest;
import jp.quavalor.popinfo.sdk.api.ApiVersionRequest;
import jp.quavalor.popinfo.sdk.common.AppLifecycleTracker;
import jp.quavalor.popinfo.sdk.common.CommonUtils;
import jp.quavalor.popinfo.sdk.common.MetaDataConfig;
import jp.quavalor.popinfo.sdk.common.OptInDialogs;
import jp.quavalor.popinfo.sdk.common.OptInFragment;
import jp.quavalor.popinfo.sdk.common.OptinDialogManager;
import jp.quavalor.popinfo.sdk.common.PLog;
import jp.quavalor.popinfo.sdk.common.PreferenceStore;
import jp.quavalor.popinfo.sdk.data.PopinfoEventItem;
import jp.quavalor.popinfo.sdk.event.EventDispatcher;
import jp.quavalor.popinfo.sdk.event.EventSender;
import jp.quavalor.popinfo.sdk.scan.BluetoothScanPolicy;
import jp.quavalor.popinfo.sdk.scan.LocationPolicy;
import jp.quavalor.popinfo.sdk.scan.TriggerListManager;
import jp.quavalor.popinfo.sdk.scan.WifiScanner;

import org.json.JSONException;

/**
 * Central manager for popinfo SDK lifecycle and configuration.
 */
public final class PopinfoManager {

    /**
     * Shows nothing once the information opt-in flag is set. Otherwise it shows the fragment-based
     * dialog manager with code 0 when CommonUtils.supportsOptInFragment allows it, and the legacy
     * dialog with code 15 when it does not.
     */
    public static void requestInformationOptIn(Activity activity) {
        if (PreferenceStore.getBooleanFlag(activity, "popinfo_optin_information")) {
            return;
        }
        if (CommonUtils.supportsOptInFragment(activity)) {
            OptinDialogManager optin = new OptinDialogManager();
            optin.show(activity, 0);
        } else {
            OptInDialogs.showDialog(activity, 15);
        }
    }

    /**
     * Registers the activity lifecycle listener.
     *
     * @param app the application instance
     */
    public static void initializeApplication(Application app) {
        // Register activity lifecycle listener
        AppLifecycleTracker.register(app);
    }

    /**
     * Stores a new push token and requests its registration when the user has agreed.
     */
    public static void updatePushToken(Context context, String token) {
        // A null context, push not enabled in meta-data, or a null or empty token leaves all
        // stored state untouched.
        if (context != null && MetaDataConfig.usesPush(context) && !TextUtils.isEmpty(token)) {
            PreferenceStore.setRegistrationId(context, token);
            // The token is saved before this check, so updatePushSetting and checkStatus can
            // register it later. Here registration is requested only when an ID exists, the user
            // has agreed, and the server-registered flag is not yet set.
            if (Popinfo.getPopinfoId(context) != null && PreferenceStore.isAgreed(context)
                    && !PreferenceStore.isRegisteredWithServer(context)) {
                CommonUtils.sendAction(context, "jp.quavalor.popinfo.sdk.action.REGISTER_GCM_TOKEN");
            }
        }
    }

    /**
     * Checks app version, handles install vs update detection, and records
     * install analytics event.
     *
     * <p>On first install ({@code popinfo_enabled} does not exist):
     * <ul>
     *     <li>Stores current version, OS, device info</li>
     *     <li>Loads default preferences</li>
     *     <li>Records the install event</li>
     * </ul>
     *
     * <p>On subsequent launches:
     * <ul>
     *     <li>SDK version check (via popinfo_sdk_version)</li>
     *     <li>Records updated environment info if version/OS/device changed</li>
     * </ul>
     *
     * @param context  a context (Activity or Application)
     * @param skipDialog if true, user does not require dialog for opt-in selection
     */
    public static void checkAppStatus(Context context, boolean skipDialog) {
        PLog.d("<INIT_DBG> check APP Status");

        // Both version values come from the same package lookup. A NameNotFoundException sets
        // appVer to -1 and a placeholder name, and the carrier then keeps its initial empty
        // string.
        int appVer;
        String appVerName;
        String carrier = "";
        try {
            appVer = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
            appVerName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_ACTIVITIES).versionName;

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            carrier = tm.getSimOperatorName();
            // A null operator name becomes a placeholder, so the event items and the equals checks
            // in sendUpdateEnv receive a non-null carrier.
            carrier = carrier != null ? carrier : "<unknown carrier>";
        } catch (PackageManager.NameNotFoundException e) {
            appVer = -1;
            appVerName = "<unknown version>";
        }

        // The branch depends only on whether popinfo_enabled exists in the preferences, not on its
        // value.
        if (!PreferenceStore.contains(context, "popinfo_enabled")) {
            //  ========== first install ==========
            PLog.d("<INIT_DBG> New Install");
            setupNewInstall(context, appVer, appVerName, carrier);

            // Send install event after storing environment data.
            sendInstallEvent(context, appVer, appVerName, carrier);

        } else {
            //  ========== app update ==========
            PLog.d("<INIT_DBG> App UPDATE");

            // SDK version check which may affect default settings
            checkSdkVersion(context);

            // Runs after checkSdkVersion. That method reads popinfo_sdk_version before
            // sendUpdateEnv overwrites it, so handleApiVersionChanged still sees the old value.
            sendUpdateEnv(context, appVer, appVerName, carrier);
        }

        // Acts only when the stored skip flag differs from the argument. With stored false and
        // skipDialog true, skipping is enabled. With stored true and skipDialog false, the three
        // optin_* flags are copied into the matching agreement_* keys and the skip flag is
        // cleared. Equal values change nothing.
        final boolean oldSkipFlag = PreferenceStore.getBooleanFlag(context, "popinfo_optin_dialog_skip");
        if (oldSkipFlag != skipDialog) {
            if (skipDialog) {
                CommonUtils.enableOptInDialogSkip(context);
            } else { // copy existing settings new api
                PreferenceStore.putBoolean(context, "popinfo_agreement_push", PreferenceStore.getBooleanFlag(context, "popinfo_optin_push"));
                PreferenceStore.putBoolean(context, "popinfo_agreement_location", PreferenceStore.getBooleanFlag(context, "popinfo_optin_location"));
                PreferenceStore.putBoolean(context, "popinfo_agreement_bluetooth", PreferenceStore.getBooleanFlag(context, "popinfo_optin_bluetooth"));
                PreferenceStore.putBoolean(context, "popinfo_optin_dialog_skip", false);
            }
        }
    }

    /**
     * Requires an ID and at least one location source in the meta-data; otherwise no dialog is
     * shown.
     */
    public static void requestLocationOptIn(Activity activity) {
        if (!UserStatusManager.hasPopinfoId(activity)) {
            return;
        }
        if (!MetaDataConfig.usesAnyLocationSource(activity)) {
            return;
        }

        // When location was already accepted, dialog code 2 is shown only if a Bluetooth scan
        // permission is required and the Bluetooth opt-in is not yet set. The method returns in
        // both cases, so the location prompt below is not shown again.
        if (PreferenceStore.getBooleanFlag(activity, "popinfo_optin_location")) {
            // already agreed before
            if (CommonUtils.requiresBluetoothScanPermission(activity) && !PreferenceStore.getBooleanFlag(activity, "popinfo_optin_bluetooth")) {
                OptinDialogManager optin = new OptinDialogManager();
                optin.show(activity, 2);
            }
            return;
        }

        // Code 2 goes to the fragment-based manager, and code 17 to the legacy dialog when
        // fragments are not supported.
        if (CommonUtils.supportsOptInFragment(activity)) {
            OptinDialogManager optin = new OptinDialogManager();
            optin.show(activity, 2);
        } else {
            OptInDialogs.showDialog(activity, 17);
        }
    }

    /**
     * Same gating as requestLocationOptIn, but it checks push meta-data and the push opt-in flag,
     * and uses code 1 for the fragment path and 16 for the legacy dialog.
     */
    public static void requestPushOptIn(Activity activity) {
        if (!UserStatusManager.hasPopinfoId(activity)) {
            return;
        }

        if (!MetaDataConfig.usesPush(activity)) {
            return;
        }
        if (PreferenceStore.getBooleanFlag(activity, "popinfo_optin_push")) {
            return;
        }
        if (CommonUtils.supportsOptInFragment(activity)) {
            OptinDialogManager optin = new OptinDialogManager();
            optin.show(activity, 1);
        } else {
            OptInDialogs.showDialog(activity, 16);
        }
    }

    /**
     * Starts the popinfo SDK.
     *
     * <p>Internally:
     * <ul>
     *     <li>Activate ({@link Activity} context + popinfo ID exists)</li>
     *     <li>Set default values (guarded by {@code popinfo_enabled})</li>
     *     <li>Create temporary ID if needed</li>
     *     <li>Update trigger lists</li>
     *     <li>Execute {@link #checkAppStatus} (version tracking, opt-in skip flag)</li>
     *     <li>Execute {@link #checkStatus} (alarms, API version update, push registration)</li>
     * </ul>
     *
     * @param activity     the context to start with
     * @param skipDialog   if true, user does not require dialog for opt-in selection
     */
    public static void start(Context activity, boolean skipDialog) {
        PLog.i("Starting popinfo");

        // start popinfo if ID exists.
        if (UserStatusManager.hasPopinfoId(activity) && activity instanceof Activity) {
            activate(activity);
        }

        //  default parameters
        if (PreferenceStore.contains(activity, "popinfo_enabled")) {
            // PreferenceManager.setDefaultValues fills only keys that have not been set yet, so
            // this reapplies the XML defaults without overwriting values the user has changed.
            PreferenceManager.setDefaultValues(activity
                    , CommonUtils.getResourceId(activity, "popinfo_prefs_default_values", "xml")
                    , true);
        }

        // A temporary ID is created only when both the user ID and the popinfo ID are empty, so an
        // existing identifier is never replaced here.
        if (TextUtils.isEmpty(PreferenceStore.getStringValue(activity, "popinfo_user_id"))
                && TextUtils.isEmpty(Popinfo.getPopinfoId(activity))) {
            createTempPopinfoId(activity);
        }

        EventDispatcher.dispatch(activity);

        TriggerListManager.updateTriggerList2(activity);

        // checkAppStatus runs first, so the stored version data and opt-in skip flag are up to
        // date before checkStatus runs.
        checkAppStatus(activity, skipDialog);

        checkStatus(activity);
    }

    public static String getUserId(Context context) {
        String userId = PreferenceStore.getUserId(context);
        // The user ID takes priority, and the popinfo ID is used only when it is null. An empty
        // user ID is returned as is.
        return (userId == null) ? PreferenceStore.getPopinfoId(context) : userId;
    }

    public static void activate(Context context) {
        // The timestamp request is sent on every call. The user status is sent only when isActive
        // reports false, that is after an inactivate call, because isActive defaults to true when
        // the key is absent.
        CommonUtils.sendAction(context, "jp.quavalor.popinfo.sdk.action.GET_TIME_STAMP");

        if (!isActive(context)) {
            CommonUtils.sendAction(context, "jp.quavalor.popinfo.sdk.action.SEND_USER_STATUS");
        }

        PreferenceStore.putBoolean(context, "popinfo_active", true);
        PLog.d("<INACTIVATE_DBG> popinfo active!");
    }

    public static void inactivate(Context context) {
        PreferenceStore.putBoolean(context, "popinfo_active", false);

        // The flag is cleared before all alarms are cancelled. activate does not restore the
        // alarms; checkStatus sets them again on its next call.
        AlarmScheduler.cancelAllAlarms(context);

        PLog.d("<INACTIVATE_DBG> popinfo inactivate!");
    }

    public static void checkStatus(Context activity) {
        PLog.i("Checking status");

        // Alarms are set on every call, including when the user has not agreed yet.
        AlarmScheduler.setAllAlarms(activity);

        // Without an ID, the segment settings are shown once ready. With an ID, the API version
        // report is requested while the stored API version is not 3.
        if (!UserStatusManager.hasPopinfoId(activity)) {
            UserStatusManager.showSegmentSettingsWhenReady(activity);

        } else {
            if (needsApiVersionUpdate(activity)) {
                CommonUtils.sendAction(activity, "jp.quavalor.popinfo.sdk.action.ACTION_SEND_SDK_VERSION_CHANGED");
            }
        }

        if (!PreferenceStore.isAgreed(activity)) {
            // show opt-in dialog
            if (activity instanceof Activity) {
                // The opt-in UI is added only on the main thread with an Activity context. Calls
                // from other threads or non-Activity contexts show nothing and continue to
                // showSegmentSettings.
                if (Thread.currentThread().equals(activity.getMainLooper().getThread())) {
                    if (CommonUtils.supportsOptInFragment(activity)) {
                        OptInFragment f = new OptInFragment();
                        f.addFragment((Activity) activity);
                    } else {
                        OptInDialogs.showDialog((Activity) activity, 0);
                    }
                }
            }

        } else {
            // report install status
            if (!PreferenceStore.getBooleanFlag(activity, "popinfo_recorded_install_status")) {
                sendInstallStatus(activity);

                // Sends the queued events, including the _install.status event just added.
                EventSender.sendEvents(activity, "installStatus");
            }

            // Register push notification
            if (MetaDataConfig.usesPush(activity) && PreferenceStore.isEnabled(activity)
                    && !PreferenceStore.isRegisteredWithServer(activity)) {
                CommonUtils.sendAction(activity, "jp.quavalor.popinfo.sdk.action.REGISTER_GCM_TOKEN");
            }

            // A fresh fragment instance is used only to end the opt-in transaction after
            // agreement.
            if (CommonUtils.supportsOptInFragment(activity)) {
                OptInFragment f = new OptInFragment();
                f.endTransaction();
            }
        }

        UserStatusManager.showSegmentSettings(activity);
    }

    public static boolean needsApiVersionUpdate(Context context) {
        // sendApiVersionChanged stores 3 after a successful request, which makes this return false
        // from then on.
        return (PreferenceStore.getInt(context, "popinfo_updated_api_version")
                != 3);
    }

    public static boolean isActive(Context context) {
        // Defaults to true when popinfo_active has never been written, so an install counts as
        // active until inactivate runs.
        return PreferenceStore.getBoolean(context, "popinfo_active", true);
    }

    public static void onAppUpdateChanged(Context context) {
        PLog.d("PopinfoManager.onAppUpdateChanged()");

        // Does nothing to channels on platforms without notification channel support.
        if (CommonUtils.supportsNotificationChannels()) {
            // When channels already exist, they are deleted, recreated and updated, and the method
            // returns. In this branch the Bluetooth flag update below does not run.
            if (NotificationHelper.hasNotificationChannels(context)) {
                NotificationChannelManager.deleteChannels(context);
                NotificationChannelManager.createChannels(context);
                NotificationChannelManager.updateChannels(context);
                return;
            } else {
                if (CommonUtils.useDefaultChannels()) {
                    NotificationChannelManager.updateDefaultChannels(context);
                } else {
                    // Old channels are replaced by legacy channels; otherwise the existing legacy
                    // channels are updated in place.
                    if (NotificationChannelManager.hasOldChannels(context)) {
                        // delete old channels and add new channels
                        NotificationChannelManager.deleteChannels(context);
                        NotificationChannelManager.createLegacyChannels(context);

                    } else {
                        NotificationChannelManager.updateLegacyChannels(context);
                    }
                }
            }
        }

        // When the Bluetooth scan permission is required and already granted, both the agreement
        // and opt-in Bluetooth flags are set, so requestLocationOptIn no longer shows its
        // Bluetooth dialog.
        if ((CommonUtils.requiresBluetoothScanPermission(context))
                && PermissionChecker.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
            PreferenceStore.putBoolean(context, "popinfo_agreement_bluetooth", true);
            PreferenceStore.putBoolean(context, "popinfo_optin_bluetooth", true);
        }
    }

    public static void onCheckAppAlive(Context context) {
        PLog.d("onCheckAppAlive()");

        // report alive
        EventSender.addEvent(context, "_app.alive", null);
    }

    public static void onDailyAlarm(Context context) {
        PLog.d("onDailyAlarm()");

        // Removes old trigger data on each daily alarm.
        TriggerListManager.deleteOldData(context);
    }

    public static void sendInitialData(Context context) {
        try {
            PopinfoInstallRequest request = new PopinfoInstallRequest(context);
            // Runs the install request on the calling thread. IOException and JSONException are
            // logged and swallowed, with no retry and no result returned to the caller.
            request.execute();

        } catch (IOException | JSONException e) {
            PLog.e(e);
            return;
        }

        return;
    }

    private static void sendInstallEvent(Context context, int appVer, String appVerName, String carrier) {

        // Builds seven items from the arguments and Build fields, with popinfoVer fixed at 802,
        // and queues them as one _install.sdk event.
        List<PopinfoEventItem> items = new ArrayList<>();
        items.add(new PopinfoEventItem("appVer", String.valueOf(appVer)));
        items.add(new PopinfoEventItem("appVerName", appVerName));
        items.add(new PopinfoEventItem("vendor", Build.MANUFACTURER));
        items.add(new PopinfoEventItem("model", Build.MODEL));
        items.add(new PopinfoEventItem("osVer", Build.VERSION.RELEASE));
        items.add(new PopinfoEventItem("popinfoVer", String.valueOf(802)));
        items.add(new PopinfoEventItem("carrier", carrier));

        final String itemsString = EventSender.toItemsString(items);
        EventSender.addEvent(context, "_install.sdk", itemsString);
    }

    private static void setupNewInstall(Context context, int appVer, String appVerName, String carrier) {
        // Stores the same environment values that sendUpdateEnv later compares, so a change is
        // detected on the next launch.
        PreferenceStore.putString(context, "popinfo_app_version_name", appVerName);
        PreferenceStore.putInt(context, "popinfo_evt_app_version", appVer);
        PreferenceStore.putInt(context, "popinfo_sdk_version", 802);

        PreferenceStore.putString(context, "popinfo_os_version", Build.VERSION.RELEASE);
        PreferenceStore.putString(context, "popinfo_model", Build.MODEL);
        PreferenceStore.putString(context, "popinfo_vender", Build.MANUFACTURER);
        PreferenceStore.putString(context, "popinfo_carrier", carrier);

        // Passing true reads the defaults XML again even if it was applied before; keys that
        // already exist keep their values.
        PreferenceManager.setDefaultValues(context
                , CommonUtils.getResourceId(context, "popinfo_prefs_default_values", "xml")
                , true);

        // Channels are created only on supporting platforms when none exist yet. Default or legacy
        // channels are chosen by CommonUtils.useDefaultChannels.
        if (CommonUtils.supportsNotificationChannels()
                && !NotificationHelper.hasNotificationChannels(context)) {
            if (CommonUtils.useDefaultChannels()) {
                NotificationChannelManager.createDefaultChannels(context);
            } else {
                NotificationChannelManager.createLegacyChannels(context);
            }
        }

    }

    private static void sendInstallStatus(Context context) {

        List<PopinfoEventItem> items = new ArrayList<>();
        // Each capability is sent as the string form of a boolean, for example "true".
        items.add(new PopinfoEventItem("pushEnabled", String.valueOf(PreferenceStore.isEnabled(context))));
        items.add(new PopinfoEventItem("locationEnabled", String.valueOf(LocationPolicy.isEnabled(context))));
        items.add(new PopinfoEventItem("wifiEnabled", String.valueOf(WifiScanner.canScan(context))));
        items.add(new PopinfoEventItem("bluetoothEnabled", String.valueOf(BluetoothScanPolicy.canScan(context))));

        final String itemsString = EventSender.toItemsString(items);
        EventSender.addEvent(context, "_install.status", itemsString);

        // Set after the event is queued, so checkStatus does not report install status again.
        PreferenceStore.putBoolean(context, "popinfo_recorded_install_status", true);
    }

    private static void sendUpdateEnv(Context context, int appVer, String appVerName, String carrier) {
        List<PopinfoEventItem> items = new ArrayList<>();

        // Every stored value is read before any write below, so each comparison uses the state
        // from before this launch.
        final int oldAppVer = PreferenceStore.getInt(context, "popinfo_evt_app_version");
        final String oldAppVerName = PreferenceStore.getStringValue(context, "popinfo_app_version_name");
        final int oldSdkVersion = PreferenceStore.getInt(context, "popinfo_sdk_version");
        final String oldOsVersion = PreferenceStore.getStringValue(context, "popinfo_os_version");
        final String oldModel = PreferenceStore.getStringValue(context, "popinfo_model");
        final String oldVender = PreferenceStore.getStringValue(context, "popinfo_vender");
        final String oldCarrier = PreferenceStore.getStringValue(context, "popinfo_carrier");

        // A change in either the version code or the version name updates both stored values, adds
        // both items and reapplies the default limits.
        if (appVer != oldAppVer ||
                !appVerName.equals(oldAppVerName)) {
            PreferenceStore.putInt(context, "popinfo_evt_app_version", appVer);
            PreferenceStore.putString(context, "popinfo_app_version_name", appVerName);

            items.add(new PopinfoEventItem("appVer", String.valueOf(appVer)));
            items.add(new PopinfoEventItem("appVerName", appVerName));

            applyDefaultLimits(context);
        }

        // A null stored value skips the comparison. When either model or vendor differs, both are
        // stored and both items are added. For example, stored model "A" against Build.MODEL "B"
        // adds model and vendor items even if the vendor is unchanged.
        if((oldModel != null && !oldModel.equals(Build.MODEL))
                ||(oldVender != null && !oldVender.equals(Build.MANUFACTURER))){
            String temp = Build.MANUFACTURER;
            PreferenceStore.putString(context, "popinfo_vender", temp);
            temp = Build.MODEL;
            PreferenceStore.putString(context, "popinfo_model", temp);
            items.add(new PopinfoEventItem("model", temp));
            items.add(new PopinfoEventItem("vendor", Build.MANUFACTURER));
        }
        // The OS version is recorded only when a previous value exists and differs from
        // Build.VERSION.RELEASE.
        if(oldOsVersion != null && !oldOsVersion.equals(Build.VERSION.RELEASE)){
            String temp = Build.VERSION.RELEASE;
            items.add(new PopinfoEventItem("osVer", temp));
            PreferenceStore.putString(context, "popinfo_os_version", temp);
        }


        // Compares the stored integer with 802 and stores 802, so the item is added once for each
        // change.
        if (oldSdkVersion != 802) {
            items.add(new PopinfoEventItem("popinfoVer", String.valueOf(802)));
            PreferenceStore.putInt(context, "popinfo_sdk_version", 802);
        }

        // A null stored carrier is never compared, so no carrier item is produced for it.
        if(oldCarrier != null && !oldCarrier.equals(carrier)) {
            items.add(new PopinfoEventItem("carrier", carrier));
            PreferenceStore.putString(context, "popinfo_carrier", carrier);
        }

        // Any change produces one _update.env event and runs onAppUpdateChanged. When nothing
        // changed, no event is queued and channels are left alone.
        if (items.size() > 0) {
            final String itemsString = EventSender.toItemsString(items);
            EventSender.addEvent(context, "_update.env", itemsString);

            PopinfoManager.onAppUpdateChanged(context);
        }
    }

    public static void handleApiVersionChanged(Context context) {

        PLog.d("PopinfoManager.onSendApiVersionChanged()");

        // The legacy popinfo_initialized key is removed after its agreements are set to 1, so this
        // conversion runs at most once.
        if (PreferenceStore.contains(context, "popinfo_initialized")) {
            // backward compatibility
            PreferenceStore.putInt(context, "popinfo_agreement_push", 1);
            PreferenceStore.putInt(context, "popinfo_agreement_location", 1);

            PreferenceStore.remove(context, "popinfo_initialized");
        }

        LocationPolicy.update(context);

        // Marks install status as recorded, so checkStatus does not send _install.status after
        // this update.
        PreferenceStore.putBoolean(context, "popinfo_recorded_install_status", true);

        applyDefaultLimits(context);

    }

    public static void sendApiVersionChanged(Context context) {
        PLog.d("PopinfoManager.onSendApiVersionChanged()");

        // Does nothing once the stored API version is 3.
        if (!needsApiVersionUpdate(context)) {
            return;
        }

        // On failure the stored version stays unchanged, so needsApiVersionUpdate keeps returning
        // true and the scheduled alarm can retry. On success 3 is stored.
        if (!sendApiVersionNow(context)) {
            PLog.d("sendApiVersionChanged Failed. retrying after 5min.");

            // retry 5 min. later.
            AlarmScheduler.setSdkVersionAlarm(context);
        } else {
            PreferenceStore.putInt(context, "popinfo_updated_api_version", 3);
        }
    }

    private static void checkSdkVersion(Context context) {
        final int preferredSdkVersion = PreferenceStore.getInt(context, "popinfo_sdk_version");
        // Any stored value other than 802, including one never written, runs
        // handleApiVersionChanged.
        if (preferredSdkVersion != 802) {
            handleApiVersionChanged(context);
        }
    }

    public static boolean sendApiVersionNow(Context context) {

        try {
            // Returns true only when execute throws neither IOException nor JSONException. The
            // request runs on the calling thread.
            ApiVersionRequest request = new ApiVersionRequest(context, null);
            request.execute();
            return true;

        } catch (IOException e) {
            PLog.e(e);
            return false;
        } catch (JSONException e) {
            PLog.e(e);
            return false;
        }
    }

    private static void applyDefaultLimits(Context context) {
        int num = 1000;
        try {
            // Integer.parseInt throws NumberFormatException for null or non-numeric text, so
            // missing or invalid meta-data falls back to 1000. For example, meta-data "200" gives
            // a limit of 200.
            num = Integer.parseInt(CommonUtils.getMetaData(context, "popinfo_messages_num_default"));
        } catch (NumberFormatException e) {
            PLog.e(e);
            num = 1000;
        }
        LimitSettings.setMessagesLimit(context, num);

        int days = 5;
        try {
            // Same fallback for the location interval, defaulting to 5 when the meta-data cannot
            // be parsed.
            days = Integer.parseInt(CommonUtils.getMetaData(context, "popinfo_location_interval_default"));
        } catch (NumberFormatException e) {
            PLog.e(e);
            days = 5;
        }
        LimitSettings.setLocationInterval(context, days);
    }

    private static void createTempPopinfoId(Context context) {
        PLog.d("createTempPopinfoId()");

        // The random UUID is stored as the user ID, which makes getUserId return it before any
        // popinfo ID exists.
        String temp = UUID.randomUUID().toString();
        PreferenceStore.putString(context, "popinfo_user_id", temp);
        Date date = new Date();
        // The timestamp uses the default time zone and locale, in the pattern year/month/day
        // hour:minute:second with a 24-hour clock.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String dateStr = dateFormat.format(date);
        PreferenceStore.putString(context, "popinfo_id_created", dateStr);

        PLog.i("<INIT_DBG> temp popinfo ID: " + PreferenceStore.getUserId(context));
        PLog.toast(context, "temp popinfo ID: " + PreferenceStore.getUserId(context));
    }

    /** After the push opt-in, registers the push token when push is on. */
    public static void updatePushSetting(Context context) {
        // Registration is requested only when push is enabled and a token stored by
        // updatePushToken exists. Unlike updatePushToken, this does not check the
        // server-registered flag.
        if (PreferenceStore.isEnabled(context) && PreferenceStore.getRegistrationId(context) != null) {
            CommonUtils.sendAction(context, "jp.quavalor.popinfo.sdk.action.REGISTER_GCM_TOKEN");
        }
    }
}
