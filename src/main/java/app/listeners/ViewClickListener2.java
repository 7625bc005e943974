/*
 * Routes a view click to one of many screens. The constructor stores an action index and an owner
 * object, and onClick casts the owner to the type that index expects before running that screen's
 * click behaviour. Cases either close or dismiss the owner, open a confirmation dialog whose
 * positive action is a separate class, show a loading dialog and launch a coroutine on the owner's
 * view model with text read from its binding, or navigate. The action and owner type must match: a
 * mismatched owner fails with ClassCastException at the cast, and any index outside 0 to 28 falls
 * to the default, which expects a ListContentBinding.
 */
package app.listeners;

import androidx.navigation.Navigation;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;

import app.account.modify.ModifyEmailCoroutine;
import app.account.password.ResetPasswordCoroutine;
import app.auth.ui.LoginAuthenticationFragment;
import app.auth.ui.LoginFragment;
import app.auth.ui.ResendAuthCodeClick;
import app.clubmember.ActionClubMemberListToClubMemberDetail;
import app.common.KeyUtils;
import coroutines.CoroutineLauncher;
import app.databinding.AbstractWebToolbarBinding;
import app.databinding.InputFieldBinding;
import app.databinding.InputFormBinding3;
import app.databinding.InputFormBinding4;
import app.databinding.InputFormBinding6;
import app.databinding.ListContentBinding;
import app.databinding.RefreshListBinding;
import app.coupon.acquisition.ResetDetailAction;
import app.dialog.ErrorDialog;
import app.drawing.ui.FinishDrawingApplyAction;
import app.listeners2.UserAccountAttentionCoroutine;
import app.util.Logger2;
import app.model.LoginAuthentication;
import app.nickname.NicknameSaveCoroutine;
import paymentbalance.PaymentBalanceDetailRow;
import phoneauth.RegisterPhoneNumberAction;
import phoneauth.VerifyAction;
import app.platform.Email;
import app.util.NavControllerProvider;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.ClubMember;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.about.CustomWebViewActivity;
import jp.elrirel.wallet.presentation.view.about.RegisteredTrademarkActivity;
import jp.elrirel.wallet.presentation.view.account.UserAccountAttentionActivity;
import jp.elrirel.wallet.presentation.view.account.UserAccountAttentionViewModel;
import jp.elrirel.wallet.presentation.view.account.login.LoginActivity;
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel;
import jp.elrirel.wallet.presentation.view.account.modify.ModifyEmailFragment;
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyActivity;
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyFragment;
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyViewModel;
import jp.elrirel.wallet.presentation.view.account.nickname.NicknameSettingActivity;
import jp.elrirel.wallet.presentation.view.account.nickname.NicknameViewModel;
import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingActivity;
import jp.elrirel.wallet.presentation.view.account.password.ReSettingPasswordActivity;
import jp.elrirel.wallet.presentation.view.account.password.ResetPasswordActivity;
import jp.elrirel.wallet.presentation.view.account.password.ResetPasswordViewModel;
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthTutorialFragment;
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthViewModel;
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneCallFragment;
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneNumberRegisterCompleteFragment;
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneNumberRegisterFragment;
import jp.elrirel.wallet.presentation.view.clubmember.ClubMemberActivity;
import jp.elrirel.wallet.presentation.view.clubmember.ClubMemberListFragment;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity;
import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListActivity;
import jp.elrirel.wallet.presentation.view.coupon.use.CouponUseActivity;
import jp.elrirel.wallet.presentation.view.drawingapply.DrawingApplyWebViewActivity;
import jp.elrirel.wallet.presentation.view.health.HealthCareDescriptionFragment;
import jp.elrirel.wallet.presentation.view.health.HealthCareInputBaseInfoFragment;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment;
import jp.elrirel.wallet.service.GoogleFit;

// Shared click listener; the action index selects which owner type is handled.
public final class ViewClickListener2 implements View.OnClickListener {
    /**
     * Chooses the switch case; 0 to 28 each expect a fixed owner type, and every other value
     * reaches the default branch.
     */
    public final int action;
    /**
     * Has no type check before the cast, so its runtime type must be exactly what the chosen case
     * casts to.
     */
    public final Object owner;

    public ViewClickListener2(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return or throw, so no case falls through into the next one.
        switch (this.action) {
            // Cases 0 and 1 only dismiss their bottom sheet.
            case 0:
                LabelSelectionBottomSheet labelSelectionBottomSheet = (LabelSelectionBottomSheet) this.owner;
                sg.i_2.e("this$0", labelSelectionBottomSheet);
                labelSelectionBottomSheet.dismiss();
                return;
            case 1:
                ReloadSelectionBottomSheet reloadSelectionBottomSheet = (ReloadSelectionBottomSheet) this.owner;
                sg.i_2.e("this$0", reloadSelectionBottomSheet);
                reloadSelectionBottomSheet.dismiss();
                return;
            // Runs the row's detail callback when one is set; a null callback makes the click do
            // nothing.
            case 2:
                PaymentBalanceDetailRow paymentBalanceDetailRow = (PaymentBalanceDetailRow) this.owner;
                int rowViewType = PaymentBalanceDetailRow.viewType;
                sg.i_2.e("this$0", paymentBalanceDetailRow);
                Function0<Unit> onDetailClick = paymentBalanceDetailRow.getOnDetailClick();
                if (onDetailClick != null) {
                    onDetailClick.invoke();
                    return;
                }
                return;
            // Steps the web view back one page. A null binding reaches sg.i_2.k and then throw
            // null, so the click fails rather than being ignored.
            case 3:
                CustomWebViewActivity customWebViewActivity = (CustomWebViewActivity) this.owner;
                sg.i_2.e("this$0", customWebViewActivity);
                AbstractWebToolbarBinding abstractWebToolbarBinding = customWebViewActivity.binding;
                if (abstractWebToolbarBinding != null) {
                    abstractWebToolbarBinding.webView.goBack();
                    return;
                } else {
                    sg.i_2.k("binding");
                    throw null;
                }
            // Cases 4, 12, 13 and 19 only finish their activity.
            case 4:
                RegisteredTrademarkActivity registeredTrademarkActivity = (RegisteredTrademarkActivity) this.owner;
                sg.i_2.e("this$0", registeredTrademarkActivity);
                registeredTrademarkActivity.finish();
                return;
            // Shows the loading dialog, logs a fixed message, then launches
            // UserAccountAttentionCoroutine on the activity's view model.
            case 5:
                UserAccountAttentionActivity userAccountAttentionActivity = (UserAccountAttentionActivity) this.owner;
                sg.i_2.e("this$0", userAccountAttentionActivity);
                ((LoadingDialog) userAccountAttentionActivity.getActionHandler()).show();
                UserAccountAttentionViewModel userAccountAttentionViewModel = (UserAccountAttentionViewModel) userAccountAttentionActivity.getViewModel();
                Logger2.log("初回起動時のアカウント設定手順画面 トップ遷移前のリフレッシュ実行", new Object[0]);
                CoroutineLauncher.launch(userAccountAttentionViewModel, null, new UserAccountAttentionCoroutine(userAccountAttentionViewModel, null), 3);
                return;
            // Delegates to showCloseConfirm rather than finishing the login screen directly.
            case 6:
                LoginActivity loginActivity = (LoginActivity) this.owner;
                sg.i_2.e("this$0", loginActivity);
                loginActivity.showCloseConfirm();
                return;
            // Builds a warning dialog whose message is formatted with the stored login's email
            // value; checkNotNull throws if loginAuthentication is null. The dialog also shows a
            // negative button, and confirming runs ResendAuthCodeClick.
            case 7:
                LoginAuthenticationFragment loginAuthenticationFragment = (LoginAuthenticationFragment) this.owner;
                sg.i_2.e("this$0", loginAuthenticationFragment);
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(loginAuthenticationFragment.requireActivity());
                Object[] objArr = new Object[1];
                LoginAuthentication loginAuthentication = loginAuthenticationFragment.loginAuthentication;
                kotlin.jvm.internal.Intrinsics.checkNotNull(loginAuthentication);
                objArr[0] = loginAuthentication.getEmail().value;
                errorDialogBuilder.setFormattedMessage(R.string.login_auth_resend_warning_message, objArr);
                errorDialogBuilder.hasNegativeButton = true;
                errorDialogBuilder.positiveAction = new ResendAuthCodeClick(loginAuthenticationFragment);
                errorDialogBuilder.show();
                return;
            // Posts NavigateEvent to the view model instead of navigating here, so navigation is
            // left to whatever observes that event.
            case 8:
                LoginFragment loginFragment = (LoginFragment) this.owner;
                int loginFragmentFlag = LoginFragment.defaultFlag;
                sg.i_2.e("this$0", loginFragment);
                loginFragment.getViewModel().postEvent(LoginViewModel.LoginEvent.NavigateEvent.INSTANCE);
                return;
            // Shows the loading dialog before the binding null check, so a null binding throws
            // with the dialog already visible. Otherwise the field text passes through
            // String.valueOf, where null text becomes the string "null", and is wrapped in Email
            // for ModifyEmailCoroutine.
            case 9:
                ModifyEmailFragment modifyEmailFragment = (ModifyEmailFragment) this.owner;
                sg.i_2.e("this$0", modifyEmailFragment);
                ((LoadingDialog) ((UserAccountModifyActivity) modifyEmailFragment.parentActivity.getValue()).getPresenter()).show();
                UserAccountModifyViewModel userAccountModifyViewModel = (UserAccountModifyViewModel) modifyEmailFragment.getViewModel();
                InputFieldBinding inputFieldBinding = modifyEmailFragment.binding;
                if (inputFieldBinding == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                Email email = new Email(String.valueOf(inputFieldBinding.editEmail.getText()));
                CoroutineLauncher.launch(userAccountModifyViewModel, null, new ModifyEmailCoroutine(userAccountModifyViewModel, email, null), 3);
                return;
            // Navigates by the action_to_modify_password action with empty arguments, using the
            // fragment's NavController.
            case 10:
                UserAccountModifyFragment userAccountModifyFragment = (UserAccountModifyFragment) this.owner;
                sg.i_2.e("this$0", userAccountModifyFragment);
                KeyUtils.navigateWithEmptyArgs(NavControllerProvider.getNavController(userAccountModifyFragment), R.id.action_to_modify_password);
                return;
            // Follows the email case: it shows the dialog taken from lazyTextWatcherFactory, then
            // launches NicknameSaveCoroutine with the input text. A null binding throws after the
            // dialog is already shown.
            case 11:
                NicknameSettingActivity nicknameSettingActivity = (NicknameSettingActivity) this.owner;
                sg.i_2.e("this$0", nicknameSettingActivity);
                ((LoadingDialog) nicknameSettingActivity.lazyTextWatcherFactory.getValue()).show();
                NicknameViewModel viewModel = nicknameSettingActivity.getViewModel();
                InputFormBinding6 inputFormBinding6 = nicknameSettingActivity.binding;
                if (inputFormBinding6 != null) {
                    CoroutineLauncher.launch(viewModel, null, new NicknameSaveCoroutine(viewModel, String.valueOf(inputFormBinding6.inputText.getText()), null), 3);
                    return;
                } else {
                    sg.i_2.k("binding");
                    throw null;
                }
            case 12:
                PasswordSettingActivity passwordSettingActivity = (PasswordSettingActivity) this.owner;
                sg.i_2.e("this$0", passwordSettingActivity);
                passwordSettingActivity.finish();
                return;
            case 13:
                ReSettingPasswordActivity reSettingPasswordActivity = (ReSettingPasswordActivity) this.owner;
                sg.i_2.e("this$0", reSettingPasswordActivity);
                reSettingPasswordActivity.finish();
                return;
            // Wraps the input text in Email and starts ResetPasswordCoroutine, after showing the
            // dialog held in helperLazy; a null binding throws after the dialog is shown.
            case 14:
                ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) this.owner;
                sg.i_2.e("this$0", resetPasswordActivity);
                ((LoadingDialog) resetPasswordActivity.helperLazy.getValue()).show();
                ResetPasswordViewModel resetPasswordViewModel = (ResetPasswordViewModel) resetPasswordActivity.getViewModel();
                InputFormBinding3 inputFormBinding3 = resetPasswordActivity.binding;
                if (inputFormBinding3 == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                Email email2 = new Email(String.valueOf(inputFormBinding3.inputText.getText()));
                CoroutineLauncher.launch(resetPasswordViewModel, null, new ResetPasswordCoroutine(resetPasswordViewModel, email2, null), 3);
                return;
            // Opens the help page in whatever app handles ACTION_VIEW. The URI comes from sg.i_2.j
            // applied to a fixed base address and the help_link_phone_auth string, and
            // startActivity throws ActivityNotFoundException if no app can handle it.
            case 15:
                PhoneAuthTutorialFragment phoneAuthTutorialFragment = (PhoneAuthTutorialFragment) this.owner;
                int tutorialCode = PhoneAuthTutorialFragment.defaultCode;
                sg.i_2.e("this$0", phoneAuthTutorialFragment);
                phoneAuthTutorialFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sg.i_2.j("https://app-help.example/help/qa.html", phoneAuthTutorialFragment.getString(R.string.help_link_phone_auth)))));
                return;
            // Shows the loading dialog and calls setEnabled(false) before launching VerifyAction.
            // VerifyAction is told whether the shared transaction type is PHONE_AUTH_FROM_LOGIN;
            // any other type, null included, gives false.
            case 16:
                PhoneCallFragment phoneCallFragment = (PhoneCallFragment) this.owner;
                sg.i_2.e("this$0", phoneCallFragment);
                phoneCallFragment.getLoadingDialog().show();
                PhoneAuthViewModel viewModel2 = phoneCallFragment.getViewModel();
                boolean fromLogin = phoneCallFragment.getSharedViewModel().getTransactionType() == TransactionType.PHONE_AUTH_FROM_LOGIN;
                viewModel2.setEnabled(false);
                CoroutineLauncher.launch(viewModel2, null, new VerifyAction(fromLogin, viewModel2, null), 3);
                return;
            // With nothing below this screen on the nav back stack, navigates forward by
            // action_call_to_register; otherwise pops back to the previous screen.
            case 17:
                PhoneNumberRegisterCompleteFragment phoneNumberRegisterCompleteFragment = (PhoneNumberRegisterCompleteFragment) this.owner;
                sg.i_2.e("this$0", phoneNumberRegisterCompleteFragment);
                NavController navController = NavControllerProvider.getNavController(phoneNumberRegisterCompleteFragment);
                if (navController.getPreviousBackStackEntry() == null) {
                    KeyUtils.navigateWithEmptyArgs(navController, R.id.action_call_to_register);
                    return;
                } else {
                    navController.popBackStack();
                    return;
                }
            // Launches RegisterPhoneNumberAction with the typed number. As in case 9, the dialog
            // is shown before the binding null check.
            case 18:
                PhoneNumberRegisterFragment phoneNumberRegisterFragment = (PhoneNumberRegisterFragment) this.owner;
                sg.i_2.e("this$0", phoneNumberRegisterFragment);
                ((LoadingDialog) phoneNumberRegisterFragment.loadingDialogLazy.getValue()).show();
                PhoneAuthViewModel viewModel3 = phoneNumberRegisterFragment.getViewModel();
                InputFormBinding4 inputFormBinding4 = phoneNumberRegisterFragment.binding;
                if (inputFormBinding4 != null) {
                    CoroutineLauncher.launch(viewModel3, null, new RegisterPhoneNumberAction(viewModel3, String.valueOf(inputFormBinding4.inputText.getText()), null), 3);
                    return;
                } else {
                    sg.i_2.k("binding");
                    throw null;
                }
            case 19:
                ClubMemberActivity clubMemberActivity = (ClubMemberActivity) this.owner;
                sg.i_2.e("this$0", clubMemberActivity);
                clubMemberActivity.finish();
                return;
            // Looks up the NavController from the clicked view, which therefore must sit inside a
            // navigation host, or Navigation throws. It then navigates to the member detail with
            // this item's ClubMember.
            case 20:
                ClubMemberListFragment.ClubMemberItem clubMemberItem = (ClubMemberListFragment.ClubMemberItem) this.owner;
                sg.i_2.e("this$0", clubMemberItem);
                sg.i_2.d("it", view);
                NavController findNavController = Navigation.findNavController(view);
                ClubMember clubMember = clubMemberItem.clubMember;
                sg.i_2.e("clubMember", clubMember);
                findNavController.navigate(new ActionClubMemberListToClubMemberDetail(clubMember));
                return;
            // Asks for confirmation before going back to input; only the positive button runs
            // ResetDetailAction.
            case 21:
                CouponAcquisitionBalanceDetailFragment couponAcquisitionBalanceDetailFragment = (CouponAcquisitionBalanceDetailFragment) this.owner;
                sg.i_2.e("this$0", couponAcquisitionBalanceDetailFragment);
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder2 = new ErrorDialog.ErrorDialogBuilder(couponAcquisitionBalanceDetailFragment.requireContext());
                errorDialogBuilder2.setMessageRes(R.string.payment_balance_detail_back_to_input_dialog_message);
                errorDialogBuilder2.hasNegativeButton = true;
                errorDialogBuilder2.positiveAction = new ResetDetailAction(couponAcquisitionBalanceDetailFragment);
                errorDialogBuilder2.show();
                return;
            // A missing transaction type or COUPON_FROM_PAYMENT_QR goes through the close dialog,
            // and any other type finishes at once; transactionTypeLazy is read up to twice.
            case 22:
                CouponDetailActivity couponDetailActivity = (CouponDetailActivity) this.owner;
                sg.i_2.e("this$0", couponDetailActivity);
                if (couponDetailActivity.transactionTypeLazy.getValue() == null || couponDetailActivity.transactionTypeLazy.getValue() == TransactionType.COUPON_FROM_PAYMENT_QR) {
                    couponDetailActivity.showCloseDialog();
                    return;
                } else {
                    couponDetailActivity.finish();
                    return;
                }
            // Starts the coupon detail screen for a result, passing the clicked coupon's id and
            // TransactionType.COUPON with the adapter's activity and launcher.
            case 23:
                PublicCouponListActivity.CouponListAdapter couponClickAction = (PublicCouponListActivity.CouponListAdapter) this.owner;
                sg.i_2.e("this$0", couponClickAction);
                CouponDetailActivity.Launcher.startForResult(couponClickAction.getActivity(), couponClickAction.getCoupon().getId(), TransactionType.COUPON, null, couponClickAction.getLauncher());
                return;
            // Always goes through the close dialog, whatever the coupon state.
            case 24:
                CouponUseActivity couponUseActivity = (CouponUseActivity) this.owner;
                sg.i_2.e("this$0", couponUseActivity);
                couponUseActivity.showCloseDialog();
                return;
            // Asks for confirmation before closing the drawing web view; FinishDrawingApplyAction
            // runs only on the positive button.
            case 25:
                DrawingApplyWebViewActivity drawingApplyWebViewActivity = (DrawingApplyWebViewActivity) this.owner;
                sg.i_2.e("this$0", drawingApplyWebViewActivity);
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder3 = new ErrorDialog.ErrorDialogBuilder(drawingApplyWebViewActivity);
                errorDialogBuilder3.setMessageRes(R.string.web_view_drawing_apply_close_confirm_message);
                errorDialogBuilder3.positiveAction = new FinishDrawingApplyAction(drawingApplyWebViewActivity);
                errorDialogBuilder3.hasNegativeButton = true;
                errorDialogBuilder3.show();
                return;
            // If scopes are not yet granted, starts sign-in from the activity; if they are
            // granted, it calls onSignInSuccess directly and skips sign-in.
            case 26:
                HealthCareDescriptionFragment healthCareDescriptionFragment = (HealthCareDescriptionFragment) this.owner;
                sg.i_2.e("this$0", healthCareDescriptionFragment);
                if (!((GoogleFit) healthCareDescriptionFragment.googleFitLazy.getValue()).hasGrantedScopes(healthCareDescriptionFragment.requireContext())) {
                    ((GoogleFit) healthCareDescriptionFragment.googleFitLazy.getValue()).startSignIn(healthCareDescriptionFragment.requireActivity());
                    return;
                } else {
                    ((GoogleFit) healthCareDescriptionFragment.googleFitLazy.getValue()).onSignInSuccess(healthCareDescriptionFragment.requireContext());
                    return;
                }
            // Only opens the date picker; any chosen value is handled by the fragment.
            case 27:
                HealthCareInputBaseInfoFragment healthCareInputBaseInfoFragment = (HealthCareInputBaseInfoFragment) this.owner;
                sg.i_2.e("this$0", healthCareInputBaseInfoFragment);
                healthCareInputBaseInfoFragment.showDatePicker();
                return;
            // Shows the progress bar (visibility 0 is View.VISIBLE) and asks the view model to
            // find data for the fragment's current date-time. A null binding throws before either
            // step.
            case 28:
                TransactionHistoryFragment transactionHistoryFragment = (TransactionHistoryFragment) this.owner;
                sg.i_2.e("this$0", transactionHistoryFragment);
                RefreshListBinding refreshListBinding = transactionHistoryFragment.binding;
                if (refreshListBinding == null) {
                    sg.i_2.k("binding");
                    throw null;
                }
                View progressBar = refreshListBinding.progressBar;
                sg.i_2.d("binding.progressbar", progressBar);
                progressBar.setVisibility(0);
                transactionHistoryFragment.getViewModel().find(transactionHistoryFragment.getDateTime());
                return;
            // Toggles the list. When its visibility is 0 (View.VISIBLE), it sets 8 (View.GONE) and
            // a down arrow; any other state, such as INVISIBLE (4), counts as hidden, so the list
            // is shown with an up arrow.
            default:
                ListContentBinding listContentBinding = (ListContentBinding) this.owner;
                sg.i_2.e("$viewBinding", listContentBinding);
                View locationList = listContentBinding.listView;
                sg.i_2.d("viewBinding.locationList", locationList);
                boolean listVisible = locationList.getVisibility() == 0;
                if (listVisible) {
                    listContentBinding.iconView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_arrow_down));
                    View hiddenList = listContentBinding.listView;
                    sg.i_2.d("viewBinding.locationList", hiddenList);
                    hiddenList.setVisibility(8);
                    return;
                }
                listContentBinding.iconView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_arrow_up));
                View shownList = listContentBinding.listView;
                sg.i_2.d("viewBinding.locationList", shownList);
                shownList.setVisibility(0);
                return;
        }
    }
}
