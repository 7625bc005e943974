/*
 * Splash start-up callbacks selected by classId. With classId 1 the observer receives AppVersion
 * data and logs a splash analytics event. It then compares the built-in version string with the
 * required one and either continues with LoadSettingsAction or shows a non-cancelable update
 * dialog. With any other classId it receives a ForceNoticeState and sends the user to terms
 * re-agreement, to the forced notice, or onward. As an activity-result callback it proceeds on OK
 * and finishes otherwise.
 */
package app.startup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import app.databinding.TwoButtonBinding2;

import app.dialog.DialogActionClickListener;

import app.listeners.BundleUtils;

import app.model.AppVersion;
import app.model.ForceNoticeState;
import app.model.User;
import app.model.Wallet;

import app.wallet.integration.AnalyticsLogger;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.start.ForceNoticeActivity;
import jp.elrirel.wallet.presentation.view.start.SplashActivity;
import jp.elrirel.wallet.presentation.view.start.TermActivity;

import app.result.ActivityResultChecker;

import kotlin.text.StringsKt;

public final class SplashResultHandler implements androidx.activity.result.ActivityResultCallback<ActivityResult>, androidx.lifecycle.Observer {
    public final int classId;
    public final SplashActivity activity;

    public SplashResultHandler(SplashActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        SplashActivity activity = this.activity;
        // Unlike SplashLaunchHandler, an OK result proceeds directly without looking at the
        // agreement state.
        if (ActivityResultChecker.isOk(result)) {
            activity.proceed();
        } else {
            activity.finish();
        }
    }

    @Override
    public final void onChanged(Object object) {
        // verifiedDefault is the fallback for the TermActivity verified flag, and found marks that
        // a skip button was wired; they start false and null on each call.
        boolean verifiedDefault = false;
        Object found = null;
        switch (classId) {
            case 1:
                {
                    SplashActivity activity = this.activity;
                    AppVersion versionInfo = (AppVersion) object;
                    AnalyticsLogger analytics = activity.analytics;
                    // Logged before any version check, so the event is sent even when the update
                    // dialog follows.
                    Bundle bundle = BundleUtils.createBundle("Firebase analytics \u30a4\u30d9\u30f3\u30c8\u9001\u4fe1 splash \u8d77\u52d5\u51e6\u7406_\u30b9\u30d7\u30e9\u30c3\u30b7\u30e5\u753b\u9762\u8868\u793a",
                            new Object[0], "screen_name",
                            "\u8d77\u52d5\u51e6\u7406_\u30b9\u30d7\u30e9\u30c3\u30b7\u30e5\u753b\u9762\u8868\u793a");
                    analytics.log("splash", bundle);
                    // A null required version skips the comparison and leaves supported true.
                    String minVersion = versionInfo.getUpdatedVersion();
                    boolean supported = true;
                    if (minVersion != null) {
                        // Both versions are split on dots; e.g. the built-in 2.10.4 gives the
                        // parts 2, 10 and 4.
                        List currentParts = StringsKt.split("2.10.4", new String[]{"."}, false, 0);
                        List requiredParts = StringsKt.split(minVersion, new String[]{"."}, false, 0);
                        // If either side has a part that is not all digits, e.g. 2.10-beta or the
                        // empty part in 2..4, no comparison is made and the version counts as
                        // supported.
                        if (allNumeric(currentParts) && allNumeric(requiredParts)) {
                            // The 10 only sizes the list. Every part is digits only here, but a
                            // digit run beyond int range, such as 99999999999, still makes
                            // parseInt throw NumberFormatException.
                            ArrayList currentNumbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentParts, 10));
                            Iterator iterator = currentParts.iterator();
                            while (iterator.hasNext()) {
                                currentNumbers.add(Integer.valueOf(Integer.parseInt((String) iterator.next())));
                            }
                            ArrayList requiredNumbers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requiredParts, 10));
                            Iterator iterator1 = requiredParts.iterator();
                            while (iterator1.hasNext()) {
                                requiredNumbers.add(Integer.valueOf(Integer.parseInt((String) iterator1.next())));
                            }
                            // The first differing part decides; equal prefixes count as supported
                            Iterator pairs = CollectionsKt.zip(currentNumbers, requiredNumbers).iterator();
                            // zip stops at the shorter list. For example, 2.10.4 against 2.11.0
                            // compares 2 with 2, then 10 with 11, and marks the version
                            // unsupported; 2.10.4 against 2.9 stops at 10 over 9 as supported.
                            while (pairs.hasNext()) {
                                Pair pair = (Pair) pairs.next();
                                // A part above the required one means newer, so later parts are
                                // ignored.
                                if (((Number) pair.getFirst()).intValue() > ((Number) pair.getSecond()).intValue()) {
                                    break;
                                }
                                if (((Number) pair.getFirst()).intValue() < ((Number) pair.getSecond()).intValue()) {
                                    supported = false;
                                    break;
                                }
                            }
                        }
                    }
                    // Supported versions go straight on to loading settings.
                    if (supported) {
                        new LoadSettingsAction(activity).invoke();
                    } else {
                        // The activity's pre-draw listener is detached from the content view
                        // before the update dialog; the content value must be a View.
                        Object content = activity.content.getValue();
                        ((View) content).getViewTreeObserver().removeOnPreDrawListener(activity.preDrawListener);
                        String message = versionInfo.getInformativeMessage();
                        // A server-supplied message wins; otherwise the error_less_support_version
                        // string is used.
                        if (message == null) {
                            message = activity.getString(R.string.error_less_support_version);
                        }
                        LoadSettingsAction skipAction;
                        // Only a non-forced update gets a skip action, and it loads settings just
                        // as the supported path does.
                        if (!versionInfo.isForceUpdate()) {
                            skipAction = new LoadSettingsAction(activity);
                        } else {
                            skipAction = null;
                        }
                        OpenStoreAction updateAction = new OpenStoreAction(activity);
                        LayoutInflater inflater = ContextCompat.getSystemService(activity, LayoutInflater.class);
                        // Without a LayoutInflater service no dialog is shown and nothing further
                        // happens in this call.
                        if (inflater != null) {
                            TwoButtonBinding2 binding = (TwoButtonBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_update, null, false, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            View root = binding.mRoot;
                            builder.setView(root);
                            // Not cancelable, so back presses and outside touches do not close the
                            // dialog.
                            builder.setCancelable(false);
                            AlertDialog dialog = builder.create();
                            binding.titleText.setText(message);
                            // The second button runs OpenStoreAction in both the forced and the
                            // optional case.
                            binding.secondButton.setOnClickListener(new DialogActionClickListener(updateAction, dialog, 0));
                            if (skipAction != null) {
                                binding.firstButton.setOnClickListener(new DialogActionClickListener(skipAction, dialog, 1));
                                found = Unit.INSTANCE;
                            }
                            // found stays null for a forced update, so the skip button is hidden;
                            // 8 is View.GONE.
                            if (found == null) {
                                View skipButton = binding.firstButton;
                                skipButton.setVisibility(8);
                            }
                            dialog.show();
                        }
                    }
                    return;
                }
            default:
                {
                    SplashActivity activity = this.activity;
                    ForceNoticeState state = (ForceNoticeState) object;
                    // needAgreeAgain is checked before hasForceNotice, so a state with both flags
                    // goes to TermActivity first.
                    if (state.needAgreeAgain) {
                        Wallet wallet = activity.getViewModel().getWallet().getValue();
                        User user = wallet == null ? null : (User) wallet.getIdentity();
                        // A missing user falls back to not verified.
                        boolean verified = user != null ? user.isVerified() : verifiedDefault;
                        TransactionType type = TransactionType.TERM_FROM_NEED_AGREE_AGAIN;
                        // TermActivity is launched through termLauncher with the re-agreement type
                        // and the user's verified flag.
                        ActivityResultLauncher launcher = activity.termLauncher;
                        Intent intent = new Intent(activity, TermActivity.class);
                        intent.putExtra("EXTRA_TRAN_TYPE_TAG", type);
                        intent.putExtra("EXTRA_IS_VERIFIED_TAG", verified);
                        launcher.launch(intent);
                    } else if (state.hasForceNotice) {
                        TransactionType type = TransactionType.FORCE_NOTICE;
                        ActivityResultLauncher launcher = activity.forceNoticeLauncher;
                        Intent intent = new Intent(activity, ForceNoticeActivity.class);
                        intent.putExtra("EXTRA_TRAN_TYPE_TAG", type);
                        intent.putExtra("EXTRA_TAG", state);
                        launcher.launch(intent);
                    } else {
                        // With neither flag set, start-up proceeds.
                        activity.proceed();
                    }
                    return;
                }
        }
    }

    // True when every part consists of digits only; an empty list counts as numeric
    private static boolean allNumeric(List parts) {
        Iterator iterator = parts.iterator();
        while (iterator.hasNext()) {
            String part = (String) iterator.next();
            // matches() requires the whole part to fit, so 10 passes while 10a and an empty part
            // fail.
            Pattern pattern = Pattern.compile("^[0-9]+");
            if (!pattern.matcher(part).matches()) {
                return false;
            }
        }
        return true;
    }
}
