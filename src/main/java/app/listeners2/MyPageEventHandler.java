/*
 * Drives MyPage navigation: onChanged receives NavigationEvent values and turns each one into an
 * activity start, a result-launcher launch, a dialog or a pincode flow. onActivityResult handles
 * results, with the path selected by kind. Several branches read combinedState, a pair whose first
 * element is cast to User and whose second is cast to AppSetting. Those branches do nothing when
 * the pair or the element they need is null. Result handling feeds back into navigation: on
 * success, kind 0 sends an AccountEvent back through the view model.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import app.common.PincodeLauncherKt;
import app.dialog.ErrorDialog;
import app.model.AppSetting;
import app.model.User;
import app.result.ActivityResultChecker;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.PincodeResultObserver;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.about.AppAboutActivity;
import jp.elrirel.wallet.presentation.view.account.MyPageActivity;
import jp.elrirel.wallet.presentation.view.account.MyPageViewModel;
import jp.elrirel.wallet.presentation.view.account.nickname.NicknameSettingActivity;
import jp.elrirel.wallet.presentation.view.account.quit.QuitAccountActivity;
import jp.elrirel.wallet.presentation.view.pincode.AppSettingPincodeActivity;
import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity;
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity;
import jp.elrirel.wallet.presentation.view.verify.VerifyActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

public final class MyPageEventHandler implements ActivityResultCallback<ActivityResult>, Observer {
    public final MyPageActivity activity;
    // Selects which activity result this callback handles.
    public final int kind;

    public MyPageEventHandler(MyPageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Kind 0 has its own branch; every other kind falls through to the
        // pincode-for-app-settings path below.
        switch (kind) {
            case 0: {
                final MyPageActivity page = activity;
                final ActivityResult it = (ActivityResult) result;
                int DEFAULT_CODE = MyPageActivity.DEFAULT_CODE;
                if (ActivityResultChecker.isResultOk(it)) {
                    // The account is null, so if this handler also observes the navigation events,
                    // onChanged shows the account-setting dialog rather than starting
                    // verification.
                    page.getViewModel().navigate(new MyPageViewModel.NavigationEvent.AccountEvent(null));
                }
                return;
            }
        }
        final MyPageActivity page = activity;
        final ActivityResult it = (ActivityResult) result;
        int DEFAULT_CODE = MyPageActivity.DEFAULT_CODE;
        // On RESULT_OK, the current user from combinedState is sent as the EXTRA_TAG extra to
        // AppSettingPincodeActivity; with no state or no user, nothing opens.
        if (ActivityResultChecker.isResultOk(it)) {
            User user;
            {
                kotlin.Pair state = page.getViewModel().combinedState.getValue();
                if (state != null) {
                    user = (User) state.getFirst();
                    {
                        if (user != null) {
                            Intent intent = new Intent(page, AppSettingPincodeActivity.class);
                            intent.putExtra("EXTRA_TAG", user);
                            page.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onChanged(Object event) {
        final MyPageActivity page = activity;
        final jp.elrirel.wallet.presentation.view.account.MyPageViewModel.NavigationEvent navigationEvent = (jp.elrirel.wallet.presentation.view.account.MyPageViewModel.NavigationEvent) event;
        int DEFAULT_CODE = MyPageActivity.DEFAULT_CODE;
        // Account flow: verification is started only when the account is present, not yet verified
        // and has an email. Example: a null account counts as unverified and without email, so the
        // confirmation dialog appears; a verified account skips the whole block.
        if (navigationEvent instanceof jp.elrirel.wallet.presentation.view.account.MyPageViewModel.NavigationEvent.AccountEvent) {
            final User account;
            {
                account = ((jp.elrirel.wallet.presentation.view.account.MyPageViewModel.NavigationEvent.AccountEvent) navigationEvent).account;
                {
                    final boolean userVerified;
                    {
                        // True when the account is null or isVerified returns false; only then
                        // does anything happen.
                        if (account == null) {

                            userVerified = true;
                        } else {
                            userVerified = !account.isVerified();
                        }
                    }
                    if (userVerified) {
                        final boolean userRegistered;
                        {
                            if (account == null) {
                                userRegistered = false;
                            } else {
                                userRegistered = account.getHasEmail();
                            }
                        }
                        if (userRegistered) {
                            VerifyActivity.VerifyNavigator.INSTANCE.start(page, TransactionType.VERIFY_APPLY_FROM_MY_PAGE);
                        } else {
                            // With no email on record, a dialog with a negative button asks for
                            // account setup, and its positive action runs MyPageTransitionAction.
                            final ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(page);
                            builder.setMessageRes(R.string.confirm_account_setting);
                            builder.positiveAction = new MyPageTransitionAction(page);
                            builder.hasNegativeButton = true;
                            builder.show2();
                        }
                    }
                }
            }
        } else if (navigationEvent instanceof MyPageViewModel.NavigationEvent.LogoutEvent) {
            // Logout needs the AppSetting from combinedState. The pincode activity is started for
            // USER_ACCOUNT_MODIFY with the activity's pincode observer, and MyPageModifyAction is
            // passed as the final argument.
            final kotlin.Pair state = page.getViewModel().combinedState.getValue();
            if (state != null) {
                final AppSetting setting;
                {
                    setting = (AppSetting) state.getSecond();
                    if (setting != null) {
                        PincodeLauncherKt.startPincodeActivity(page, TransactionType.USER_ACCOUNT_MODIFY, setting, page.getPincodeObserver(), new MyPageModifyAction(page));


                    }
                }
            }
        } else if (navigationEvent instanceof MyPageViewModel.NavigationEvent.AppSettingEvent) {
            // The EXTRA_TAG key carries a different value type per destination in this class: a
            // TransactionType here, and a User or a Boolean in other branches.
            final TransactionType transactionType = TransactionType.PINCODE_APP_SETTING;
            // The result of this launch arrives at the callback registered with
            // accountResultLauncher.
            final ActivityResultLauncher launcher = page.accountResultLauncher;
            final Intent intent = new Intent(page, PincodeActivity.class);
            intent.putExtra("EXTRA_TAG", transactionType);
            launcher.launch(intent);
        } else if (navigationEvent instanceof MyPageViewModel.NavigationEvent.RetryEvent) {
            // Retry reopens the pincode flow for USER_ACCOUNT_SETTING through the activity's own
            // helper.
            page.launchPincode(TransactionType.USER_ACCOUNT_SETTING);
        } else if (navigationEvent instanceof jp.elrirel.wallet.presentation.view.account.MyPageViewModel.NavigationEvent.SettingEvent) {
            final TransactionType transactionType = TransactionType.PINCODE_ENABLE;
            // Pincode enabling goes through loginResultLauncher, so its outcome reaches whatever
            // callback that launcher was registered with.
            final ActivityResultLauncher launcher = page.loginResultLauncher;
            final Intent intent = new Intent(page, PincodeSettingActivity.class);
            intent.putExtra("EXTRA_TAG", transactionType);
            launcher.launch(intent);
        } else if (navigationEvent instanceof jp.elrirel.wallet.presentation.view.account.MyPageViewModel.NavigationEvent.DoneEvent) {
            // Nickname editing is started for a result through settingResultLauncher, with no
            // extras.
            final ActivityResultLauncher launcher2 = page.settingResultLauncher;
            launcher2.launch(new Intent(page, NicknameSettingActivity.class));
        } else if (navigationEvent instanceof jp.elrirel.wallet.presentation.view.account.MyPageViewModel.NavigationEvent.CancelEvent) {
            final kotlin.Pair state = page.getViewModel().combinedState.getValue();
            if (state != null) {
                final User user;
                {
                    user = (User) state.getFirst();
                    if (user != null) {
                        // The user's verified flag is passed to the about screen; nothing opens
                        // unless a user is loaded.
                        final boolean cancelEvent = user.isVerified();
                        Intent intent = new Intent(page, AppAboutActivity.class);
                        intent.putExtra("EXTRA_TAG", cancelEvent);
                        page.startActivity(intent);
                    }
                }
            }
        } else if (navigationEvent instanceof MyPageViewModel.NavigationEvent.DismissEvent) {
            // Opens a fixed help page with an implicit ACTION_VIEW intent; startActivity throws
            // ActivityNotFoundException if no app can handle it.
            page.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://faq.example/help/qa.html")));
        } else if (navigationEvent instanceof MyPageViewModel.NavigationEvent.CloseEvent) {
            // Account quitting uses pincodeResultLauncher; an event type that matches none of
            // these branches is ignored.
            final ActivityResultLauncher launcher3 = page.pincodeResultLauncher;
            launcher3.launch(new Intent(page, QuitAccountActivity.class));
        }
    }
}
