/*
 * Dispatches click events for many unrelated screens through one listener: the constructor stores
 * an integer kind and a target object, and onClick casts the target to the type that kind expects
 * and runs that screen's action. Actions fall into a few patterns: finishing an activity,
 * navigating with a NavController, opening an intent or confirmation dialog, toggling views, or
 * reading form fields and passing the values to a coroutine on the screen's view model. Screen
 * state is read at click time rather than captured, so each click sees the current bindings,
 * arguments and selections. Kind and target must match, or the cast in onClick fails.
 */
package app.listeners2;

import androidx.navigation.Navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.account.modify.ChangePasswordCoroutine;
import app.attribute.ui.SaveUserAttributeCoroutine;
import app.auth.ui.AuthCodeSecondStep;
import app.auth.ui.LoginAuthenticationFragment;
import app.auth.ui.LoginFragment;
import app.auth.ui.PhoneRegisteredCheck;
import checks.NullChecks;
import coroutines.CoroutineLauncher;
import coupon.ui.HoldingCouponsFragment;
import app.coupondetail.ResetStateAction;
import app.databinding.ChartScreenBinding;
import app.databinding.FormToolbarBinding;
import app.databinding.InputFormBinding2;
import app.databinding.InputFormBinding5;
import app.databinding.PasswordFormBinding;
import app.databinding.RegistrationFormBinding2;
import app.databinding.SearchTabBinding;
import app.databinding.SixInputBinding;
import app.dialog.ErrorDialog;
import app.handlers.DetailToInputNavigation;
import app.healthcare.RegisterHealthCare;
import app.wallet.integration.AnalyticsLogger;
import app.listeners.LoadingDialog;
import app.util.Logger2;
import app.merchant.search.SearchType;
import app.model.LoginAuthentication;
import navigation.NavControllerUtil;
import app.platform.ClientInfo;
import app.platform.Email;
import app.util.NavControllerProvider;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.about.WebViewActivity;
import jp.elrirel.wallet.presentation.view.account.MyPageActivity;
import jp.elrirel.wallet.presentation.view.account.attribute.UserAttributeRegisterActivity;
import jp.elrirel.wallet.presentation.view.account.attribute.UserAttributeViewModel;
import jp.elrirel.wallet.presentation.view.account.login.LoginViewModel;
import jp.elrirel.wallet.presentation.view.account.modify.ModifyPasswordFragment;
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyFragment;
import jp.elrirel.wallet.presentation.view.account.modify.UserAccountModifyViewModel;
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneAuthCompleteFragment;
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneCallFragment;
import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneNumberRegisterCompleteFragment;
import jp.elrirel.wallet.presentation.view.account.quit.QuitAccountActivity;
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionInputFragment;
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity;
import jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsActivity;
import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListActivity;
import jp.elrirel.wallet.presentation.view.health.HealthCareActivity;
import jp.elrirel.wallet.presentation.view.health.HealthCareDescriptionFragment;
import jp.elrirel.wallet.presentation.view.health.HealthCareInputBaseInfoFragment;
import jp.elrirel.wallet.presentation.view.health.HealthCareViewModel;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryChartFragment;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelSelectFragment;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel;
import jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryActivity;
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchTopFragment;
import jp.elrirel.wallet.presentation.view.mynumber.MyNumberPointInfoActivity;
import jp.elrirel.wallet.presentation.view.mynumber.MyNumberPointTutorialActivity;
import jp.elrirel.wallet.presentation.view.payment.PaymentBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.payment.PaymentConfirmFragment;
import jp.elrirel.wallet.presentation.view.payment.PaymentInputFragment;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentActivity;

/** Shared click listener; {@code kind} selects which screen action runs on {@code target}. */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; each value from 0 to 28 has its own case, and any other
     * value, including a negative one, falls to the default branch, which expects a
     * UrlPaymentActivity.
     */
    public final int kind;
    /**
     * The object the action works on, usually the owning activity or fragment, but for some kinds
     * a list item or a Snackbar; its runtime type must be the one the kind's branch casts to, or
     * onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Neither argument is checked here; a mismatched or null target only fails later, when the
     * view is clicked and the branch casts and null-checks it.
     */
    public ViewClickHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The clicked view itself is used only by the branches that look up a NavController from it
     * (kinds 10, 20 and 28); the others work entirely through the stored target.
     */
    @Override
    public final void onClick(View view) {
        // Copied to a local once so every branch casts the same reference; the field is final, so
        // this value cannot change between clicks.
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Kinds 0, 15, 21 and the default all do nothing but finish their activity, so the
                // button acts like a close or back control.
                MyPageActivity myPageActivity = (MyPageActivity) obj;
                NullChecks.checkParameterNotNull("this$0", myPageActivity);
                myPageActivity.finish();
                return;
            case 1:
                UserAttributeRegisterActivity userAttributeRegisterActivity = (UserAttributeRegisterActivity) obj;
                NullChecks.checkParameterNotNull("this$0", userAttributeRegisterActivity);
                ((LoadingDialog) userAttributeRegisterActivity.getHelper()).show();
                // The loading indicator is already showing before any field is read, so it appears
                // at once when the user taps save.
                UserAttributeViewModel userAttributeViewModel = (UserAttributeViewModel) userAttributeRegisterActivity.getViewModel();
                InputFormBinding5 inputFormBinding5 = userAttributeRegisterActivity.binding;
                // The throw null after throwUninitialized ends the branch, so an unset binding
                // never reaches the field reads below; the same guard is repeated before each
                // binding read in this method.
                if (inputFormBinding5 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                String phoneText = String.valueOf(inputFormBinding5.phoneInput.getText());
                InputFormBinding5 inputFormBinding52 = userAttributeRegisterActivity.binding;
                if (inputFormBinding52 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                String codeText = String.valueOf(inputFormBinding52.codeInput.getText());
                InputFormBinding5 inputFormBinding53 = userAttributeRegisterActivity.binding;
                if (inputFormBinding53 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                String genderStr = inputFormBinding53.dropdownInput.getText().toString();
                NullChecks.checkParameterNotNull("genderStr", genderStr);
                // Gender is encoded by comparing the dropdown text against the localized labels:
                // the male label gives 1, the female label gives 2, and any other text, including
                // an empty selection, gives 3.
                int gender = NullChecks.areEqual(genderStr, userAttributeRegisterActivity.getString(R.string.gender_male))
                        ? 1
                        : NullChecks.areEqual(genderStr, userAttributeRegisterActivity.getString(R.string.gender_female)) ? 2 : 3;
                // Year and month come from fields the activity keeps from its own picker, not from
                // the binding, so they hold whatever was last selected there.
                int year = userAttributeRegisterActivity.selectedYear;
                int month = userAttributeRegisterActivity.selectedMonth;
                // All form values are read on the main thread first; the coroutine receives plain
                // strings and ints, not the views.
                CoroutineLauncher.launch(userAttributeViewModel, null,
                        new SaveUserAttributeCoroutine(userAttributeViewModel, phoneText, codeText, gender, year, month, null), 3);
                return;
            case 2:
                LoginAuthenticationFragment loginAuthenticationFragment = (LoginAuthenticationFragment) obj;
                NullChecks.checkParameterNotNull("this$0", loginAuthenticationFragment);
                // The binding is read six times, once per digit field, and each read has its own
                // null guard before the format call below uses it.
                SixInputBinding sixInputBinding = loginAuthenticationFragment.binding;
                if (sixInputBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                SixInputBinding sixInputBinding2 = loginAuthenticationFragment.binding;
                if (sixInputBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                SixInputBinding sixInputBinding3 = loginAuthenticationFragment.binding;
                if (sixInputBinding3 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                SixInputBinding sixInputBinding4 = loginAuthenticationFragment.binding;
                if (sixInputBinding4 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                SixInputBinding sixInputBinding5 = loginAuthenticationFragment.binding;
                if (sixInputBinding5 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                SixInputBinding sixInputBinding6 = loginAuthenticationFragment.binding;
                if (sixInputBinding6 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The code is built from the six digit fields in order, authCode1 through authCode6. For
                // example, fields "1","2","3","4","5","6" give "123456". An empty field
                // contributes nothing, so the result can be shorter than six characters.
                String authCode = String.format("%s%s%s%s%s%s", Arrays.copyOf(new Object[]{sixInputBinding.authCode1.getText(), sixInputBinding2.authCode2.getText(), sixInputBinding3.authCode3.getText(), sixInputBinding4.authCode4.getText(), sixInputBinding5.authCode5.getText(), sixInputBinding6.authCode6.getText()}, 6));
                NullChecks.checkExpressionNotNull("format(format, *args)", authCode);
                // the code itself is masked so it never reaches the log
                Logger2.log("認証コード " + "******" + " で処理実行");
                // The indicator is shown before the coroutine starts, so it is visible for the
                // whole second authentication step.
                loginAuthenticationFragment.getService().show();
                LoginViewModel viewModel = loginAuthenticationFragment.getViewModel();
                LoginAuthentication loginAuthentication = loginAuthenticationFragment.loginAuthentication;
                // loginAuthentication holds the first step's result and must be set before this
                // button is usable; checkNotNull stops the click if it is not.
                NullChecks.checkNotNull(loginAuthentication);
                // AuthCodeSecondStep pairs the earlier authentication object with the entered
                // code, so both steps' data reach the view model together.
                CoroutineLauncher.launch(viewModel, null, new AuthCodeSecondStep(viewModel, loginAuthentication, authCode, null), 3);
                return;
            case 3:
                LoginFragment loginFragment = (LoginFragment) obj;
                // The static flag is read but not used in this branch.
                int loginFlag = LoginFragment.defaultFlag;
                NullChecks.checkParameterNotNull("this$0", loginFragment);
                loginFragment.getLazyHelper().show();
                LoginViewModel loginViewModel = loginFragment.getViewModel();
                RegistrationFormBinding2 registrationFormBinding2 = loginFragment.binding;
                if (registrationFormBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The Email value wraps the text of passwordInput and the ClientInfo below wraps
                // confirmInput; the wrapper types decide how the view model treats them,
                // regardless of the field names.
                Email email = new Email(String.valueOf(registrationFormBinding2.passwordInput.getText()));
                RegistrationFormBinding2 registrationFormBinding22 = loginFragment.binding;
                if (registrationFormBinding22 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ClientInfo clientInfo = new ClientInfo(String.valueOf(registrationFormBinding22.confirmInput.getText()));
                // The view model's loading value selects the path: true runs the
                // phone-registration check coroutine, false calls login directly, and a null
                // value, for example before the value is first set, runs neither, although the
                // helper was already shown above.
                Boolean booleanVal = (Boolean) loginViewModel.getLoading().getValue();
                if (booleanVal != null) {
                    if (booleanVal.booleanValue()) {
                        CoroutineLauncher.launch(loginViewModel, null, new PhoneRegisteredCheck(loginViewModel, email, clientInfo, null), 3);
                    } else {
                        loginViewModel.login(email, clientInfo);
                    }
                }
                return;
            case 4:
                ModifyPasswordFragment modifyPasswordFragment = (ModifyPasswordFragment) obj;
                NullChecks.checkParameterNotNull("this$0", modifyPasswordFragment);
                // Unlike kinds 1 and 2, no loading indicator is shown here before the password
                // change is launched.
                UserAccountModifyViewModel userAccountModifyViewModel = (UserAccountModifyViewModel) modifyPasswordFragment.getViewModel();
                PasswordFormBinding passwordFormBinding = modifyPasswordFragment.binding;
                if (passwordFormBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The first ClientInfo is built from codeInput and the second from nameInput, and
                // they are passed to ChangePasswordCoroutine in that order.
                ClientInfo clientInfo2 = new ClientInfo(String.valueOf(passwordFormBinding.codeInput.getText()));
                PasswordFormBinding passwordFormBinding2 = modifyPasswordFragment.binding;
                if (passwordFormBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                CoroutineLauncher.launch(userAccountModifyViewModel, null, new ChangePasswordCoroutine(userAccountModifyViewModel, clientInfo2,
                        new ClientInfo(String.valueOf(passwordFormBinding2.nameInput.getText())), null), 3);
                return;
            case 5:
                UserAccountModifyFragment userAccountModifyFragment = (UserAccountModifyFragment) obj;
                NullChecks.checkParameterNotNull("this$0", userAccountModifyFragment);
                // The NavController is looked up from the fragment at click time, so the action
                // runs on whatever graph hosts the fragment then.
                NavControllerUtil.navigateWithEmptyArgs(NavControllerProvider.findNavController(userAccountModifyFragment), R.id.action_to_modify_email);
                return;
            case 6:
                PhoneAuthCompleteFragment phoneAuthCompleteFragment = (PhoneAuthCompleteFragment) obj;
                int authCompleteCode = PhoneAuthCompleteFragment.defaultCode;
                NullChecks.checkParameterNotNull("this$0", phoneAuthCompleteFragment);
                Activity activity = phoneAuthCompleteFragment.requireActivity();
                // A result code of -1 is Activity.RESULT_OK; it is set before finish so the
                // activity that started this flow receives success when control returns to it.
                activity.setResult(-1);
                activity.finish();
                return;
            case 7:
                PhoneCallFragment phoneCallFragment = (PhoneCallFragment) obj;
                NullChecks.checkParameterNotNull("this$0", phoneCallFragment);
                // The page opens through an ACTION_VIEW intent, so the system picks the app that
                // handles the link, and the user leaves this app's screens.
                phoneCallFragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://tayori.com/q/app-faq/tag/61040/")));
                return;
            case 8:
                PhoneNumberRegisterCompleteFragment phoneNumberRegisterCompleteFragment = (PhoneNumberRegisterCompleteFragment) obj;
                NullChecks.checkParameterNotNull("this$0", phoneNumberRegisterCompleteFragment);
                NavController navController = NavControllerProvider.findNavController(phoneNumberRegisterCompleteFragment);
                // The registered number comes from the screen's arguments.
                String str = phoneNumberRegisterCompleteFragment.getArgs().getPhoneNumber();
                NullChecks.checkParameterNotNull("phoneNumber", str);
                // The destination reads "phoneNumber" and "isSamePhone" from this bundle;
                // isSamePhone is always false on this path, marking that the call screen is
                // reached after registering a number.
                Bundle bundle = new Bundle();
                bundle.putString("phoneNumber", str);
                bundle.putBoolean("isSamePhone", false);
                navController.navigate(R.id.action_register_to_call, bundle);
                return;
            case 9:
                QuitAccountActivity quitAccountActivity = (QuitAccountActivity) obj;
                NullChecks.checkParameterNotNull("this$0", quitAccountActivity);
                FormToolbarBinding formToolbarBinding = quitAccountActivity.binding;
                if (formToolbarBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The action button follows the agreement checkbox: each click copies the box's
                // current checked state to the button, so ticking enables it and unticking
                // disables it again.
                formToolbarBinding.actionButton.setEnabled(formToolbarBinding.agreeCheck.isChecked());
                return;
            case 10:
                CouponAcquisitionInputFragment couponAcquisitionInputFragment = (CouponAcquisitionInputFragment) obj;
                NullChecks.checkParameterNotNull("this$0", couponAcquisitionInputFragment);
                NullChecks.checkExpressionNotNull("view", view);
                // Kinds 10 and 28 both navigate with action_input_to_confirm, each using the
                // NavController found from the clicked view, not from the fragment.
                Navigation.findNavController(view).navigate(R.id.action_input_to_confirm, null);
                return;
            case 11:
                CouponDetailActivity couponDetailActivity = (CouponDetailActivity) obj;
                NullChecks.checkParameterNotNull("this$0", couponDetailActivity);
                // Kinds 11 and 26 share one pattern: a dialog with the given message, a negative
                // button to cancel, and a positive action object that does the real work only when
                // confirmed.
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(couponDetailActivity);
                errorDialogBuilder.setFormattedMessage(R.string.coupon_detail_use_confirm_message);
                // The builder's fields are set before show2 is called, so the displayed dialog
                // includes the negative button and the positive action.
                errorDialogBuilder.hasNegativeButton = true;
                errorDialogBuilder.positiveAction = new ResetStateAction(couponDetailActivity);
                errorDialogBuilder.show2();
                return;
            case 12:
                HoldingCouponsActivity holdingCouponsActivity = (HoldingCouponsActivity) obj;
                NullChecks.checkParameterNotNull("this$0", holdingCouponsActivity);
                SearchTabBinding searchTabBinding = holdingCouponsActivity.binding;
                if (searchTabBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                View titleView = searchTabBinding.titleText;
                NullChecks.checkExpressionNotNull("binding.title", titleView);
                // A visibility of 8 is View.GONE, so the title stops taking up layout space, and
                // nothing in this branch shows it again.
                titleView.setVisibility(8);
                return;
            case 13:
                HoldingCouponsFragment.CouponItem couponItem = (HoldingCouponsFragment.CouponItem) obj;
                NullChecks.checkParameterNotNull("this$0", couponItem);
                // The click is passed on to the item, which holds its own click handling.
                couponItem.onItemClick();
                return;
            case 14:
                PublicCouponListActivity publicCouponListActivity = (PublicCouponListActivity) obj;
                NullChecks.checkParameterNotNull("this$0", publicCouponListActivity);
                // An explicit intent to HoldingCouponsActivity; this activity is not finished, so
                // back returns to the public coupon list.
                publicCouponListActivity.startActivity(new Intent(publicCouponListActivity, HoldingCouponsActivity.class));
                return;
            case 15:
                HealthCareActivity healthCareActivity = (HealthCareActivity) obj;
                NullChecks.checkParameterNotNull("this$0", healthCareActivity);
                healthCareActivity.finish();
                return;
            case 16:
                HealthCareDescriptionFragment healthCareDescriptionFragment = (HealthCareDescriptionFragment) obj;
                NullChecks.checkParameterNotNull("this$0", healthCareDescriptionFragment);
                // The localized title is resolved here and passed to the web view screen together
                // with the fixed terms page address.
                String termTitle = healthCareDescriptionFragment.getString(R.string.health_care_term_title);
                NullChecks.checkExpressionNotNull("getString(R.string.health_care_term_title)", termTitle);
                WebViewActivity.Launcher.start(healthCareDescriptionFragment.requireActivity(), termTitle,
                        "https://terms.example/health-care/terms_healthcare.html");
                return;
            case 17:
                HealthCareInputBaseInfoFragment healthCareInputBaseInfoFragment = (HealthCareInputBaseInfoFragment) obj;
                NullChecks.checkParameterNotNull("this$0", healthCareInputBaseInfoFragment);
                // The input dialog is shown only after the form is read. If parsing below fails,
                // the launch never happens.
                InputFormBinding2 inputFormBinding2 = healthCareInputBaseInfoFragment.binding;
                if (inputFormBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // The agreement flag is read as it is, not checked; an unticked box is passed to
                // the coroutine as false, and the click still proceeds.
                boolean agreed = inputFormBinding2.agreeCheck.isChecked();
                Context context = healthCareInputBaseInfoFragment.requireContext();
                InputFormBinding2 inputFormBinding22 = healthCareInputBaseInfoFragment.binding;
                if (inputFormBinding22 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                String genderText = inputFormBinding22.suggestionInput.getText().toString();
                NullChecks.checkParameterNotNull("genderStr", genderText);
                // Same mapping as kind 1, but the labels are resolved through the fragment's
                // context: male text gives 1, female text gives 2, anything else gives 3.
                int healthGender = NullChecks.areEqual(genderText, context.getString(R.string.gender_male)) ? 1
                        : NullChecks.areEqual(genderText, context.getString(R.string.gender_female)) ? 2 : 3;
                InputFormBinding2 inputFormBinding23 = healthCareInputBaseInfoFragment.binding;
                if (inputFormBinding23 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // Both numbers are assigned inside the try; the catch returns, so any code after
                // it runs only when both parsed.
                int firstValue;
                int secondValue;
                try {
                    // Integer.parseInt throws NumberFormatException on empty text, non-digit text
                    // such as "12a", and values beyond the int range such as "99999999999", so any
                    // of these ends the click.
                    firstValue = Integer.parseInt(String.valueOf(inputFormBinding23.passwordInput.getText()));
                    InputFormBinding2 inputFormBinding24 = healthCareInputBaseInfoFragment.binding;
                    if (inputFormBinding24 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    secondValue = Integer.parseInt(String.valueOf(inputFormBinding24.confirmInput.getText()));
                } catch (NumberFormatException e) {
                    // The click is dropped without a message, and because this happens before the
                    // helper is shown, no loading indicator is left on screen.
                    return;
                }
                // Reached only when both numbers parsed, so the indicator and the registration
                // coroutine start together.
                healthCareInputBaseInfoFragment.getInputHelper().show();
                HealthCareViewModel healthCareViewModel = healthCareInputBaseInfoFragment.getViewModel();
                int healthYear = healthCareInputBaseInfoFragment.getSelectedYear();
                int healthMonth = healthCareInputBaseInfoFragment.getSelectedMonth();
                // The arguments are positional: view model, gender, year, month, the agreement
                // flag, then the two parsed numbers.
                CoroutineLauncher.launch(healthCareViewModel, null, new RegisterHealthCare(healthCareViewModel, healthGender, healthYear, healthMonth, agreed, firstValue, secondValue), 3);
                return;
            case 18:
                TransactionHistoryChartFragment transactionHistoryChartFragment = (TransactionHistoryChartFragment) obj;
                NullChecks.checkParameterNotNull("this$0", transactionHistoryChartFragment);
                ChartScreenBinding chartScreenBinding = transactionHistoryChartFragment.binding;
                if (chartScreenBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                View progressBar = chartScreenBinding.progressBar;
                NullChecks.checkExpressionNotNull("binding.progressbar", progressBar);
                // A visibility of 0 is View.VISIBLE; the progress bar is shown and the contents
                // hidden before refresh is called, so the loading state is on screen while new
                // data is requested.
                progressBar.setVisibility(0);
                ChartScreenBinding chartScreenBinding2 = transactionHistoryChartFragment.binding;
                if (chartScreenBinding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                View contents = chartScreenBinding2.summaryView.contents;
                NullChecks.checkExpressionNotNull("binding.errorArea.contents", contents);
                contents.setVisibility(8);
                // refresh is called after the views are switched; whatever handles its result is
                // what restores the contents and hides the progress bar.
                transactionHistoryChartFragment.getViewModel().refresh();
                return;
            case 19:
                ((TransactionHistoryChartFragment.LabelItem) obj).getOnClick().invoke();
                return;
            case 20:
                TransactionHistoryLabelSelectFragment.LabelRowItem labelRowItem = (TransactionHistoryLabelSelectFragment.LabelRowItem) obj;
                NullChecks.checkParameterNotNull("this$0", labelRowItem);
                // The listener gets the chosen label before popBackStack, so the previous screen
                // already has the selection when it is shown again.
                labelRowItem.listener.onSelectLabel(labelRowItem.label);
                NullChecks.checkExpressionNotNull("it", view);
                Navigation.findNavController(view).popBackStack();
                return;
            case 21:
                SimpleTransactionHistoryActivity simpleTransactionHistoryActivity = (SimpleTransactionHistoryActivity) obj;
                NullChecks.checkParameterNotNull("this$0", simpleTransactionHistoryActivity);
                simpleTransactionHistoryActivity.finish();
                return;
            case 22:
                // The target here is the Snackbar itself, so this listener is its own action
                // button and closes the bar it belongs to.
                BaseTransientBottomBar snackbar = (Snackbar) obj;
                NullChecks.checkParameterNotNull("$snackbar", snackbar);
                // Dismissed as a manual dismissal (event 3).
                snackbar.dismiss();
                return;
            case 23:
                MerchantSearchTopFragment merchantSearchTopFragment = (MerchantSearchTopFragment) obj;
                NullChecks.checkParameterNotNull("this$0", merchantSearchTopFragment);
                // The search type is set to FAVORITE first so it is in place in the view model
                // when navigateToSearchResult runs.
                merchantSearchTopFragment.getViewModel().searchType = SearchType.FAVORITE;
                merchantSearchTopFragment.navigateToSearchResult();
                return;
            case 24:
                MyNumberPointInfoActivity myNumberPointInfoActivity = (MyNumberPointInfoActivity) obj;
                NullChecks.checkParameterNotNull("this$0", myNumberPointInfoActivity);
                // The fragment-free activity delegates to its own dialog method instead of
                // finishing directly.
                myNumberPointInfoActivity.showReturnDialog();
                return;
            case 25:
                MyNumberPointTutorialActivity myNumberPointTutorialActivity = (MyNumberPointTutorialActivity) obj;
                NullChecks.checkParameterNotNull("this$0", myNumberPointTutorialActivity);
                myNumberPointTutorialActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
                return;
            case 26:
                PaymentBalanceDetailFragment paymentBalanceDetailFragment = (PaymentBalanceDetailFragment) obj;
                NullChecks.checkParameterNotNull("this$0", paymentBalanceDetailFragment);
                // The dialog uses requireContext, which throws if the fragment is no longer
                // attached when the button is clicked.
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder2 = new ErrorDialog.ErrorDialogBuilder(
                        paymentBalanceDetailFragment.requireContext());
                errorDialogBuilder2.setFormattedMessage(R.string.payment_balance_detail_back_to_input_dialog_message);
                errorDialogBuilder2.hasNegativeButton = true;
                // DetailToInputNavigation receives the fragment, so going back to the input screen
                // happens only when the user confirms.
                errorDialogBuilder2.positiveAction = new DetailToInputNavigation(paymentBalanceDetailFragment);
                errorDialogBuilder2.show2();
                return;
            case 27:
                PaymentConfirmFragment paymentConfirmFragment = (PaymentConfirmFragment) obj;
                NullChecks.checkParameterNotNull("this$0", paymentConfirmFragment);
                paymentConfirmFragment.requireActivity().finish();
                return;
            case 28:
                PaymentInputFragment paymentInputFragment = (PaymentInputFragment) obj;
                NullChecks.checkParameterNotNull("this$0", paymentInputFragment);
                NullChecks.checkExpressionNotNull("view", view);
                // The confirm analytics event is logged only when the amount is not fixed, that
                // is, when the user entered it; navigation below happens in both cases.
                if (!paymentInputFragment.getPaymentViewModel().isAmountFixed()) {
                    AnalyticsLogger analyticsLogger = paymentInputFragment.analytics;
                    if (analyticsLogger == null) {
                        NullChecks.throwUninitialized("analytics");
                        throw null;
                    }
                    // If analytics is unset, throwUninitialized stops the click before navigation,
                    // so a missing logger also blocks moving to the confirm screen.
                    analyticsLogger.logPaymentAmountConfirm();
                }
                // Navigation uses the clicked view to find its NavController, the same action id
                // used by kind 10.
                Navigation.findNavController(view).navigate(R.id.action_input_to_confirm, null);
                return;
            default:
                // Reached for every kind not listed above, so adding a new kind without a matching
                // case sends its target into this cast.
                UrlPaymentActivity urlPaymentActivity = (UrlPaymentActivity) obj;
                NullChecks.checkParameterNotNull("this$0", urlPaymentActivity);
                urlPaymentActivity.finish();
                return;
        }
    }
}
