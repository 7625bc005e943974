/*
 * Runs the first-run opt-in sequence from a headless fragment added to the host activity under the
 * tag "DialogV23Fragment". When the fragment is created, it asks a fresh OptInDialog to choose the
 * next step: an information agreement dialog, a push dialog, a location permission request, or
 * finishing. Each dialog button moves on by computing the next request code and showing a new
 * OptInDialog. Permission results come back to onRequestPermissionsResult, which may insert a
 * background-location dialog before finishOptIn stores the agreements and rechecks status. The
 * current activity and a pending-request flag live in static fields shared by every instance and
 * by the nested dialog.
 */
package jp.quavalor.popinfo.sdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jp.quavalor.popinfo.sdk.manager.PopinfoManager;

public final class OptInFragment extends Fragment {
    /**
     * Set in onAttach and read by the static helpers and by OptInDialog. removeFragment and
     * detachFragment do nothing while it is null.
     */
    private static Activity activity;
    /**
     * True while a runtime permission request is pending. It is saved with the instance state so
     * that a recreated fragment does not start the dialog sequence again on top of the system
     * prompt.
     */
    private static boolean requestShowing;

    /**
     * Called by dialog buttons to move to the given step; any dialog still registered under the
     * dialog tag is replaced.
     */
    public static void showDialogFor(int requestCode) {
        optInNext(requestCode);
    }

    private static void detachFragment(String tag) {
        if (activity != null) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                fragmentManager.beginTransaction().detach(fragment).commit();
            }
        }
    }

    /**
     * An instance setter that writes the static flag, so the value applies to every instance.
     */
    private void setRequestShowing(boolean requestShowing) {
        this.requestShowing = requestShowing;
    }

    /**
     * Removes the previous dialog first so the new one can be shown under the same tag. Codes -1
     * and 2 show no dialog and only act (see OptInDialog.showOptIn).
     */
    private static void optInNext(int requestCode) {
        PLog.i("[OPTIN] optInNext: " + requestCode);
        removeFragment(OptInDialog.kOptInDialogTag);
        OptInDialog dialog = new OptInDialog();
        dialog.showOptIn(requestCode);
    }

    private void setActivity(Activity activity) {
        this.activity = activity;
    }

    private static void removeFragment(String tag) {
        if (activity != null) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commit();
            }
        }
    }

    public static Activity getCurrentActivity() {
        return activity;
    }

    /**
     * These public entry points let the nested dialog's buttons reach the private permission and
     * finishing helpers.
     */
    public static void confirmBackgroundLocation() {
        requestBackgroundLocationPermission();
    }

    public static void declineBackgroundLocation() {
        finishOptIn();
    }

    public static void startLocationOptIn() {
        requestLocationPermissions();
    }

    private void clearRequestShowing() {
        requestShowing = false;
    }

    /**
     * Ends the sequence whatever the permission outcome. It stores location agreement and opt-in
     * as done and copies the manifest analytics switch into the stored analytics agreement. It
     * marks Bluetooth agreement when a scan permission applies and refreshes trigger lists only if
     * location is enabled in the store. Finally it reports the finish and rechecks status.
     */
    private static void finishOptIn() {
        PreferenceStore.putBoolean(activity, "popinfo_agreement_location", true);
        PreferenceStore.putBoolean(activity, "popinfo_optin_location", true);
        PreferenceStore.putBoolean(activity,
                "popinfo_agreement_analytics",
                MetaDataConfig.getBooleanMeta(activity, "POPINFO_USES_ANALYTICS"));
        if (CommonUtils.needsBluetoothScanPermission(activity)) {
            PreferenceStore.putBoolean(activity, "popinfo_agreement_bluetooth", true);
            PreferenceStore.putBoolean(activity, "popinfo_optin_bluetooth", true);
        }
        if (PreferenceStore.isLocationEnabled(activity)) {
            jp.quavalor.popinfo.sdk.scan.TriggerListManager.updateTriggerList2(activity);
        }
        EventTracker.trackOptInFinished(activity);
        PopinfoManager.checkStatus((Context) activity);
    }

    /**
     * Asks only for background location, with request code 2, which onRequestPermissionsResult
     * treats as finished. The request goes through the headless fragment registered as
     * "DialogV23Fragment", so that fragment must still be attached to receive the result.
     */
    private static void requestBackgroundLocationPermission() {
        PLog.i("[OPTIN] requestPermissionBackgroundLocation");
        // Set before the request so that a recreation during the system prompt skips
        // showOptInDialog2.
        requestShowing = true;
        List permissions = new ArrayList();
        permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");

        String[] array = (String[]) permissions.toArray(new String[permissions.size()]);
        FragmentManager fm = activity.getFragmentManager();
        fm.findFragmentByTag("DialogV23Fragment").requestPermissions(array, 2);
    }

    private static void requestLocationPermissions() {
        PLog.i("[OPTIN] requestPermissionLocation");
        boolean isLocationAgreed = true;
        requestShowing = isLocationAgreed;
        List permissions = new ArrayList();
        // Foreground location permissions are requested only while no location agreement is
        // stored.
        if (!PreferenceStore.getBooleanFlag(activity, "popinfo_agreement_location")) {
            permissions.add("android.permission.ACCESS_FINE_LOCATION");
            if (CommonUtils.isCoarseLocationRequired()) {
                permissions.add("android.permission.ACCESS_COARSE_LOCATION");
            }
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Background location joins this request on API 29, and on API 30 or later only for apps
        // targeting below 30. For example, SDK 31 with target 30 leaves it out, and it may then be
        // asked through the code-3 dialog.
        if (sdkInt == 29 || (sdkInt >= 30 && CommonUtils.getTargetSdkVersion(activity) < 30)) {
            permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        if (CommonUtils.needsBluetoothScanPermission(activity)) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
        }

        String[] array = (String[]) permissions.toArray(new String[permissions.size()]);
        FragmentManager fm = activity.getFragmentManager();
        // Request code 1 marks this as the foreground request in onRequestPermissionsResult.
        fm.findFragmentByTag("DialogV23Fragment").requestPermissions(array, 1);
    }

    /**
     * A dialog fragment for one opt-in step, chosen by the request code stored in its arguments: 0
     * agreement, 1 push, 2 location permission request, 3 background location explanation, -1
     * finished. Codes that need no dialog are handled in showOptIn without showing the fragment.
     */
    public static class OptInDialog extends DialogFragment {
        private static final String kOptInDialogTag = "popinfo_optin_dialog";
        private static final String kParamRequestCode = "request_code";

        /**
         * A static wrapper so the anonymous click listeners can ask a dialog instance for the next
         * step.
         */
        public static int requestCodeOf(OptInDialog dialog) {
            return dialog.computeRequestCode();
        }

        private Bundle buildArguments(int requestCode) {
            Bundle arguments = new Bundle();
            arguments.putInt(kParamRequestCode, requestCode);
            return arguments;
        }

        // 1: push dialog, 2: location permission request, -1: nothing left to ask
        private int computeRequestCode() {
            if (shouldShowPermissionDialog()) {
                return 1;
            }
            if (shouldShowLocationDialog()) {
                return 2;
            }
            return -1;
        }

        /**
         * True when the agreement dialog (code 0) must come first. That requires the manifest not
         * to skip it (that switch defaults to skipping), at least one location source to be
         * configured, and no location agreement to be stored.
         */
        private boolean isLocationOptInNeeded() {
            Activity activity = OptInFragment.getCurrentActivity();
            return !MetaDataConfig.isSkipAgreementInit(activity)
                    && MetaDataConfig.usesAnyLocationSource(OptInFragment.getCurrentActivity())
                    && !PreferenceStore.getBooleanFlag(OptInFragment.getCurrentActivity(), "popinfo_agreement_location");
        }

        private boolean shouldShowLocationDialog() {
            Activity activity = OptInFragment.getCurrentActivity();
            return PreferenceStore.needsLocationAgreement(activity);
        }

        private boolean shouldShowPermissionDialog() {
            Activity activity = OptInFragment.getCurrentActivity();
            return PreferenceStore.needsPushAgreement(activity);
        }

        private void proceedToLocationPermission() {
            OptInFragment.startLocationOptIn();
        }

        /**
         * The popup wording is used only when both the stored popup setting and the manifest popup
         * switch are on. For example, stored on with the manifest switch off still gives the
         * no-popup text.
         */
        private Dialog createPushDialog() {
            String messageKey;
            Activity activity = OptInFragment.getCurrentActivity();
            if (PreferenceStore.getBooleanFlag(activity, "popinfo_popup_enabled")) {
                messageKey = "popinfo_init_push_message";
            } else {
                messageKey = "popinfo_init_push_message_no_popup";
            }

            boolean usesPopup = MetaDataConfig.usesPopup(OptInFragment.getCurrentActivity());
            String resolvedKey;
            if (!usesPopup) {
                resolvedKey = "popinfo_init_push_message_no_popup";
            } else {
                resolvedKey = messageKey;
            }

            // Both buttons share this listener. Positive enables and any other button disables,
            // and either way both push flags are stored before the next step is computed.
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface di, int which) {
                    boolean enabled;
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                    Activity act = OptInFragment.getCurrentActivity();
                    PreferenceStore.setEnabled(act, enabled);
                    PreferenceStore.putBoolean(OptInFragment.getCurrentActivity(),
                            "popinfo_agreement_push", true);
                    PreferenceStore.putBoolean(OptInFragment.getCurrentActivity(),
                            "popinfo_optin_push", true);
                    OptInFragment.showDialogFor(OptInDialog.requestCodeOf(OptInDialog.this));
                }
            };
            // The title and the negative label are looked up by resource name; the message is
            // formatted with the app name as its argument.
            int title = CommonUtils.getResourceId(OptInFragment.getCurrentActivity(), "popinfo_init_push_title", "string");
            return new AlertDialog.Builder(OptInFragment.getCurrentActivity())
                    .setTitle(title)
                    .setMessage(CommonUtils.getFormattedString(OptInFragment.getCurrentActivity(), resolvedKey,
                            new Object[]{CommonUtils.getAppName(OptInFragment.getCurrentActivity())}))
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(CommonUtils.lookupString(OptInFragment.getCurrentActivity(), "popinfo_init_dont_allow"),
                            listener)
                    .create();
        }

        /**
         * Records that the agreement was shown, then uses the analytics wording when the manifest
         * analytics switch is on. Only a positive button is set, so whether the dialog can be left
         * another way depends on the cancelable setting chosen in showOptIn.
         */
        public Dialog createAgreementDialog() {
            EventTracker.trackAgreementShown(OptInFragment.getCurrentActivity());
            Activity activity = OptInFragment.getCurrentActivity();
            String messageKey;
            if (MetaDataConfig.getBooleanMeta(activity, "POPINFO_USES_ANALYTICS")) {
                messageKey = "popinfo_init_agreement_message_analytics";
            } else {
                messageKey = "popinfo_init_agreement_message";
            }
            return new AlertDialog.Builder(OptInFragment.getCurrentActivity())
                    .setTitle(CommonUtils.getResourceId(OptInFragment.getCurrentActivity(), "popinfo_information", "string"))
                    .setMessage(CommonUtils.getResourceId(OptInFragment.getCurrentActivity(), messageKey, "string"))
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Activity act = OptInFragment.getCurrentActivity();
                            PreferenceStore.putBoolean(act, "popinfo_optin_information", true);
                            // Moves on through computeRequestCode directly, skipping the agreement
                            // check in showIfNeeded, so this dialog is not chosen again in the
                            // same pass.
                            OptInFragment.showDialogFor(OptInDialog.requestCodeOf(OptInDialog.this));
                        }
                    })
                    .create();
        }

        /**
         * Code -1 finishes without a dialog and code 2 starts the location permission request. Any
         * other code (0, 1, 3) is stored in the arguments and shown under the dialog tag. The
         * dialog is cancelable only if the manifest switch is on; a missing switch means not
         * cancelable.
         */
        public void showOptIn(int requestCode) {
            PLog.i("[OPTIN] showOptInDialog(): requestCode=" + requestCode);
            if (requestCode == -1) {
                EventTracker.trackOptInFinished(OptInFragment.getCurrentActivity());
                PopinfoManager.checkStatus((Context) OptInFragment.getCurrentActivity());
            } else if (requestCode == 2) {
                proceedToLocationPermission();
            } else {
                Bundle arguments = buildArguments(requestCode);
                setArguments(arguments);
                Activity activity = OptInFragment.getCurrentActivity();
                boolean isCancelable = MetaDataConfig.getBooleanMeta(activity, "POPINFO_OPTIN_CANCELABLE");
                setCancelable(isCancelable);
                FragmentManager fragmentManager = OptInFragment.getCurrentActivity().getFragmentManager();
                show(fragmentManager, kOptInDialogTag);
            }
        }

        /**
         * Builds the background-location explanation (code 3) from a layout resource. The positive
         * view continues to the background permission request. The negative view is optional and
         * is wired only when its id resource resolves to a nonzero id; choosing it finishes the
         * opt-in.
         */
        public Dialog createBackgroundLocationDialog() {
            int layoutId = CommonUtils.getResourceId(OptInFragment.getCurrentActivity(), "popinfo_background_location_dialog", "layout");
            Activity activity = OptInFragment.getCurrentActivity();
            String inflaterService = Context.LAYOUT_INFLATER_SERVICE;
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(inflaterService);
            View contentView = inflater.inflate(layoutId, null);
            int positiveId = CommonUtils.getResourceId(OptInFragment.getCurrentActivity(), "popinfo_background_location_positive", "id");
            contentView.findViewById(positiveId).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The dialog is dismissed before the next action so it is not left open behind
                    // the system prompt.
                    OptInDialog.this.getDialog().dismiss();
                    OptInFragment.confirmBackgroundLocation();
                }
            });
            int negativeId = CommonUtils.getResourceId(OptInFragment.getCurrentActivity(), "popinfo_background_location_negative", "id");
            if (negativeId != 0) {
                View negativeView = contentView.findViewById(negativeId);
                negativeView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        OptInDialog.this.getDialog().dismiss();
                        OptInFragment.declineBackgroundLocation();
                    }
                });
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(OptInFragment.getCurrentActivity());
            builder.setView(contentView);
            return builder.create();
        }

        /**
         * Returns early if a dialog is already registered under the tag, so repeated fragment
         * creation does not stack dialogs. Otherwise the agreement step (0) overrides the computed
         * step while it is still needed.
         */
        public void showIfNeeded() {
            FragmentManager fragmentManager = OptInFragment.getCurrentActivity().getFragmentManager();
            Fragment existing = fragmentManager.findFragmentByTag(kOptInDialogTag);
            if (existing != null) {
                return;
            }

            int requestCode = computeRequestCode();
            int next;
            if (isLocationOptInNeeded()) {
                next = 0;
            } else {
                next = requestCode;
            }
            showOptIn(next);
        }

        public void onAttach(Activity activity) {
            super.onAttach(activity);
            PLog.i("[OPTIN] onAttach():DialogFragment");
        }

        /**
         * Rebuilds the dialog from the code stored in the arguments, which also covers recreation.
         * Codes 2 and -1 never reach here because showOptIn does not show the fragment for them.
         */
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            PLog.i("[OPTIN] onCreateDialog():DialogFragment");
            int requestCode = getArguments().getInt(kParamRequestCode);
            if (requestCode != 1) {
                if (requestCode != 3) {
                    if (requestCode != 0) {
                        return null;
                    }
                    return createAgreementDialog();
                }
                return createBackgroundLocationDialog();
            }
            return createPushDialog();
        }

        public void onDetach() {
            super.onDetach();
            PLog.i("[OPTIN] onDetach():DialogFragment");
        }
    }

    /**
     * Detaches and then removes both the dialog and the headless fragment from the current
     * activity. Each step is skipped when its tag is not present.
     */
    public void endTransaction() {
        PLog.i("[OPTIN] endTransaction()");
        detachFragment(OptInDialog.kOptInDialogTag);
        detachFragment("DialogV23Fragment");
        removeFragment(OptInDialog.kOptInDialogTag);
        removeFragment("DialogV23Fragment");
    }

    /**
     * Adds this fragment under "DialogV23Fragment" only when none is registered there, so a second
     * call does not start a second sequence. A null activity is ignored.
     */
    public void addFragment(Activity activity) {
        if (activity == null) {
            return;
        }

        FragmentManager fragmentManager = activity.getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("DialogV23Fragment");
        if (fragment == null) {
            fragmentManager.beginTransaction().add(this, "DialogV23Fragment").commit();
        }
    }

    public void showOptInDialog2() {
        OptInDialog dialog = new OptInDialog();
        dialog.showIfNeeded();
    }

    /**
     * Clears the pending flag and records the activity. onCreate runs afterwards and may restore
     * the flag from saved state.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        PLog.i("[OPTIN] onAttach(Context context)");
        clearRequestShowing();
        if (context instanceof Activity) {
            setActivity((Activity) context);
        }
    }

    /**
     * Starts the sequence only when no permission request is pending. After a recreation during a
     * system prompt the restored flag is true, so the fragment waits for the permission result
     * instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PLog.i("[OPTIN] onCreate()");
        if (savedInstanceState != null) {
            setRequestShowing(savedInstanceState.getBoolean("request_showing"));
            PLog.d("[OPTIN] restore data: request_showing=" + requestShowing);
        }
        if (!requestShowing) {
            showOptInDialog2();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PLog.i("[OPTIN] onDetach()");
    }

    /**
     * Code 1 is the foreground request; permissions and results are walked together up to the
     * shorter array. A granted fine or coarse entry (0 is PERMISSION_GRANTED) enables location
     * unless an agreement is already stored. Any other code, or no such grant, ends in
     * finishOptIn.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PLog.i("[OPTIN] onRequestPermissionsResult()");
        boolean granted = false;
        if (requestCode == 1) {
            int i = 0;
            while (i < permissions.length && i < grantResults.length) {
                if (permissions[i].equals("android.permission.ACCESS_FINE_LOCATION")
                        || permissions[i].equals("android.permission.ACCESS_COARSE_LOCATION")) {

                    if (grantResults[i] == 0) {
                        boolean alreadyAgreed = PreferenceStore.getBooleanFlag(activity, "popinfo_agreement_location");
                        if (!alreadyAgreed) {
                            PreferenceStore.setLocationEnabled(activity, true);
                        }
                        granted = true;
                    }

                    // This check sits inside the loop, so it runs right after each fine or coarse
                    // entry. If background location can still be asked, is not skipped by the
                    // manifest and is needed, the code-3 dialog replaces finishing.
                    if (granted
                            && CommonUtils.isBackgroundLocationRequestable(activity)
                            && !MetaDataConfig.isSkipBackgroundLocationInit(activity)
                            && CommonUtils.needsBackgroundLocation(activity)) {
                        optInNext(3);
                        // Cleared because the system prompt has closed and the next step is a
                        // dialog, not a pending request.
                        requestShowing = false;
                        return;
                    }
                }
                i++;
            }
        }
        PLog.d("[OPTIN] location app permission: " + requestCode + "," + granted);
        finishOptIn();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PLog.i("[OPTIN] onSaveInstanceState()");
        PLog.d("[OPTIN] save data: request_showing=" + requestShowing);
        outState.putBoolean("request_showing", requestShowing);
    }
}
