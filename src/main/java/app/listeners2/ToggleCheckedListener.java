/*
 * Applies a checkbox change to one of five screens chosen by an integer kind, casting target to
 * the class that branch expects. Three branches copy the checked state onto a button's enabled
 * flag. The ticket-acquisition and URL-payment branches start coroutines that apply or cancel
 * point usage. Kind 0 sends a modified copy of the stored AppSetting to a coroutine. The listener
 * holds no state besides its two final fields.
 */
package app.listeners2;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.RegistrationFormBinding2;
import app.databinding.WebAgreementBinding;

import app.model.PaymentAmounts;
import app.model.AppSetting;

import java.util.Objects;

import jp.elrirel.wallet.presentation.view.account.MyPageViewModel;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentConfirmFragment;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentViewModel;
import jp.elrirel.wallet.presentation.view.start.ForceNoticeActivity;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionInputFragment;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel;

import app.auth.ui.LoginFragment;
import app.observers.UrlPaymentDisableAction;
import app.ticket.acquisition.UnUsePointCoroutine;
import app.ticket.acquisition.UsePointCoroutine;

import app.util.Logger2;
import coroutines.CoroutineLauncher;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 3 select explicit cases, and any other value runs the default branch; a target
     * of the wrong class throws ClassCastException at the cast.
     */
    public final int kind;
    // Owner of the checkbox; its type depends on kind.
    public final Object target;

    public ToggleCheckedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        switch (kind) {
            // Ticket acquisition: amounts are marked or unmarked and recomputed only when
            // paymentAmounts exists, but the point coroutine is launched either way.
            default: {
                final TicketAcquisitionInputFragment fragment = (TicketAcquisitionInputFragment) target;
                int DEFAULT_INDEX = TicketAcquisitionInputFragment.DEFAULT_INDEX;
                if (isChecked) {
                    final TicketAcquisitionViewModel viewModel = fragment.getViewModel();
                    final PaymentAmounts paymentAmounts = viewModel.paymentAmounts;
                    if (paymentAmounts != null) {
                        Logger2.log("    ポイント全利用");
                        paymentAmounts.markAll();
                        viewModel.updateAmounts();
                    }
                    CoroutineLauncher.launch(viewModel, null, new UsePointCoroutine(viewModel, null), 3);
                } else {
                    final TicketAcquisitionViewModel viewModel2 = fragment.getViewModel();
                    final PaymentAmounts paymentAmounts2 = viewModel2.paymentAmounts;
                    if (paymentAmounts2 != null) {
                        Logger2.log("    ポイント利用しない");
                        paymentAmounts2.unmarkAll();
                        viewModel2.updateAmounts();
                    }
                    CoroutineLauncher.launch(viewModel2, null, new UnUsePointCoroutine(viewModel2, null), 3);
                }
                return;
            }
            case 3: {
                final ForceNoticeActivity noticeActivity = (ForceNoticeActivity) target;
                int DEFAULT_FLAG = ForceNoticeActivity.DEFAULT_FLAG;
                // The agree button is enabled only while the box is checked.
                if (isChecked) {
                    final WebAgreementBinding binding = noticeActivity.binding;
                    final View agreeButton = binding.agreeButton;
                    agreeButton.setEnabled(true);
                } else {
                    final WebAgreementBinding binding2 = noticeActivity.binding;
                    final View agreeButton2 = binding2.agreeButton;
                    agreeButton2.setEnabled(false);
                }
                return;
            }
            case 2: {
                final UrlPaymentConfirmFragment fragment;
                {
                    fragment = (UrlPaymentConfirmFragment) target;
                    // Nothing is launched unless payable currently holds Boolean.TRUE; a null or
                    // false value makes the toggle a no-op, and the checkbox stays in its new
                    // state anyway.
                    if (isChecked) {
                        final UrlPaymentViewModel viewModel3 = fragment.getViewModel();
                        if (Objects.equals(viewModel3.getPayable().getValue(), Boolean.TRUE)) {
                            // The class is fully qualified because a UsePointCoroutine from the
                            // ticket acquisition package is also imported.
                            CoroutineLauncher.launch(viewModel3, null, new app.observers.UsePointCoroutine(viewModel3, null), 3);
                        }
                    } else {
                        final UrlPaymentViewModel viewModel2 = fragment.getViewModel();
                        if (Objects.equals(viewModel2.getPayable().getValue(), Boolean.TRUE)) {
                            CoroutineLauncher.launch(viewModel2, null, new UrlPaymentDisableAction(viewModel2, null), 3);
                        }
                    }
                    return;
                }
            }
            case 1: {
                final LoginFragment fragment = (LoginFragment) target;
                int defaultFlag = LoginFragment.defaultFlag;
                // The login next button mirrors the checkbox state.
                if (isChecked) {
                    final RegistrationFormBinding2 binding3 = fragment.binding;
                    final View nextButton = binding3.nextButton;
                    nextButton.setEnabled(true);
                } else {
                    final RegistrationFormBinding2 binding4 = fragment.binding;
                    final View nextButton2 = binding4.nextButton;
                    nextButton2.setEnabled(false);
                }
                return;
            }
            case 0: {
                final MyPageFragment fragment = (MyPageFragment) target;
                int INITIAL_INDEX = MyPageFragment.INITIAL_INDEX;
                final MyPageViewModel viewModel4 = fragment.getViewModel();
                // With no current AppSetting, the toggle changes nothing that is stored.
                final AppSetting appSetting = viewModel4.settingSource.getValue();
                if (appSetting != null) {
                    final AppSetting copy;
                    {
                        // Every field is copied unchanged except the sixth argument, between the
                        // manual-area visibility flag and the default pincode mode flag, which
                        // becomes isChecked. Example: switching on with that field false yields a
                        // setting identical except that the field is true. The arguments are
                        // positional, so adding a field to AppSetting means updating this call in
                        // order.
                        copy = appSetting.copy(appSetting.getId(), appSetting.getWalletNo(), appSetting.getPincode(), appSetting.getVisibleHealthCareAreaOnTop(), appSetting.getVisibleManualAreaOnTop(), isChecked, appSetting.isDefaultUsePincodeMode(), appSetting.isUsePincodeOnStart(), appSetting.isUsePincodeOnPayment(), appSetting.isUsePincodeOnReload(), appSetting.isUsePincodeOnTransfer(), appSetting.isUsePincodeOnAccount(), appSetting.isUsePincodeOnRefund(), appSetting.isUsePincodeOnUtilityBills(), appSetting.isUseFingerprintAuth(), appSetting.isNeverDisplayNextTimeActPayUtilityBillsTutorial());
                        // The copy, not the original, goes to BalanceSettingUpdater; settingSource
                        // itself is not written here.
                        CoroutineLauncher.launch(viewModel4, null, new BalanceSettingUpdater(viewModel4, copy, null), 3);
                    }
                }
                return;
            }
        }
    }
}
