/*
 * Shows the SDK's opt-in, progress and error dialogs and stores the user's answers. `showDialog`
 * maps an integer id to one builder, and each builder shows its dialog at once. The first-run path
 * goes agreement, then push, then location, and each step opens the next one either from its
 * button handler or directly when the step is not needed. Answers are written through
 * `PreferenceStore`, and progress is reported to `EventTracker` and `PopinfoManager.checkStatus`.
 */
package jp.quavalor.popinfo.sdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import jp.quavalor.popinfo.sdk.PopinfoUiUtils;
import jp.quavalor.popinfo.sdk.manager.PopinfoManager;
import jp.quavalor.popinfo.sdk.scan.TriggerListManager;

public final class OptInDialogs {

    /**
     * Dialog ids accepted by `showDialog`. Only the public ones can be named from outside this
     * class; the private ones are still reachable by passing their numeric value.
     */
    public static final int INIT = 0;
    public static final int INIT_PUSH = 1;
    private static final int INIT_LOCATION = 2;
    private static final int INIT_SEGMENT = 3;
    private static final int RECEIVING = 4;
    private static final int CONNECTING = 5;
    private static final int NETWORK_ERROR_ALERT = 6;
    private static final int NETWORK_ERROR_FINISH = 7;
    public static final int NOT_FOUND = 8;
    private static final int SAVING = 9;
    private static final int SAVING_FAILED = 10;
    private static final int NOT_REGISTERED = 11;
    private static final int TOKEN = 12;
    private static final int WEBVIEW_ERROR = 13;
    public static final int NOT_INITIALIZED = 14;
    private static final int INIT_AGREEMENT = 15;
    private static final int INIT_PUSH_OPTIN = 16;
    private static final int INIT_LOCATION_OPTIN = 17;
    private static final int SEGMENT_SETTINGS = 18;

    /**
     * Returns the dialog already on screen, or null in three cases: the id is unknown, the window
     * rejected the dialog with `BadTokenException` (for example when the activity's window is no
     * longer valid), or an init step had nothing left to ask.
     */
    public static AlertDialog showDialog(final Activity activity, final int id) {

        AlertDialog dialog;

        // Every branch catches `BadTokenException` separately, so a dialog that cannot attach to
        // the activity gives null instead of crashing the caller.
        switch (id) {
            case INIT:
                try {
                    dialog = showInitDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;
            case INIT_PUSH:
                try {
                    dialog = showPushDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;
            case INIT_LOCATION:
                try {
                    dialog = showLocationDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;
            case INIT_SEGMENT:
                try {
                    dialog = showSegmentDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;
            case RECEIVING:
                try {
                    // `ProgressDialog` is a subclass of `AlertDialog`, so the spinner is returned
                    // directly with no title and only a message. The caller must dismiss it; no
                    // handler here closes it.
                    ProgressDialog pd = ProgressDialog.show(
                            activity,
                            null,
                            CommonUtils.getString(activity, "popinfo_receiving"));
                    return pd;
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
            case CONNECTING:
                try {
                    ProgressDialog pd = ProgressDialog.show(
                            activity,
                            null,
                            CommonUtils.getString(activity, "popinfo_message_connecting"));
                    return pd;
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
            case NETWORK_ERROR_ALERT:
                try {
                    dialog = showNetworkErrorAlert(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;
            case NETWORK_ERROR_FINISH:
                try {
                    dialog = showNetworkErrorDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;
            case NOT_FOUND:
                try {
                    dialog = showNotFoundDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;
            case SAVING: {
                try {
                    ProgressDialog pd = ProgressDialog.show(
                            activity,
                            null,
                            CommonUtils.getString(activity, "popinfo_saving"));
                    return pd;
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
            }
            case SAVING_FAILED:
                try {
                    dialog = showSavingFailedDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;
            case NOT_REGISTERED:
                try {
                    dialog = showNotRegisteredDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;
            case TOKEN:
                try {
                    dialog = buildTokenDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;
            case WEBVIEW_ERROR:
                try {
                    dialog = showWebviewErrorDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;
            case NOT_INITIALIZED:
                try {
                    dialog = showNotInitializedDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;

            case INIT_AGREEMENT:
                try {
                    dialog = showAgreementDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;

            case INIT_PUSH_OPTIN:
                try {
                    dialog = showPushOptinDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;

            case INIT_LOCATION_OPTIN:
                try {
                    dialog = showLocationOptinDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;
            case SEGMENT_SETTINGS:
                try {
                    dialog = showSegmentSettingsDialog(activity);
                } catch (WindowManager.BadTokenException e) {
                    return null;
                }
                break;
            // An id outside 0 to 18 shows nothing.
            default:
                dialog = null;
        }
        return dialog;
    }

    /**
     * Stand-alone agreement prompt. Unlike the first-run version in `showInitDialog`, pressing OK
     * records acceptance with `EventTracker` and does not go on to the push step.
     */
    private static AlertDialog showAgreementDialog(final Activity activity) {
        String resId = "popinfo_init_agreement_message";
        // With analytics enabled in the manifest metadata, the message key becomes
        // `popinfo_init_agreement_message_analytics`.
        if (MetaDataConfig.getBooleanMeta(activity, "POPINFO_USES_ANALYTICS")) {
            resId += "_analytics";
        }

        return new AlertDialog.Builder(activity)
                .setTitle(
                        CommonUtils.getResource(activity, "popinfo_information", "string"))
                .setMessage(CommonUtils.getResource(activity, resId, "string"))
                .setCancelable(
                        MetaDataConfig.getBooleanMeta(activity, "POPINFO_OPTIN_CANCELABLE"))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Marks the information agreement as seen in preferences.
                        PreferenceStore.putBoolean(activity, "popinfo_optin_information", true);
                        EventTracker.onAgreementAccepted(activity);
                    }
                })
                .show();
    }

    /**
     * First step of the init path, reached through id `INIT`. Whatever the later steps return is
     * passed back up as this call's result.
     */
    private static AlertDialog showInitDialog(final Activity activity) {
        // The start is recorded even when the agreement dialog is skipped below.
        EventTracker.onInitStarted(activity);
        // The agreement is skipped when metadata says so or when no location source is in use;
        // control goes straight to the push step.
        if (MetaDataConfig.isSkipAgreementInit(activity) || !MetaDataConfig.usesAnyLocationSource(activity)) {
            // Returns the push step's dialog, or the location dialog, or null if neither step
            // needs asking.
            return showDialog(activity, INIT_PUSH);
        }

        String resId = "popinfo_init_agreement_message";
        if (MetaDataConfig.getBooleanMeta(activity, "POPINFO_USES_ANALYTICS")) {
            resId += "_analytics";
        }
        return new AlertDialog.Builder(activity)
                .setTitle(
                        CommonUtils.getResource(activity, "popinfo_information", "string"))
                .setMessage(CommonUtils.getResource(activity, resId, "string"))
                .setCancelable(
                        MetaDataConfig.getBooleanMeta(activity, "POPINFO_OPTIN_CANCELABLE"))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferenceStore.putBoolean(activity, "popinfo_optin_information", true);
                        // Opens the next step only after OK, so the push prompt never overlaps the
                        // agreement dialog.
                        OptInDialogs.showDialog(activity, INIT_PUSH);
                    }
                })
                .show();
    }

    /**
     * Last step of the init path. It always ends by recording init completion and calling
     * `PopinfoManager.checkStatus`: at once if no location answer is needed, otherwise when a
     * button is pressed.
     */
    private static AlertDialog showLocationDialog(final Activity activity) {
        if (!PreferenceStore.needsLocationAgreement(activity)) {
            EventTracker.onInitCompleted(activity);
            PopinfoManager.checkStatus((Context) activity);
            // Null here means nothing was left to ask, not a failure.
            return null;
        }

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons share this listener. The positive button enables location and
                // "don't allow" disables it, and both answers are counted as given.
                PreferenceStore.setLocationEnabled(activity, which == DialogInterface.BUTTON_POSITIVE);
                PreferenceStore.putBoolean(activity, "popinfo_agreement_location", true);
                PreferenceStore.putBoolean(activity, "popinfo_optin_location", true);
                // The analytics agreement is taken from the metadata flag at answer time, not from
                // a separate question.
                PreferenceStore.putBoolean(activity, "popinfo_agreement_analytics", MetaDataConfig.getBooleanMeta(activity, "POPINFO_USES_ANALYTICS"));
                EventTracker.onInitCompleted(activity);
                // The trigger list is refreshed only when location was allowed.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    TriggerListManager.updateTriggerList2(activity);
                }
                PopinfoManager.checkStatus((Context) activity);
            }
        };
        return new AlertDialog.Builder(activity)
                .setTitle(
                        CommonUtils.getResource(activity, "popinfo_init_location_title", "string"))
                .setMessage(CommonUtils.getFormattedString(activity, "popinfo_init_location_message", new Object[]{CommonUtils.getAppName(activity)}))
                .setCancelable(MetaDataConfig.getBooleanMeta(activity, "POPINFO_OPTIN_CANCELABLE"))
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(CommonUtils.getString(activity, "popinfo_init_dont_allow"), listener)
                .show();
    }

    /**
     * Second step of the init path. It jumps to the location step when no push answer is needed,
     * or opens it after either button is pressed.
     */
    private static AlertDialog showPushDialog(final Activity activity) {
        if (!PreferenceStore.needsPushAgreement(activity)) {
            return showDialog(activity, INIT_LOCATION);
        }

        String resId1 = "popinfo_init_push_message";
        // Message key example: popups used by the app but `popinfo_popup_enabled` false gives
        // `popinfo_init_push_message_no_popup`; both true gives `popinfo_init_push_message`.
        if (!PreferenceStore.getBooleanFlag(activity, "popinfo_popup_enabled")) {
            resId1 += "_no_popup";
        }
        // check if the app doesn't use popup
        final String content;
        // An app that does not use popups always gets the no-popup text, whatever the stored flag
        // says.
        if (!MetaDataConfig.usesPopup(activity)) {
            content = "popinfo_init_push_message_no_popup";
        } else {
            content = resId1;
        }

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // OK enables push and "don't allow" disables it. Either answer sets the agreement
                // and opt-in flags, so the question is not asked again on the next init.
                PreferenceStore.setEnabled(activity, which == DialogInterface.BUTTON_POSITIVE);
                // PUSH通知更新
                PreferenceStore.putBoolean(activity, "popinfo_agreement_push", true);
                PreferenceStore.putBoolean(activity, "popinfo_optin_push", true);
                // Goes on to the location step only after the answer is stored.
                showDialog(activity, INIT_LOCATION);
            }
        };
        return new AlertDialog.Builder(activity)
                .setTitle(
                        CommonUtils.getResource(activity, "popinfo_init_push_title", "string"))
                .setMessage(
                        CommonUtils.getFormattedString(activity, content, new Object[]{CommonUtils.getAppName(activity)}))
                .setCancelable(
                        MetaDataConfig.getBooleanMeta(activity, "POPINFO_OPTIN_CANCELABLE"))
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(CommonUtils.getString(activity, "popinfo_init_dont_allow"), listener)
                .show();
    }

    /**
     * Asks whether to open the segment settings. The initialized flag is written before the dialog
     * is shown, so it is set even if the user skips, cancels, or the dialog fails to attach.
     */
    private static AlertDialog showSegmentDialog(final Activity activity) {
        PreferenceStore.putBoolean(activity, "popinfo_segment_initialized", true);
        return new AlertDialog.Builder(activity)
                .setTitle(CommonUtils.getResource(activity, "popinfo_init_segment_title", "string"))
                .setMessage(
                        CommonUtils.getFormattedString(
                                activity,
                                "popinfo_init_segment_message",
                                new Object[]{CommonUtils.getAppName(activity)}))
                .setCancelable(
                        MetaDataConfig.getBooleanMeta(activity, "POPINFO_OPTIN_CANCELABLE"))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only OK opens the settings screen; the skip button has a null listener
                        // and just dismisses.
                        PopinfoUiUtils.showSegmentSettings(activity);
                    }
                })
                .setNegativeButton(CommonUtils.getResource(activity, "popinfo_init_skip", "string"), null)
                .show();
    }

    /**
     * Re-asks for location outside the init path. It stores the choice, reports the user status by
     * broadcast action, and records the answer. It does not set the agreement flag and does not
     * call `checkStatus`.
     */
    private static AlertDialog showLocationOptinDialog(final Activity activity) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean b = which == DialogInterface.BUTTON_POSITIVE;
                PreferenceStore.setLocationEnabled(activity, b);
                // Sent after the preference is written, so the status sent reflects the new
                // choice.
                CommonUtils.sendAction(activity, "jp.quavalor.popinfo.sdk.action.SEND_USER_STATUS");
                if (b) {
                    TriggerListManager.updateTriggerList2(activity);
                }
                // The opt-in flag is set for both buttons, meaning the question has been answered,
                // not that location is on.
                PreferenceStore.putBoolean(activity, "popinfo_optin_location", true);
                EventTracker.onLocationOptinAnswered(activity);
            }
        };
        return new AlertDialog.Builder(activity)
                .setTitle(CommonUtils.getResource(activity, "popinfo_init_location_title", "string"))
                .setMessage(
                        CommonUtils.getFormattedString(
                                activity,
                                "popinfo_init_location_message",
                                new Object[]{CommonUtils.getAppName(activity)}))
                .setCancelable(MetaDataConfig.getBooleanMeta(activity, "POPINFO_OPTIN_CANCELABLE"))
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(CommonUtils.getString(activity, "popinfo_init_dont_allow"), listener)
                .show();
    }

    /**
     * Error dialog that can only close by pressing OK, which finishes the calling activity.
     */
    private static AlertDialog showNotFoundDialog(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(CommonUtils.getResource(activity, "popinfo_error", "string"))
                .setMessage(CommonUtils.getResource(activity, "popinfo_message_not_found", "string"))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Network error that ends the activity. For a dismissable version with the same text, use
     * `showNetworkErrorAlert`.
     */
    private static AlertDialog showNetworkErrorDialog(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(CommonUtils.getResource(activity, "popinfo_error", "string"))
                .setMessage(
                        CommonUtils.getResource(
                                activity,
                                "popinfo_message_error_network",
                                "string"))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Cancelable network error with no handler; dismissing it leaves the activity running.
     */
    private static AlertDialog showNetworkErrorAlert(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(
                        CommonUtils.getResource(
                                activity,
                                "popinfo_error",
                                "string"))
                .setMessage(
                        CommonUtils.getResource(
                                activity,
                                "popinfo_message_error_network",
                                "string"))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Information dialog with a plain OK that only dismisses.
     */
    private static AlertDialog showNotInitializedDialog(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(CommonUtils.getResource(activity, "popinfo_information", "string"))
                .setMessage(CommonUtils.getResource(activity, "popinfo_not_initialized", "string"))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Information dialog with a plain OK that only dismisses.
     */
    private static AlertDialog showNotRegisteredDialog(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(CommonUtils.getResource(activity, "popinfo_information", "string"))
                .setMessage(
                        CommonUtils.getResource(
                                activity,
                                "popinfo_not_registered",
                                "string"))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Re-asks for push outside the init path. It picks the message key the same way as
     * `showPushDialog`, then stores the choice, reports the user status, records the answer and
     * refreshes status. It does not chain to the location step.
     */
    private static AlertDialog showPushOptinDialog(final Activity activity) {

        String resId1 = "popinfo_init_push_message";
        if (!PreferenceStore.getBooleanFlag(activity, "popinfo_popup_enabled")) {
            resId1 += "_no_popup";
        }
        // check if the app doesn't use popup
        final String content;
        if (!MetaDataConfig.usesPopup(activity)) {
            content = "popinfo_init_push_message_no_popup";
        } else {
            content = resId1;
        }

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                boolean b = which == DialogInterface.BUTTON_POSITIVE;
                PreferenceStore.setEnabled(activity, b);
                // The status broadcast follows `setEnabled`, so it carries the new push setting.
                CommonUtils.sendAction(activity, "jp.quavalor.popinfo.sdk.action.SEND_USER_STATUS");
                // PUSH通知更新
                PreferenceStore.putBoolean(activity, "popinfo_optin_push", true);
                EventTracker.onPushOptinAnswered(activity);
                // Unlike the location re-ask, this one refreshes SDK status after answering.
                PopinfoManager.checkStatus((Context) activity);
            }
        };
        return new AlertDialog.Builder(activity)
                .setTitle(
                        CommonUtils.getResource(activity, "popinfo_init_push_title", "string"))
                .setMessage(
                        CommonUtils.getFormattedString(activity, content, new Object[]{CommonUtils.getAppName(activity)}))
                .setCancelable(
                        MetaDataConfig.getBooleanMeta(activity, "POPINFO_OPTIN_CANCELABLE"))
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(CommonUtils.getString(activity, "popinfo_init_dont_allow"), listener)
                .show();
    }

    /**
     * token dialog
     *
     * @param activity the activity showing this dialog
     */
    private static AlertDialog buildTokenDialog(Activity activity) {
        // create input view
        TextView textView = new EditText(activity);
        // The stored popinfo id is shown in an editable field so it can be selected and copied.
        // When there is no id, the hint text stands in.
        String token = PreferenceStore.getPopinfoId(activity);
        textView.setText(token);
        // The hint is shown only while the field is empty.
        textView.setHint(CommonUtils.getResource(activity, "popinfo_about_no_token", "string"));

        // create dialog
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(CommonUtils.getResource(activity, "popinfo_about_token_title", "string"))
                .setMessage(CommonUtils.getResource(activity, "popinfo_about_token_message", "string"))
                .setPositiveButton(android.R.string.ok, null)
                .create();

        // show dialog
        dialog.setView(textView, 8, 0, 8, 0);
        // The view is attached between `create()` and `show()` with 8 px of left and right
        // spacing. The OK button has no listener and just dismisses, so edits to the field are
        // never saved.
        dialog.show();
        return dialog;
    }

    /**
     * Error dialog with a plain OK that only dismisses.
     */
    private static AlertDialog showSavingFailedDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(
                        CommonUtils.getResource(
                                activity,
                                "popinfo_error",
                                "string"))
                .setMessage(CommonUtils.getResource(activity, "popinfo_saving_failed", "string"))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Same dialog as `showSegmentDialog` but without writing the initialized flag, so it can be
     * shown again later without changing first-run state.
     */
    private static AlertDialog showSegmentSettingsDialog(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(
                        CommonUtils.getResource(activity, "popinfo_init_segment_title", "string"))
                .setMessage(
                        CommonUtils.getFormattedString(
                                activity,
                                "popinfo_init_segment_message",
                                new Object[]{CommonUtils.getAppName(activity)}))
                .setCancelable(
                        MetaDataConfig.getBooleanMeta(activity, "POPINFO_OPTIN_CANCELABLE"))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PopinfoUiUtils.showSegmentSettings(activity);
                    }
                })
                .setNegativeButton(CommonUtils.getResource(activity, "popinfo_init_skip", "string"), null)
                .show();
    }

    /**
     * Non-cancelable WebView error; OK finishes the activity.
     */
    private static AlertDialog showWebviewErrorDialog(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(CommonUtils.getResource(activity, "popinfo_error", "string"))
                .setMessage(CommonUtils.getResource(activity, "popinfo_webview_error", "string"))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
