/*
 * Routes button clicks for many payment, reload, refund, transfer, ticket and verification screens
 * through one listener type, choosing one of twenty-nine actions by an integer kind fixed at
 * construction. Each branch casts the stored target to the screen that kind expects and works only
 * on it. Branches open confirm or close dialogs, start or finish activities, swap fragments,
 * launch a background card reload, log an analytics event or copy text. Callers must pair each
 * kind with a target of the matching type, since a mismatch fails at the cast only when the click
 * arrives.
 */
package app.handlers;

import coroutines.CoroutineLauncher;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.wallet.integration.AnalyticsLogger;
import app.norrerex.BankingReloadFragment;
import app.norrerex.BankingReloadFragment2;
import app.reload.card.CardReloadTask;
import app.listeners.BundleUtils;
import app.listeners.LoadingDialog;
import app.databinding.EmailBindingBase;
import app.databinding.InputFormBinding;
import app.databinding.ProgressToolbarBinding;
import app.dialog.DatePickerDialog;
import app.dialog.ErrorDialog;
import app.evvenex.ReloadConfirmAction;
import app.model.PaymentCode;
import app.model.Wallet;
import app.refund.RefundApplyFormFragment;
import app.refund.RefundApplyConfirmListener;
import app.refund.RefundDateSetListener;
import app.reload.ChargeConfirmAction;
import qr.transfer.TransferConfirmFragment;
import qr.transfer.TransferQrFragment;
import qr.transfer.TransferSelectFragment;
import app.tutorial.view.UtilityBillsTutorialFragment;
import app.observers.ConfirmPaymentAction;

import java.io.Serializable;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.about.WebViewActivity;
import jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryActivity;
import jp.elrirel.wallet.presentation.view.payment.PaymentActivity;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentActivity;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentCompleteFragment;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentConfirmFragment;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsConfirmFragment;
import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity;
import jp.elrirel.wallet.presentation.view.qr.QrReaderActivity;
import jp.elrirel.wallet.presentation.view.rally.StampCodeQRReaderActivity;
import jp.elrirel.wallet.presentation.view.refund.RefundApplyActivity;
import jp.elrirel.wallet.presentation.view.refund.RefundApplyViewModel;
import jp.elrirel.wallet.presentation.view.refund.RefundHistoryActivity;
import jp.elrirel.wallet.presentation.view.reload.ReloadConfirmFragment;
import jp.elrirel.wallet.presentation.view.reload.ReloadRequestFragment;
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.card.CardReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.card.CardReloadViewModel;
import jp.elrirel.wallet.presentation.view.reload.gift.GiftResultActivity;
import jp.elrirel.wallet.presentation.view.reload.machine.MachineReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadConfirmFragment;
import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankCompanyCodeActivity;
import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankOperationActivity;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferActivity;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionActivity;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionCompleteFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyActivity;
import jp.elrirel.wallet.presentation.view.verify.VerifyApplyInputFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyApplySupportEmailFragment;

import sg.i_2;

/**
 * Behaviour lives entirely in the switch on kind, so adding a button action means adding a case
 * and constructing the router with that case number and a matching target.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 27 have their own case, and every other value,
     * negatives included, takes the default branch, which expects the support-email fragment.
     */
    public final int kind;
    /**
     * The screen the action works on; its runtime class must match the cast in the branch chosen
     * by kind, otherwise onClick throws ClassCastException.
     */
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Close dialogs set a message resource, add a negative button and open through
            // showCloseDialog rather than show; cases 6, 11 and 17 use the same shape with the
            // return-to-top message.
            case 0: {
                PaymentActivity this$0 = (PaymentActivity) target;
                i_2.e("this$0", this$0);
                ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(this$0);
                builder.setFormattedMessage(R.string.payment_back_or_close_dialog_message);
                builder.hasNegativeButton = true;
                builder.showCloseDialog();
                break;
            }
            case 1: {
                UrlPaymentCompleteFragment this$1 = (UrlPaymentCompleteFragment) target;
                i_2.e("this$0", this$1);
                Context context = this$1.requireContext();
                Intent intent = new Intent(context, MainActivity.class);
                // The wallet extra is put explicitly as null, so MainActivity gets the key with no
                // wallet, unlike the gift-result branch, which passes a wallet under the same key.
                intent.putExtra("EXTRA_WALLET_TAG", (Serializable) null);
                context.startActivity(intent);
                ((UrlPaymentActivity) this$1.activityLazy.getValue()).finish();
                break;
            }
            // Confirm dialogs differ from close dialogs: they attach a positiveAction, here a
            // ConfirmPaymentAction bound to this fragment, and open with show; nothing else
            // happens in this branch itself.
            case 2: {
                UrlPaymentConfirmFragment this$2 = (UrlPaymentConfirmFragment) target;
                i_2.e("this$0", this$2);
                ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(this$2.requireContext());
                builder.setFormattedMessage(R.string.url_payment_confirm_message);
                builder.positiveAction = new ConfirmPaymentAction(this$2);
                builder.hasNegativeButton = true;
                builder.show();
                break;
            }
            case 3: {
                ActPayUtilityBillsConfirmFragment this$3 = (ActPayUtilityBillsConfirmFragment) target;
                i_2.e("this$0", this$3);
                // Opens the simple transaction history for the utility-bill payment type, then
                // finishes the hosting activity so back does not return to this confirm screen.
                SimpleTransactionHistoryActivity.Launcher.start(this$3.requireContext(), TransactionType.PAYMENT_ACT_UTILITY_BILLS);
                this$3.requireActivity().finish();
                break;
            }
            case 4: {
                PincodeActivity this$4 = (PincodeActivity) target;
                i_2.e("this$0", this$4);
                // Opens the help page in whatever app handles ACTION_VIEW; the URI is parsed from
                // the result of j on a fixed base and the inquiries resource string.
                this$4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(i_2.j("https://help.example/help/qa.html", this$4.getString(R.string.help_link_inquiries_about_app)))));
                break;
            }
            case 5: {
                StampCodeQRReaderActivity this$5 = (StampCodeQRReaderActivity) target;
                i_2.e("this$0", this$5);
                this$5.finish();
                break;
            }
            case 6: {
                RefundApplyActivity this$6 = (RefundApplyActivity) target;
                i_2.e("this$0", this$6);
                ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(this$6);
                builder.setFormattedMessage(R.string.dialog_return_top);
                builder.hasNegativeButton = true;
                builder.showCloseDialog();
                break;
            }
            case 7: {
                RefundApplyFormFragment this$7 = (RefundApplyFormFragment) target;
                i_2.e("this$0", this$7);
                // Shows the loading dialog and confirms the refund of the chosen amount.
                new RefundApplyConfirmListener(this$7).invoke();
                break;
            }
            case 8: {
                RefundHistoryActivity this$8 = (RefundHistoryActivity) target;
                i_2.e("this$0", this$8);
                // A value of -1 from getSearchYear or getSearchMonth is treated as no saved
                // choice.
                int year = this$8.getSearchYear();
                int month;
                // Without a previous selection the picker opens on the current year and month
                if (year == -1 || (month = this$8.getSearchMonth()) == -1) {
                    // The condition short-circuits, so with year -1 the month is never read; a
                    // saved year with month -1 is also discarded, and both values then come from
                    // today.
                    LocalDate today = LocalDate.now();
                    year = today.getYear();
                    month = today.getMonthValue();
                }
                // The chosen date is reported to a RefundDateSetListener built on this activity.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this$8, new RefundDateSetListener(this$8), year, month);
                datePickerDialog.setMaxDate();
                ZoneId zone = ZoneId.systemDefault();
                // The lower bound is the start of a fixed first day in the device's default zone,
                // converted to epoch milliseconds because DatePicker.setMinDate takes
                // milliseconds; the same day in another zone gives a different instant.
                LocalDate minDate = LocalDate.of(2000, 1, 1);
                datePickerDialog.getDatePicker().setMinDate(minDate.atStartOfDay(zone).toInstant().toEpochMilli());
                datePickerDialog.show();
                break;
            }
            case 9: {
                // Same confirm shape as case 2, with the reload confirm message and a
                // ChargeConfirmAction bound to this fragment as the positive action.
                ReloadConfirmFragment this$9 = (ReloadConfirmFragment) target;
                i_2.e("this$0", this$9);
                ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(this$9.requireContext());
                builder.setFormattedMessage(R.string.dialog_reload_confirm);
                builder.positiveAction = new ChargeConfirmAction(this$9);
                builder.hasNegativeButton = true;
                builder.show();
                break;
            }
            case 10: {
                ReloadRequestFragment this$10 = (ReloadRequestFragment) target;
                i_2.e("this$0", this$10);
                // getCallbacks supplies the analytics logger; when it is null, nothing is logged
                // or shown and the branch ends in a throw.
                AnalyticsLogger analyticsLogger = this$10.getCallbacks();
                if (analyticsLogger != null) {
                    Bundle createBundle = BundleUtils.createBundle("Firebase analytics イベント送信 reload_complete 窓口チャージ_申請後のPIN表示画面で閉じるボタンタップ", new Object[0], "screen_name", "窓口チャージ_申請後のPIN表示画面で閉じるボタンタップ");
                    // The reload_complete event, with a screen_name parameter, is logged before
                    // the dialog is built, so it is recorded even if the user then cancels the
                    // close dialog.
                    analyticsLogger.log("reload_complete", createBundle);
                    ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(this$10.requireActivity());
                    builder.setFormattedMessage(R.string.dialog_return_top);
                    builder.hasNegativeButton = true;
                    builder.showCloseDialog();
                    break;
                } else {
                    i_2.k("analytics");
                    throw null;
                }
            }
            case 11: {
                BankingReloadActivity this$11 = (BankingReloadActivity) target;
                i_2.e("this$0", this$11);
                ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(this$11);
                builder.setFormattedMessage(R.string.dialog_return_top);
                builder.hasNegativeButton = true;
                builder.showCloseDialog();
                break;
            }
            case 12: {
                BankingReloadFragment this$12 = (BankingReloadFragment) target;
                i_2.e("this$0", this$12);
                BankingReloadActivity bankingReloadActivity = this$12.activity;
                if (bankingReloadActivity != null) {
                    // The complete screen receives the value held in balanceArgs, cast to
                    // BalanceWithConfirm; a null activity field ends in a throw before any
                    // navigation.
                    bankingReloadActivity.showCompleteFragment((BankingReloadActivity.BalanceWithConfirm) this$12.balanceArgs.getValue());
                    break;
                } else {
                    i_2.k("activity");
                    throw null;
                }
            }
            case 13: {
                BankingReloadFragment2 this$13 = (BankingReloadFragment2) target;
                i_2.e("this$0", this$13);
                // Help page for bank reload maintenance, built like case 4 from the matching
                // resource but started through the fragment's activity field rather than the
                // fragment's context.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(i_2.j("https://help.example/help/qa.html", this$13.getString(R.string.help_link_bank_reload_maintenance))));
                Context context2 = this$13.activity;
                if (context2 != null) {
                    context2.startActivity(intent);
                    break;
                } else {
                    i_2.k("activity");
                    throw null;
                }
            }
            case 14: {
                CardReloadActivity this$14 = (CardReloadActivity) target;
                i_2.e("this$0", this$14);
                ((LoadingDialog) this$14.helper.getValue()).show();

                CardReloadViewModel viewModel = this$14.getViewModel();
                PaymentCode.PrepaidCardCode cardQRCode = (PaymentCode.PrepaidCardCode) this$14.prepaidCard.getValue();
                InputFormBinding inputFormBinding = this$14.binding;
                if (inputFormBinding != null) {
                    // String.valueOf never returns null, so the task always receives a PIN string,
                    // empty when nothing was typed.
                    String inputtedPin = String.valueOf(inputFormBinding.inputField.getText());
                    i_2.e("cardQRCode", cardQRCode);
                    // The task gets the view model, the prepaid card code held in prepaidCard and
                    // the typed PIN, and is launched through CoroutineLauncher on the view model.
                    CoroutineLauncher.launch(viewModel, null, new CardReloadTask(viewModel, cardQRCode, inputtedPin, null), 3);
                    break;
                } else {
                    i_2.k("binding");
                    throw null;
                }
            }
            case 15: {
                GiftResultActivity this$15 = (GiftResultActivity) target;
                i_2.e("this$0", this$15);
                // A campaign application only closes this screen; every other gift type goes back
                // to MainActivity carrying the campaign wallet under EXTRA_WALLET_TAG, then
                // closes.
                if ((TransactionType) this$15.giftType.getValue() == TransactionType.APPLY_CAMPAIGN) {
                    this$15.finish();
                    break;
                }
                Wallet wallet = (Wallet) this$15.getViewModel().getCampaign().getValue();
                Intent intent2 = new Intent(this$15, MainActivity.class);
                intent2.putExtra("EXTRA_WALLET_TAG", wallet);
                this$15.startActivity(intent2);
                this$15.finish();
                break;
            }
            case 16: {
                MachineReloadActivity this$16 = (MachineReloadActivity) target;
                i_2.e("this$0", this$16);
                this$16.finish();
                break;
            }
            case 17: {
                MinaBankingReloadActivity this$17 = (MinaBankingReloadActivity) target;
                i_2.e("this$0", this$17);
                // Same close-dialog shape as case 0, used for the banking reload screen with the
                // return-to-top message.
                ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(this$17);
                builder.setFormattedMessage(R.string.dialog_return_top);
                builder.hasNegativeButton = true;
                builder.showCloseDialog();
                break;
            }
            case 18: {
                MinaBankingReloadConfirmFragment this$18 = (MinaBankingReloadConfirmFragment) target;
                i_2.e("this$0", this$18);
                ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(this$18.requireActivity());
                builder.setFormattedMessage(R.string.mina_banking_reload_confirm_dialog);
                // Same confirm shape as case 2, with ReloadConfirmAction bound to this fragment as
                // the positive action.
                builder.positiveAction = new ReloadConfirmAction(this$18);
                builder.hasNegativeButton = true;
                builder.show();
                break;
            }
            case 19: {
                SevenBankCompanyCodeActivity this$19 = (SevenBankCompanyCodeActivity) target;
                i_2.e("this$0", this$19);
                this$19.showReturnTopDialog();
                break;
            }
            case 20: {
                SevenBankOperationActivity this$20 = (SevenBankOperationActivity) target;
                i_2.e("this$0", this$20);
                // The QR reader is started with REGISTER_SEVEN_BANK_QR under EXTRA_TAG, and this
                // activity is finished afterwards so back from the reader does not return to it.
                TransactionType type = TransactionType.REGISTER_SEVEN_BANK_QR;
                i_2.e("type", type);
                Intent intent3 = new Intent(this$20, QrReaderActivity.class);
                intent3.putExtra("EXTRA_TAG", type);
                this$20.startActivity(intent3);
                this$20.finish();
                break;
            }
            case 21: {
                TransferConfirmFragment this$21 = (TransferConfirmFragment) target;
                i_2.e("this$0", this$21);
                TransferActivity transferActivity = this$21.activity;
                if (transferActivity != null) {
                    // Navigation back to the transfer home is left to the host activity; a null
                    // activity field ends in a throw.
                    transferActivity.showHomeFragment();
                    break;
                } else {
                    i_2.k("activity");
                    throw null;
                }
            }
            case 22: {
                TransferSelectFragment this$22 = (TransferSelectFragment) target;
                i_2.e("this$0", this$22);
                TransferSelectActivity transferSelectActivity = this$22.activity;
                if (transferSelectActivity != null) {
                    TransferQrFragment transferQrFragment = new TransferQrFragment();
                    ProgressToolbarBinding progressToolbarBinding = transferSelectActivity.binding;
                    if (progressToolbarBinding == null) {
                        i_2.k("binding");
                        throw null;
                    }
                    // Before the swap the close button is hidden (8 is View.GONE) and the up arrow
                    // enabled, so the toolbar shows back navigation instead of close while the QR
                    // fragment is shown.
                    View btnClose = progressToolbarBinding.btnClose;
                    i_2.d("binding.btnClose", btnClose);
                    btnClose.setVisibility(8);
                    androidx.appcompat.app.ActionBar actionBar = transferSelectActivity.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }
                    FragmentManager fragmentManager = transferSelectActivity.getSupportFragmentManager();
                    i_2.d("supportFragmentManager", fragmentManager);
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, transferQrFragment);
                    // Adding the replace to the back stack lets back pop the QR fragment and
                    // restore the select fragment in R.id.container.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                } else {
                    i_2.k("activity");
                    throw null;
                }
            }
            case 23: {
                TicketAcquisitionActivity this$23 = (TicketAcquisitionActivity) target;
                i_2.e("this$0", this$23);
                this$23.finish();
                break;
            }
            case 24: {
                TicketAcquisitionCompleteFragment this$24 = (TicketAcquisitionCompleteFragment) target;
                i_2.e("this$0", this$24);
                // Returning to the top screen is delegated to the host activity.
                this$24.getHostActivity().returnToTop();
                break;
            }
            case 25: {
                UtilityBillsTutorialFragment this$25 = (UtilityBillsTutorialFragment) target;
                i_2.e("this$0", this$25);
                // Closing is requested by setting the view model's closeRequested value, so
                // whatever observes it performs the close; setValue needs the main thread, which
                // click callbacks run on.
                this$25.getViewModel().closeRequested.setValue(Boolean.TRUE);
                break;
            }
            case 26: {
                VerifyActivity this$26 = (VerifyActivity) target;
                i_2.e("this$0", this$26);
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(this$26);
                // The message is verify_close_message formatted with the bank user-type string, so
                // it is passed as text through setMessage rather than as a resource id through
                // setFormattedMessage.
                String string = this$26.getString(R.string.verify_close_message, this$26.getString(R.string.user_type_bank));
                i_2.d("getString(R.string.verif…R.string.user_type_bank))", string);
                errorDialogBuilder.setMessage(string);
                errorDialogBuilder.hasNegativeButton = true;
                errorDialogBuilder.showCloseDialog();
                break;
            }
            case 27: {
                VerifyApplyInputFragment this$27 = (VerifyApplyInputFragment) target;
                i_2.e("this$0", this$27);
                String title = this$27.getString(R.string.title_name_privacy_policy);
                i_2.d("getString(R.string.title_name_privacy_policy)", title);
                // Opens the privacy policy in the in-app WebViewActivity, titled from resources
                // and pointed at a fixed page.
                WebViewActivity.Launcher.start(this$27.requireActivity(), title, "https://help.example/privacypolicy/privacypolicy.html");
                break;
            }
            // Also reached by any kind outside 0 to 27, so the cast below fails for other targets.
            default: {
                VerifyApplySupportEmailFragment this$28 = (VerifyApplySupportEmailFragment) target;
                i_2.e("this$0", this$28);
                EmailBindingBase emailBinding = this$28.binding;
                if (emailBinding == null) {
                    i_2.k("binding");
                    throw null;
                }
                // The text currently in the email field is copied, then the copied notice is shown
                // using the bank-apply copy title.
                String obj = emailBinding.emailAddress.getText().toString();
                this$28.copyText(obj);
                this$28.showCopied(R.string.bank_apply_copy_to_address_title);
                break;
            }
        }
    }
}
