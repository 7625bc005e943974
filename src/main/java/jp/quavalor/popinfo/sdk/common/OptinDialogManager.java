/*
 * Runs the opt-in dialogs and the location permission requests through a headless Fragment added
 * to the Activity under a tag for each request code. show stores the code and adds the Fragment;
 * onCreate then either requests location permissions (code 2) or opens an OptinDialogFragment for
 * that code. The attached Activity is kept in a static field that the static helpers and the
 * dialog listeners read, and endTransaction detaches and removes the dialog and the fragment for a
 * code before clearing that field. A granted location result can lead on to the background
 * location dialog (code 3). Otherwise the result ends with the user status being sent, the opt-in
 * flags saved and the flow closed.
 */
package jp.quavalor.popinfo.sdk.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jp.quavalor.popinfo.sdk.PopinfoUiUtils;
import jp.quavalor.popinfo.sdk.manager.PopinfoManager;
import jp.quavalor.popinfo.sdk.scan.TriggerListManager;

/**
 * OptinDialogManager は、オプトインのダイアログ表示とパーミッション取得を行う Fragment です。
 */
public class OptinDialogManager extends Fragment {

    /**
     * Read by onCreate, so it must be set before the Fragment is added. It keeps -1 when the
     * Fragment is built through the no-arg constructor, for example when the system re-creates it,
     * and onCreate then does nothing.
     */
    private int requestCode = -1;

    /**
     * Shared by all instances and by the nested dialog class. It is set in onAttach and cleared to
     * null by endTransaction.
     */
    private static Activity currentActivity = null;

    public OptinDialogManager() {
        super();
    }

    /**
     * requestCode を指定し、オプトインの処理を行います。
     *
     * @param fromActivity
     * @param requestCode  0: 利用規約, 1: プッシュ通知, 2: 位置情報パーミッション,
     *                     3: バックグラウンド位置情報, 4: セグメント
     */
    public void show(Activity fromActivity, int requestCode) {
        // Must come before showFragment, because the fragment tag and the later onCreate both
        // depend on this code.
        this.requestCode = requestCode;
        showFragment(fromActivity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        PLog.i("[DIALOG] onAttach");
        if (context instanceof Activity) {
            // Only an Activity context is kept; any other context leaves the previous value in
            // place.
            setCurrentActivity((Activity) context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PLog.i("[DIALOG] onCreate : " + requestCode);
        if (requestCode == -1) {
            return;
        }
        // Code 2 has no dialog of its own and asks for permissions at once. Every other code gets
        // a dialog unless one with the same tag already exists.
        if (requestCode == 2) {
            requestLocationPermission();
        } else {
            new OptinDialogFragment().showDialogIfAbsent(requestCode);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PLog.i("[DIALOG] onDetach()");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PLog.i("[DIALOG] onRequestPermissionsResult()");
        // Result code 1 comes from requestLocationPermission. Code 2 comes from the
        // background-only request, skips this loop and goes straight to
        // handleLocationPermissionResult.
        if (requestCode == 1) {
            int i = 0;
            boolean isLocationGranted = false;
            for (String permission : permissions) {
                // Stops early when fewer results than permissions come back, for example the empty
                // arrays the platform returns when a request is interrupted.
                if (i >= grantResults.length) {
                    break;
                }
                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) ||
                        permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // The opt-in flag stays false only until handleLocationPermissionResult
                        // has run once, so location is switched on only for the first grant.
                        if (!PreferenceStore.getBooleanFlag(currentActivity, "popinfo_optin_location")) {
                            // 初回のパーミッション許可時の処理
                            PreferenceStore.setLocationEnabled(currentActivity, true);
                        }
                        isLocationGranted = true;
                    }
                    // isLocationGranted is not reset per entry, so after fine location is granted
                    // a following coarse entry also reaches this check.
                    if (isLocationGranted && CommonUtils.hasLocationPermission(currentActivity)) {
                        // 位置情報のパーミッションを取得している
                        if (!MetaDataConfig.isSkipBackgroundLocationInit(currentActivity) &&
                                CommonUtils.needsBackgroundLocationPermission(currentActivity)) {
                            // Switches to code 3 and returns before
                            // handleLocationPermissionResult. The flow then finishes from the
                            // dialog's buttons: confirming requests background location with code
                            // 2, whose result arrives here and falls through to the handler, while
                            // declining calls the handler directly.
                            this.requestCode = 3;
                            new OptinDialogFragment().showDialogFragment(this.requestCode);
                            return;
                        }
                    }
                }
                i++;
            }
        }
        // Reached for every result that did not lead to the background dialog, including denials
        // and request code 2.
        handleLocationPermissionResult();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PLog.i("[DIALOG] onSaveInstanceState()");
    }

    /**
     * Adds nothing when a Fragment already exists under this code's tag, so a second show for a
     * code in progress is dropped. A null Activity is ignored.
     */
    private void showFragment(Activity fromActivity) {
        if (fromActivity != null) {
            FragmentManager fm = fromActivity.getFragmentManager();
            Fragment fragment = fm.findFragmentByTag(getFragmentTag(requestCode));
            if (fragment == null) {
                fm.beginTransaction()
                    .add(this, getFragmentTag(requestCode))
                    .commit();
            }
        }
    }

    private void setCurrentActivity(Activity currentActivity) {
        OptinDialogManager.currentActivity = currentActivity;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Static, so it finds the Fragment by code 2's tag on currentActivity and requests through it.
     * The result then returns to that Fragment's onRequestPermissionsResult with request code 1.
     * The Fragment must be present in that manager.
     */
    private static void requestLocationPermission() {
        PLog.i("[DIALOG] requestPermissionLocation");
        List<String> permissions = new ArrayList<>();
        // Once the first location result has been handled, fine and coarse location are not asked
        // for again. The list can then hold only background or Bluetooth permissions, or nothing
        // at all.
        if (!PreferenceStore.getBooleanFlag(currentActivity, "popinfo_optin_location")) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (CommonUtils.requestsCoarseLocation()) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }

        // Android 10、または targetSdk 30 未満で Android 11 以降の場合は、バックグラウンド位置情報も同時に要求する
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
            || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) &&
                (CommonUtils.getTargetSdkVersion(getCurrentActivity()) < Build.VERSION_CODES.R))) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }

        // Added to the same prompt when a Bluetooth scan permission is needed;
        // handleLocationPermissionResult marks Bluetooth as opted in under the same condition.
        if (CommonUtils.needsBluetoothScanPermission(currentActivity)) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN);
        }

        String[] perms = permissions.toArray(new String[permissions.size()]);
        Fragment fragment = currentActivity.getFragmentManager().findFragmentByTag(getFragmentTag(2));
        fragment.requestPermissions(perms, 1);
    }

    public static void onBackgroundLocationConfirmed() {
        requestBackgroundLocationPermission();
    }

    /**
     * Requests only background location, again through the Fragment tagged for code 2 even though
     * its requestCode is now 3. Request code 2 sends the result directly to the final handling.
     */
    private static void requestBackgroundLocationPermission() {
        PLog.i("[DIALOG] requestPermissionBackgroundLocation");
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        String[] perms = permissions.toArray(new String[permissions.size()]);
        Fragment fragment = currentActivity.getFragmentManager().findFragmentByTag(getFragmentTag(2));
        fragment.requestPermissions(perms, 2);
    }

    public static void onBackgroundLocationDeclined() {
        handleLocationPermissionResult();
    }

    /**
     * Ends the location flow whichever path it took: it sends user status, refreshes the trigger
     * list only while location is enabled, stores the opt-in flags, tracks the opt-in and then
     * closes codes 2 and 3.
     */
    private static void handleLocationPermissionResult() {
        PLog.i("[DIALOG] locationPermissionResultAction");
        CommonUtils.sendAction(currentActivity, "jp.quavalor.popinfo.sdk.action.SEND_USER_STATUS");
        if (PreferenceStore.isLocationEnabled(currentActivity)) {
            TriggerListManager.updateTriggerList2(currentActivity);
        }
        // Setting this is what stops later calls to requestLocationPermission from asking for fine
        // and coarse location again.
        PreferenceStore.putBoolean(currentActivity, "popinfo_optin_location", true);
        if (CommonUtils.needsBluetoothScanPermission(currentActivity)) {
            PreferenceStore.putBoolean(currentActivity, "popinfo_optin_bluetooth", true);
        }
        EventTracker.trackLocationOptin(currentActivity);
        endTransaction(2);
        endTransaction(3);
    }

    public static void endDialog(int requestCode) {
        endTransaction(requestCode);
    }

    /**
     * Detaches and then removes both the dialog tag and the fragment tag for the code. Each step
     * commits its own transaction and skips a tag that has no Fragment.
     */
    private static void endTransaction(int requestCode) {
        PLog.i("[DIALOG] endTransaction");
        // 強制的にDialogを消す
        detachFragment(formatDialogTag(requestCode));
        detachFragment(getFragmentTag(requestCode));
        removeFragment(formatDialogTag(requestCode));
        removeFragment(getFragmentTag(requestCode));
        // Cleared last, because the detach and remove helpers reach the FragmentManager through
        // it.
        currentActivity = null;
    }

    private static void detachFragment(String fragmentTag) {
        if (currentActivity != null) {
            FragmentManager fm = currentActivity.getFragmentManager();
            Fragment fragment = fm.findFragmentByTag(fragmentTag);
            if (fragment != null) {
                fm.beginTransaction()
                    .detach(fragment)
                    .commit();
            }
        }
    }

    /**
     * Public so the nested dialog class can look up an existing dialog for a code.
     */
    static public String getDialogTag(int requestCode) {
        return formatDialogTag(requestCode);
    }

    private static String formatDialogTag(int requestCode) {
        // The code is appended to fixed text; for example, code 3 gives Optional_Dialog_3.
        return String.format("Optional_Dialog_%s", requestCode);
    }

    private static void removeFragment(String fragmentTag) {
        if (currentActivity != null) {
            FragmentManager fm = currentActivity.getFragmentManager();
            Fragment fragment = fm.findFragmentByTag(fragmentTag);
            if (fragment != null) {
                fm.beginTransaction()
                    .remove(fragment)
                    .commit();
            }
        }
    }

    private static String getFragmentTag(int requestCode) {
        // Follows the same pattern with a different prefix, for example Optional_Fragment_2, so a
        // dialog and a fragment for the same code never share a tag.
        return String.format("Optional_Fragment_%s", requestCode);
    }

    /**
     * One dialog per request code. The code travels in the arguments so onCreateDialog can build
     * the matching dialog, and the host Activity is always taken from OptinDialogManager.
     */
    public static class OptinDialogFragment extends DialogFragment {

        public void showDialogFragment(int requestCode) {
            // -1 means there is no request, so the flow for that code is closed instead of a
            // dialog being shown.
            if (requestCode == -1) {
                OptinDialogManager.endDialog(requestCode);
                return;
            }
            DialogFragment dialogFragment = this;
            Bundle args = new Bundle();
            args.putInt("dialog_request_code", requestCode);
            dialogFragment.setArguments(args);
            // Cancelable only when the POPINFO_OPTIN_CANCELABLE meta value is true.
            dialogFragment.setCancelable(MetaDataConfig.getBooleanMeta(OptinDialogManager.getCurrentActivity(),
                "POPINFO_OPTIN_CANCELABLE"));
            // Shown under the dialog tag so showDialogIfAbsent and endTransaction can find it by
            // code.
            dialogFragment.show(OptinDialogManager.getCurrentActivity().getFragmentManager(),
                getDialogTag(requestCode));
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = getArguments();
            int requestCode = args.getInt("dialog_request_code");
            PLog.i("[DIALOG] onCreateDialog():DialogFragment :" + requestCode);
            Dialog dialog;
            // Code 2 never reaches this point as a dialog; it and any unknown code produce null.
            switch( requestCode ) {
                case 3:
                    dialog = createBackgroundLocationDialog();
                    break;
                case 1:
                    dialog = createPushDialog();
                    break;
                case 0:
                    dialog = createAgreementDialog();
                    break;
                case 4:
                    dialog = createSegmentDialog();
                    break;
                default:
                    dialog = null;

            }
            return dialog;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            PLog.i("[DIALOG] onAttach():DialogFragment");
        }

        @Override
        public void onDetach() {
            super.onDetach();
            PLog.i("[DIALOG] onDetach():DialogFragment");
        }

        public void showDialogIfAbsent(int requestCode) {
            PLog.i("[DIALOG] showDialog(): requestCode=" + requestCode);
            FragmentManager fm = OptinDialogManager.getCurrentActivity().getFragmentManager();
            Fragment dialogFragment = fm.findFragmentByTag(
                OptinDialogManager.getDialogTag(requestCode));
            // An existing dialog for this code is left as it is, so repeated requests do not stack
            // duplicates.
            if (dialogFragment != null) {
                return;
            }
            showDialogFragment(requestCode);
        }

        public Dialog createPushDialog() {
            // -- プッシュ通知について
            String msg_push_check = "popinfo_init_push_message";
            // The stored popup setting being off, or the app not using popups, switches to the
            // no-popup message; both checks can only move to that key.
            if (!PreferenceStore.getBooleanFlag(OptinDialogManager.getCurrentActivity(),
                "popinfo_popup_enabled")) {
                msg_push_check = "popinfo_init_push_message_no_popup";
            }

            if (!MetaDataConfig.usesPopup(OptinDialogManager.getCurrentActivity())) {
                msg_push_check = "popinfo_init_push_message_no_popup";
            }

            DialogInterface.OnClickListener onPushDialogButtonListener =
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both buttons share this listener. Only the positive button enables the
                        // SDK, but push opt-in is marked as answered and the dialog is closed
                        // either way.
                        boolean agreed = (which == DialogInterface.BUTTON_POSITIVE);
                        PreferenceStore.setEnabled(OptinDialogManager.getCurrentActivity(), agreed);
                        CommonUtils.sendAction(OptinDialogManager.getCurrentActivity(),
                            "jp.quavalor.popinfo.sdk.action.SEND_USER_STATUS");
                        PreferenceStore.putBoolean(OptinDialogManager.getCurrentActivity(), "popinfo_optin_push",
                            true);
                        PopinfoManager.updatePushSetting((Context) OptinDialogManager.getCurrentActivity());
                        EventTracker.trackPushOptin(OptinDialogManager.getCurrentActivity());
                        OptinDialogManager.endDialog(1);
                    }
                };
            return new AlertDialog.Builder(OptinDialogManager.getCurrentActivity())
                .setTitle(
                    CommonUtils.getResourceId(OptinDialogManager.getCurrentActivity(),
                        "popinfo_init_push_title",
                        "string"))
                .setMessage(CommonUtils.getFormattedString(OptinDialogManager.getCurrentActivity(),
                    msg_push_check,
                    new Object[]{CommonUtils.getAppName(OptinDialogManager.getCurrentActivity())}))
                .setPositiveButton(android.R.string.ok, onPushDialogButtonListener)
                .setNegativeButton(
                    CommonUtils.getString(OptinDialogManager.getCurrentActivity(),
                        "popinfo_init_dont_allow"),
                    onPushDialogButtonListener)
                .create();
        }

        public Dialog createAgreementDialog() {
            String msg_agreement = "popinfo_init_agreement_message";
            // When analytics is in use, the message switches to the analytics variant.
            if (MetaDataConfig.getBooleanMeta(OptinDialogManager.getCurrentActivity(),
                "POPINFO_USES_ANALYTICS")) {
                msg_agreement = "popinfo_init_agreement_message_analytics";
            }

            // Only an OK button is offered, so the agreement flag is stored only when it is
            // pressed.
            return new AlertDialog.Builder(OptinDialogManager.getCurrentActivity())
                .setTitle(
                    CommonUtils.getResourceId(OptinDialogManager.getCurrentActivity(),
                        "popinfo_information",
                        "string"))
                .setMessage(CommonUtils.getResourceId(OptinDialogManager.getCurrentActivity(),
                    msg_agreement, "string"))
                .setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PreferenceStore.putBoolean(OptinDialogManager.getCurrentActivity(),
                                "popinfo_optin_information", true);
                            EventTracker.trackAgreementOptin(OptinDialogManager.getCurrentActivity());
                            OptinDialogManager.endDialog(0);
                        }
                    })
                .create();
        }

        public Dialog createSegmentDialog() {
            // Either button closes code 4; only OK opens the segment settings screen first.
            return new AlertDialog.Builder(OptinDialogManager.getCurrentActivity())
                .setTitle(
                    CommonUtils.getResourceId(OptinDialogManager.getCurrentActivity(),
                        "popinfo_init_segment_title",
                        "string"))
                .setMessage(CommonUtils.getFormattedString(OptinDialogManager.getCurrentActivity(),
                    "popinfo_init_segment_message",
                    new Object[]{CommonUtils.getAppName(OptinDialogManager.getCurrentActivity())}))
                .setCancelable(MetaDataConfig.getBooleanMeta(OptinDialogManager.getCurrentActivity(),
                    "POPINFO_OPTIN_CANCELABLE"))
                .setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PopinfoUiUtils.showSegmentSettings(OptinDialogManager.getCurrentActivity());
                            OptinDialogManager.endDialog(4);
                        }
                    })
                .setNegativeButton(
                    CommonUtils.getResourceId(OptinDialogManager.getCurrentActivity(), "popinfo_init_skip",
                        "string"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            OptinDialogManager.endDialog(4);
                        }
                    })
                .show();
        }

        public Dialog createBackgroundLocationDialog() {
            // The layout and both view ids are looked up by name at run time, so the host app's
            // resources must define the layout and the positive view.
            int layoutId = CommonUtils.getResourceId(OptinDialogManager.getCurrentActivity(),
                "popinfo_background_location_dialog", "layout");
            LayoutInflater factory = (LayoutInflater) OptinDialogManager.getCurrentActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View backgroundLocationDialog = factory.inflate(layoutId, null);
            int positiveId = CommonUtils.getResourceId(OptinDialogManager.getCurrentActivity(),
                "popinfo_background_location_positive", "id");
            backgroundLocationDialog.findViewById(positiveId)
                .setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            OptinDialogFragment.this.getDialog().dismiss();
                            OptinDialogManager.onBackgroundLocationConfirmed();
                        }
                    }
                );
            int negativeId = CommonUtils.getResourceId(OptinDialogManager.getCurrentActivity(),
                "popinfo_background_location_negative", "id");
            // When the lookup returns 0, no decline listener is attached and only the positive
            // button leads anywhere.
            if (negativeId != 0) {
                backgroundLocationDialog.findViewById(negativeId)
                    .setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                OptinDialogFragment.this.getDialog().dismiss();
                                // Declining skips the background request and finishes with the
                                // foreground location result already stored.
                                OptinDialogManager.onBackgroundLocationDeclined();
                            }
                        }
                    );
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    OptinDialogManager.getCurrentActivity());
            builder.setView(backgroundLocationDialog);
            return builder.create();
        }

    }
}
