/*
 * Routes LiveData emissions and tab-title requests to screen-specific handlers, picking the
 * handler by the integer kind given at construction and casting target to the activity, fragment
 * or view model that handler expects. Each onChanged branch reads the emitted value and then
 * updates views through the target's binding, shows a dialog, starts a coroutine on a view model,
 * or starts the next activity. Kind and target type must agree, or the first cast in the branch
 * throws ClassCastException. Every binding, activity or analytics field a branch reads must
 * already be set when a value arrives, since each access throws if the field is null.
 * onConfigureTab ignores kind and always treats target as a TicketActivity.
 */
package app.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AmountInputBinding2;
import app.databinding.ChipListBinding;
import app.databinding.CheckableListBinding;
import app.databinding.EmailBindingBase;
import app.databinding.FabToolbarBinding;
import app.databinding.GiftResultBinding;
import app.databinding.ImageActionBinding2;
import app.databinding.TabFabBinding;

import app.model.ApiErrorHandler;
import app.model.AppSetting;
import app.model.MinaBankingMaintenance;
import app.model.DetailModel;
import app.model.GiftResult;
import app.model.Merchant2;
import app.model.OverallSetting;
import app.model.PaymentCode;
import app.model.ScheduledItem;
import app.model.Ticket;
import app.model.TicketCodeGenerator;
import app.model.Transfer;
import app.model.User;
import app.model.Wallet;

import app.core.EditTextFlows;

import app.listeners.BundleUtils;
import app.listeners.LoadingDialog;

import app.handlers.ClickRouter;
import app.observers.ClickDispatcher;
import app.verify.VerifyActionListener;
import app.dialog.ErrorDialog;
import app.dialog.PrimaryButtonListener;
import app.dialog.SecondaryButtonListener;
import app.dialog.DialogButtonClickListener;
import app.common.PincodeLauncherKt;
import app.rx.FilteredObservable;
import app.wallet.integration.AnalyticsLogger;

import app.ticket.HoldTicketFragment;
import app.ticket.TicketAcquisitionTabFragment;
import app.ticket.acquisition.DetailFragmentBackAction;
import app.ticket.acquisition.DetailFragmentNextAction;
import app.receive.ReceiveRequestFragment;
import app.evvenex.LoadAccountInfoCoroutine;
import app.evvenex.LoadRefreshExpirationDateCoroutine;
import app.evvenex.ReloadBranchFinishAction;
import app.startup.RestartToSplashAction;

import qr.transfer.AmountChangeHandler;
import qr.transfer.ClearStateAction;
import qr.transfer.ReadWithCodeCoroutine;
import qr.transfer.StopOperationTimerAction;
import qr.transfer.TransferInputFragment;
import qr.transfer.TransferQrFragment;
import qr.transfer.TransferSelectFragment;

import app.flow.TextChangeFlow;
import coroutines.CoroutineLauncher;
import app.format.AmountFormatter;
import paymentbalance.FlowSkipper;
import subscriptions.FlowCombiner;
import adapter.ItemAdapter;
import app.util.Logger2;
import qrcode.QrCodeEncoder;
import kotlin.Pair;
import app.secure.AppConfig;
import app.collections.CollectionUtils;
import app.lang.Intrinsics;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.GiftResultDefine;
import jp.elrirel.wallet.model.GiftResultDefines;
import jp.elrirel.wallet.presentation.common.PincodeResultObserver;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.view.refund.RefundApplyActivity;
import jp.elrirel.wallet.presentation.view.refund.RefundHistoryActivity;
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.gift.GiftResultActivity;
import jp.elrirel.wallet.presentation.view.reload.machine.MachineReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadBranchFragment;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadViewModel;
import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankCompanyCodeActivity;
import jp.elrirel.wallet.presentation.view.reload.sevenbank.SevenBankOperationActivity;
import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveActivity;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel;
import jp.elrirel.wallet.presentation.view.start.SplashActivity;
import jp.elrirel.wallet.presentation.view.start.StartActivity;
import jp.elrirel.wallet.presentation.view.ticket.TicketActivity;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionDetailFragment;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketActivity;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketViewModel;
import jp.elrirel.wallet.presentation.view.tutorial.TutorialActivity;
import jp.elrirel.wallet.presentation.view.verify.VerifyApplySupportEmailFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyCompleteActivity;
import jp.elrirel.wallet.presentation.view.verify.VerifyCompleteViewModel;
import jp.elrirel.wallet.presentation.view.verify.VerifyViewModel;

/**
 * Shared observer and tab configuration callback; {@code kind} selects the behaviour applied to {@code target}.
 */
public final class DispatchCallback implements Observer, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Selects the branch of onChanged; values with no case of their own, 13 among them, run the
     * final default branch.
     */
    public final int kind;
    /**
     * Screen or view model the chosen branch acts on; it is kept as Object and cast per branch, so
     * its runtime type must match what the branch for kind expects.
     */
    public final Object target;

    /**
     * Holds the pair unchanged; nothing is checked here, so a kind/target mismatch only shows up
     * when the first value or tab request arrives.
     */
    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // The cast happens on every tab request regardless of kind, so this strategy may only be
        // given to a mediator when target is a TicketActivity.
        TicketActivity ticketActivity = (TicketActivity) this.target;
        Intrinsics.checkNotNullParameter("this$0", ticketActivity);
        // Position 0 gets the acquisition label and every other position the hold label, so a
        // third tab would also read as hold.
        tab.setText(i == 0 ? ticketActivity.getString(R.string.ticket_tab_acquisition) : ticketActivity.getString(R.string.ticket_tab_hold));
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a Pair whose first element is the result definitions and whose
                // second is the possibly null gift result; it reveals the result views and picks a
                // win or loss template.
                GiftResultActivity giftResultActivity = (GiftResultActivity) this.target;
                Pair pair = (Pair) obj;
                int i = GiftResultActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter("this$0", giftResultActivity);
                GiftResultDefines giftResultDefines = (GiftResultDefines) pair.getFirst();
                GiftResult giftResult = (GiftResult) pair.getSecond();
                GiftResultBinding giftResultBinding = giftResultActivity.binding;
                // Each binding read repeats this null check, so the handler throws if the observer
                // fires before the activity has inflated its binding.
                if (giftResultBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View progressBar = giftResultBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue("binding.progressBar", progressBar);
                // 8 is View.GONE and 0 is View.VISIBLE: the spinner is removed and the image,
                // message and action button are shown before either template is applied.
                progressBar.setVisibility(8);
                GiftResultBinding giftResultBinding2 = giftResultActivity.binding;
                if (giftResultBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View giftImageView = giftResultBinding2.image;
                Intrinsics.checkNotNullExpressionValue("binding.imageView", giftImageView);
                giftImageView.setVisibility(0);
                GiftResultBinding giftResultBinding3 = giftResultActivity.binding;
                if (giftResultBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View messageView = giftResultBinding3.subtitle;
                Intrinsics.checkNotNullExpressionValue("binding.message", messageView);
                messageView.setVisibility(0);
                GiftResultBinding giftResultBinding4 = giftResultActivity.binding;
                if (giftResultBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View btnTop = giftResultBinding4.actionButton;
                Intrinsics.checkNotNullExpressionValue("binding.btnTop", btnTop);
                btnTop.setVisibility(0);
                // Counts as a win only when the result, its balance and a balance above zero are
                // all present; a null result, a missing balance or a balance of exactly 0 all fall
                // through to the loss template.
                boolean hasBalance = giftResult != null && giftResult.getBalance() != null && giftResult.getBalance().milage() > 0L;
                if (hasBalance) {
                    GiftResultDefine.Win win = giftResultDefines.getWin();
                    Intrinsics.checkNotNull(giftResult);
                    ScheduledItem balance = giftResult.getBalance();
                    Intrinsics.checkNotNull(balance);
                    GiftResultBinding giftResultBinding5 = giftResultActivity.binding;
                    if (giftResultBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String winImageUrl = win.getImageUrl();
                    // The placeholder %amount is replaced by the AmountFormatter output for the
                    // balance before %unit is filled, so a template such as "%amount%unit" becomes
                    // the formatted number followed directly by the unit text.
                    String amountMessage = win.getMessage().replace("%amount", AmountFormatter.format(balance.milage()));
                    // The unit label is looked up from the resource id that the balance item
                    // reports for its unit type.
                    String unit = giftResultActivity.getString(balance.unitTypeResId());
                    Intrinsics.checkNotNullExpressionValue("getString(balance.unitTypeResId())", unit);
                    String winMessage = amountMessage.replace("%unit", unit);
                    // The binding receives a new Win built from the template image and the filled
                    // message rather than the template itself, leaving the stored definitions
                    // unchanged for later emissions.
                    giftResultBinding5.setGift(new GiftResultDefine.Win(winImageUrl, winMessage));
                    return;
                }
                GiftResultDefine.Loss loss = giftResultDefines.getLoss();
                String responseMessage;
                // A null result or a null response message both become an empty string, so
                // %message in the loss template is removed rather than left in place.
                if (giftResult == null || (responseMessage = giftResult.getResponseMessage()) == null) {
                    responseMessage = "";
                }
                GiftResultBinding giftResultBinding6 = giftResultActivity.binding;
                if (giftResultBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String lossImageUrl = loss.getImageUrl();
                // Only %message is substituted for a loss; %amount and %unit are not touched on
                // this path.
                String lossMessage = loss.getMessage().replace("%message", responseMessage);
                giftResultBinding6.setGift(new GiftResultDefine.Loss(lossImageUrl, lossMessage));
                return;
            case 1:
                // Kind 1 expects the QR payload for a reload machine; a null emission leaves the
                // screen as it is, with the spinner still visible.
                MachineReloadActivity machineReloadActivity = (MachineReloadActivity) this.target;
                PaymentCode.ReloadMachineQrCode reloadMachineQrCode = (PaymentCode.ReloadMachineQrCode) obj;
                Intrinsics.checkNotNullParameter("this$0", machineReloadActivity);
                if (reloadMachineQrCode != null) {
                    ImageActionBinding2 imageActionBinding = machineReloadActivity.binding;
                    if (imageActionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressBar2 = imageActionBinding.progressBar;
                    Intrinsics.checkNotNullExpressionValue("binding.progressBar", progressBar2);
                    progressBar2.setVisibility(8);
                    ImageActionBinding2 imageActionBinding2 = machineReloadActivity.binding;
                    if (imageActionBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = imageActionBinding2.imageView;
                    Intrinsics.checkNotNullExpressionValue("it", imageView);
                    imageView.setVisibility(0);
                    // The QR content is three comma-joined fields: service code, account number
                    // and a balance tag, for example service code S1, account 123 and balance 500
                    // give "S1,123,Balance:500".
                    String[] strArr = new String[3];
                    strArr[0] = reloadMachineQrCode.getServiceCode();
                    strArr[1] = reloadMachineQrCode.getAccountNo();
                    // The balance is concatenated into the format string itself and no arguments
                    // are passed, so the text is used as built apart from format processing.
                    String balanceText = String.format("Balance:" + reloadMachineQrCode.getCoinBalance(), Arrays.copyOf(new Object[0], 0));
                    Intrinsics.checkNotNullExpressionValue("format(format, *args)", balanceText);
                    strArr[2] = balanceText;
                    String joined = String.join(",", strArr);
                    Bitmap bitmap;
                    try {
                        if (false) {
                            throw (WriterException) null;
                        }
                        // Encoding happens on the observer's thread before the bitmap is assigned,
                        // so the image view stays empty until it returns.
                        bitmap = QrCodeEncoder.encode(joined);
                    } catch (WriterException e) {
                        Logger2.error("バーコード生成でエラーが発生しました。", e);
                        // After logging, the WriterException leaves onChanged unchecked through
                        // sneakyThrow, so no bitmap is set and the failure reaches the LiveData
                        // dispatcher.
                        throw sneakyThrow(e);
                    }
                    imageView.setImageBitmap(bitmap);
                }
                return;
            case 2:
                // Kind 2 expects the banking maintenance status; a null status is ignored so
                // nothing loads until a real status arrives.
                MinaBankingReloadBranchFragment branchFragment = (MinaBankingReloadBranchFragment) this.target;
                MinaBankingMaintenance bankingMaintenance = (MinaBankingMaintenance) obj;
                Intrinsics.checkNotNullParameter("this$0", branchFragment);
                if (bankingMaintenance != null) {
                    // Loading continues when there is no maintenance, and also when maintenance is
                    // flagged but carries no message, since a dialog needs text to show.
                    if (!bankingMaintenance.isMaintenance() || bankingMaintenance.getMessage() == null) {
                        MinaBankingReloadViewModel viewModel = branchFragment.getViewModel();
                        // Account info and the refresh expiration date are loaded by two separate
                        // coroutines on the same view model, started one after the other without
                        // waiting for each other.
                        CoroutineLauncher.launch(viewModel, null, new LoadAccountInfoCoroutine(viewModel, null), 3);
                        MinaBankingReloadViewModel viewModel2 = branchFragment.getViewModel();
                        CoroutineLauncher.launch(viewModel2, null, new LoadRefreshExpirationDateCoroutine(viewModel2, null), 3);
                        return;
                    }
                    // The dialog is built on the host activity, so the fragment must still be
                    // attached when the status arrives or requireActivity throws.
                    androidx.fragment.app.FragmentActivity hostActivity = branchFragment.requireActivity();
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(hostActivity);
                    errorDialogBuilder.setMessage(bankingMaintenance.getMessage());
                    ReloadBranchFinishAction reloadBranchFinishAction = new ReloadBranchFinishAction(branchFragment);
                    // The positive button is relabelled to lead home and wired to
                    // ReloadBranchFinishAction, making it the only exit offered from the
                    // maintenance message.
                    errorDialogBuilder.positiveButtonRes = Integer.valueOf(R.string.mina_banking_reload_input_maintenance_dialog_to_home);
                    errorDialogBuilder.positiveAction = reloadBranchFinishAction;
                    errorDialogBuilder.show2();
                    return;
                }
                return;
            case 3:
                // Kind 3 shows the company-code time-out dialog only for a true value; null and
                // false are both ignored.
                SevenBankCompanyCodeActivity companyCodeActivity = (SevenBankCompanyCodeActivity) this.target;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter("this$0", companyCodeActivity);
                if (bool != null && bool.booleanValue()) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder2 = new ErrorDialog.ErrorDialogBuilder(companyCodeActivity);
                    errorDialogBuilder2.setFormattedMessage(R.string.seven_bank_company_code_time_out_error);
                    errorDialogBuilder2.showCloseDialog();
                    return;
                }
                return;
            case 4:
                // Kind 4 reacts to any non-null API error by showing the tutorial with a null
                // argument; the error's contents are not read.
                SevenBankOperationActivity operationActivity = (SevenBankOperationActivity) this.target;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                Intrinsics.checkNotNullParameter("this$0", operationActivity);
                if (apiErrorHandler != null) {
                    operationActivity.showTutorial(null);
                    return;
                }
                return;
            case 5:
                // Kind 5 handles an API error on the receive screen by closing the loading dialog
                // and showing the error text in a close-only dialog.
                ReceiveRequestFragment receiveFragment = (ReceiveRequestFragment) this.target;
                ApiErrorHandler apiErrorHandler2 = (ApiErrorHandler) obj;
                Intrinsics.checkNotNullParameter("this$0", receiveFragment);
                if (apiErrorHandler2 != null) {
                    ((LoadingDialog) receiveFragment.keyboardHelper.getValue()).dismiss();
                    ReceiveActivity receiveActivity = receiveFragment.activity;
                    if (receiveActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder3 = new ErrorDialog.ErrorDialogBuilder(receiveActivity);
                    errorDialogBuilder3.setErrorMessage(apiErrorHandler2);
                    errorDialogBuilder3.showCloseDialog();
                    return;
                }
                return;
            case 6:
                // Kind 6 expects a non-null Boolean; a null value fails at unboxing, and false
                // does nothing.
                TransferInputFragment inputFragment = (TransferInputFragment) this.target;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter("this$0", inputFragment);
                Intrinsics.checkNotNullExpressionValue("it", bool2);
                if (bool2.booleanValue()) {
                    // The hold-balance fields are filled only when both the current transfer and
                    // its hold balance exist; otherwise the labels keep their previous text but
                    // the amount listener below is still attached.
                    Transfer transfer = (Transfer) inputFragment.getViewModel().getTransfer().getValue();
                    if (transfer != null) {
                        ScheduledItem holdBalance = transfer.getHoldBalance();
                        if (holdBalance != null) {
                            AmountInputBinding2 amountInputBinding2 = inputFragment.binding;
                            if (amountInputBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            amountInputBinding2.valueText.setText(holdBalance.getName());
                            AmountInputBinding2 amountInputBinding3 = inputFragment.binding;
                            if (amountInputBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView subtitleText = amountInputBinding3.subtitleText;
                            // "%s%s" joins the formatted amount and the unit label with no
                            // separator, so a formatted 1,000 and a unit label give "1,000"
                            // immediately followed by that label.
                            String amountText = String.format("%s%s", Arrays.copyOf(new Object[]{AmountFormatter.format(holdBalance.milage()), inputFragment.getString(holdBalance.unitTypeResId())}, 2));
                            Intrinsics.checkNotNullExpressionValue("format(format, *args)", amountText);
                            subtitleText.setText(amountText);
                        }
                    }
                    AmountInputBinding2 amountInputBinding4 = inputFragment.binding;
                    if (amountInputBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ExAppCompatEditText editAmount = amountInputBinding4.editAmount;
                    Intrinsics.checkNotNullExpressionValue("binding.editAmount", editAmount);
                    // Text changes of the amount field are wrapped in a FilteredObservable using
                    // FlowSkipper(6) and handed to AmountChangeHandler, which receives the
                    // filtered edits for this fragment.
                    TextChangeFlow textChanges = EditTextFlows.textChanges(editAmount);
                    FlowSkipper flowSkipper = new FlowSkipper(6);
                    FlowCombiner.subscribe(new FilteredObservable<>(textChanges, flowSkipper), new AmountChangeHandler(inputFragment));
                    return;
                }
                return;
            case 7:
                // Kind 7 handles an API error on the QR transfer screen; the host activity field
                // is read twice and must be set both times.
                TransferQrFragment qrFragment = (TransferQrFragment) this.target;
                ApiErrorHandler apiErrorHandler3 = (ApiErrorHandler) obj;
                Intrinsics.checkNotNullParameter("this$0", qrFragment);
                if (apiErrorHandler3 != null) {
                    // The activity's loading dialog is dismissed first so the error dialog is not
                    // shown underneath a spinner.
                    TransferSelectActivity qrActivity = qrFragment.activity;
                    if (qrActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    ((LoadingDialog) qrActivity.loadingDialog.getValue()).dismiss();
                    TransferSelectActivity qrActivity2 = qrFragment.activity;
                    if (qrActivity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    StopOperationTimerAction stopOperationTimerAction = new StopOperationTimerAction(qrFragment);
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder4 = new ErrorDialog.ErrorDialogBuilder(qrActivity2);
                    errorDialogBuilder4.setErrorMessage(apiErrorHandler3);
                    // Confirming the dialog runs ClearStateAction on the activity, which is given
                    // StopOperationTimerAction for this fragment, tying the dialog's close to that
                    // timer action.
                    errorDialogBuilder4.positiveAction = new ClearStateAction(qrActivity2, stopOperationTimerAction);
                    errorDialogBuilder4.show2();
                    return;
                }
                return;
            case 8:
                // Kind 8 expects a non-null Boolean: true means the daily usage limit blocks the
                // transfer, false lets the code lookup go ahead.
                TransferSelectActivity transferSelectActivity = (TransferSelectActivity) this.target;
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter("this$0", transferSelectActivity);
                Intrinsics.checkNotNullExpressionValue("it", bool3);
                // On true the handler stops after the limit dialog, so no read request is made.
                if (bool3.booleanValue()) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder5 = new ErrorDialog.ErrorDialogBuilder(transferSelectActivity);
                    errorDialogBuilder5.setFormattedMessage(R.string.error_day_usage_limit);
                    errorDialogBuilder5.showCloseDialog();
                    return;
                }
                // The query code and wallet number come from the activity's lazy values and are
                // passed together to ReadWithCodeCoroutine on the activity's view model.
                TransferSelectViewModel viewModel3 = transferSelectActivity.getViewModel();
                String queryCode = (String) transferSelectActivity.queryCode.getValue();
                String walletNumber = (String) transferSelectActivity.walletNumber.getValue();
                CoroutineLauncher.launch(viewModel3, null, new ReadWithCodeCoroutine(viewModel3, queryCode, walletNumber, null), 3);
                return;
            case 9:
                // Kind 9 shows any non-null API error from the selection fragment in a close-only
                // dialog on the host activity.
                TransferSelectFragment selectFragment = (TransferSelectFragment) this.target;
                ApiErrorHandler apiErrorHandler4 = (ApiErrorHandler) obj;
                Intrinsics.checkNotNullParameter("this$0", selectFragment);
                if (apiErrorHandler4 != null) {
                    TransferSelectActivity selectActivity = selectFragment.activity;
                    if (selectActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder6 = new ErrorDialog.ErrorDialogBuilder(selectActivity);
                    errorDialogBuilder6.setErrorMessage(apiErrorHandler4);
                    errorDialogBuilder6.showCloseDialog();
                    return;
                }
                return;
            case 10:
                // Kind 10 ignores the emitted Boolean and starts the initial PIN setup from the
                // current login state.
                StartActivity start = (StartActivity) this.target;
                Boolean bool4 = (Boolean) obj;
                Intrinsics.checkNotNullParameter("this$0", start);
                // The login state must already hold an OverallSetting with a non-null app setting
                // when this fires; either being missing throws here.
                Object setting = start.getViewModel().getLoginState().getValue();
                Intrinsics.checkNotNull(setting);
                AppSetting appSetting = ((OverallSetting) setting).getAppSetting();
                Intrinsics.checkNotNull(appSetting);
                // pincodeNavigator is only checked for initialization here; the launch below goes
                // through PincodeLauncherKt with the activity itself.
                if (start.pincodeNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pincodeNavigator");
                    throw null;
                }
                // The PIN result is delivered to the activity's lazily created pincodeObserver,
                // and RestartToSplashAction receives the activity.
                PincodeLauncherKt.startPincodeSettingForInitialize(start, appSetting, (PincodeResultObserver) start.pincodeObserver.getValue(), new RestartToSplashAction(start), null);
                return;
            case 11:
                // Kind 11 fills the held-ticket grid from a list of hold summaries and always
                // dismisses the ticket activity's loading dialog first, even for an empty list.
                HoldTicketFragment holdFragment = (HoldTicketFragment) this.target;
                List list = (List) obj;
                int i10 = HoldTicketFragment.defaultFlag;
                Intrinsics.checkNotNullParameter("this$0", holdFragment);
                Intrinsics.checkNotNullExpressionValue("it", list);
                ((LoadingDialog) holdFragment.getTicketActivity().loadingDialogLazy.getValue()).dismiss();
                // An empty list hides the grid and shows the hint text; the hint belongs to the
                // ticket activity's binding, not the fragment's, so it is shared with the other
                // tab.
                if (list.isEmpty()) {
                    CheckableListBinding checkableListBinding = holdFragment.binding;
                    if (checkableListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View recyclerView = checkableListBinding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue("binding.ticketsRecyclerView", recyclerView);
                    recyclerView.setVisibility(8);
                    TabFabBinding tabFabBinding = holdFragment.getTicketActivity().binding;
                    if (tabFabBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View noListHintText = tabFabBinding.noListHintText;
                    Intrinsics.checkNotNullExpressionValue("binding.noListHintText", noListHintText);
                    noListHintText.setVisibility(0);
                    return;
                }
                // A non-empty list must hide the shared hint explicitly, since an earlier empty
                // emission may have left it visible.
                TabFabBinding tabFabBinding2 = holdFragment.getTicketActivity().binding;
                if (tabFabBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View noListHintText2 = tabFabBinding2.noListHintText;
                Intrinsics.checkNotNullExpressionValue("binding.noListHintText", noListHintText2);
                noListHintText2.setVisibility(8);
                // A fresh adapter is made on every emission, with a span count of 3, and its
                // differ is reset before any items are given to it.
                ItemAdapter itemAdapter = new ItemAdapter<>();
                itemAdapter.spanCount = 3;
                itemAdapter.differ.reset();
                CheckableListBinding checkableListBinding2 = holdFragment.binding;
                if (checkableListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The adapter is attached before the saved layout state is restored and before
                // items arrive, so the restore applies to the recycler that will show this list.
                checkableListBinding2.recyclerView.setAdapter(itemAdapter);
                // A saved layout state, when the fragment holds one, is fed to the layout manager
                // so the scroll position survives a new list; a missing layout manager skips the
                // restore.
                Parcelable holdSavedState = holdFragment.savedState;
                if (holdSavedState != null) {
                    CheckableListBinding checkableListBinding3 = holdFragment.binding;
                    if (checkableListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManager = checkableListBinding3.recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(holdSavedState);
                    }
                }
                CheckableListBinding checkableListBinding4 = holdFragment.binding;
                if (checkableListBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View recyclerView2 = checkableListBinding4.recyclerView;
                Intrinsics.checkNotNullExpressionValue("binding.ticketsRecyclerView", recyclerView2);
                recyclerView2.setVisibility(0);
                // The row list is pre-sized from the incoming list and filled in the same order,
                // one row object per summary.
                ArrayList holdItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
                for (Ticket.HoldSummary holdSummary : (List<Ticket.HoldSummary>) list) {
                    // Each TicketRowAdapter is an inner instance of the fragment, so every row
                    // keeps a reference to it.
                    holdItems.add(holdFragment.new TicketRowAdapter(holdSummary));
                }
                itemAdapter.setItems(holdItems);
                return;
            case 12:
                // Kind 12 mirrors kind 11 for sale summaries, but its hint text lives in the
                // fragment's own binding and the adapter keeps its default span count and differ
                // state.
                TicketAcquisitionTabFragment saleFragment = (TicketAcquisitionTabFragment) this.target;
                List list2 = (List) obj;
                int i11 = TicketAcquisitionTabFragment.defaultFlag;
                Intrinsics.checkNotNullParameter("this$0", saleFragment);
                Intrinsics.checkNotNullExpressionValue("it", list2);
                ((LoadingDialog) saleFragment.getTicketActivity().loadingDialogLazy.getValue()).dismiss();
                // An empty list hides the grid and shows this fragment's hint; the loading dialog
                // was already dismissed above.
                if (list2.isEmpty()) {
                    ChipListBinding chipListBinding = saleFragment.binding;
                    if (chipListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View recyclerView3 = chipListBinding.recyclerView;
                    Intrinsics.checkNotNullExpressionValue("binding.ticketsRecyclerView", recyclerView3);
                    recyclerView3.setVisibility(8);
                    ChipListBinding chipListBinding2 = saleFragment.binding;
                    if (chipListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View noListHintText3 = chipListBinding2.noListHintText;
                    Intrinsics.checkNotNullExpressionValue("binding.noListHintText", noListHintText3);
                    noListHintText3.setVisibility(0);
                    return;
                }
                ChipListBinding chipListBinding3 = saleFragment.binding;
                if (chipListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View noListHintText4 = chipListBinding3.noListHintText;
                Intrinsics.checkNotNullExpressionValue("binding.noListHintText", noListHintText4);
                noListHintText4.setVisibility(8);
                ItemAdapter itemAdapter2 = new ItemAdapter<>();
                ChipListBinding chipListBinding4 = saleFragment.binding;
                if (chipListBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                chipListBinding4.recyclerView.setAdapter(itemAdapter2);
                // The layout state to restore is the Parcelable returned by getContextWrapper(); a
                // null return skips the restore.
                Parcelable saleSavedState = saleFragment.getContextWrapper();
                if (saleSavedState != null) {
                    ChipListBinding chipListBinding5 = saleFragment.binding;
                    if (chipListBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManager2 = chipListBinding5.recyclerView.getLayoutManager();
                    if (layoutManager2 != null) {
                        layoutManager2.onRestoreInstanceState(saleSavedState);
                    }
                }
                ChipListBinding chipListBinding6 = saleFragment.binding;
                if (chipListBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View recyclerView4 = chipListBinding6.recyclerView;
                Intrinsics.checkNotNullExpressionValue("binding.ticketsRecyclerView", recyclerView4);
                recyclerView4.setVisibility(0);
                // Each sale summary becomes one TicketRowItem, an inner instance of the fragment,
                // in list order.
                ArrayList saleItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list2, 10));
                for (Ticket.SaleSummary saleSummary : (List<Ticket.SaleSummary>) list2) {
                    saleItems.add(saleFragment.new TicketRowItem(saleSummary));
                }
                itemAdapter2.setItems(saleItems);
                return;
            case 14:
                // Kind 14 reacts to a true value by marking the ticket acquired and offering two
                // ways on; a null value fails at unboxing and false does nothing.
                TicketAcquisitionDetailFragment acquisitionFragment = (TicketAcquisitionDetailFragment) this.target;
                Boolean bool5 = (Boolean) obj;
                Intrinsics.checkNotNullParameter("this$0", acquisitionFragment);
                Intrinsics.checkNotNullExpressionValue("it", bool5);
                if (bool5.booleanValue()) {
                    // The view model is marked acquired before the dialog appears, so the state
                    // change does not depend on which button is pressed.
                    acquisitionFragment.viewModel().markAcquired();
                    Context context = acquisitionFragment.requireContext();
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder7 = new ErrorDialog.ErrorDialogBuilder(context);
                    errorDialogBuilder7.setFormattedMessage(R.string.ticket_acquisition_free_ticket_success_message);
                    // The positive button returns to the acquisition list through
                    // DetailFragmentBackAction, and the neutral button moves to the hold tab
                    // through DetailFragmentNextAction.
                    DetailFragmentBackAction detailFragmentBackAction = new DetailFragmentBackAction(acquisitionFragment);
                    errorDialogBuilder7.positiveButtonRes = Integer.valueOf(R.string.ticket_acquisition_btn_to_acquisition);
                    errorDialogBuilder7.positiveAction = detailFragmentBackAction;
                    errorDialogBuilder7.setNeutralButton(R.string.ticket_acquisition_btn_to_hold, new DetailFragmentNextAction(acquisitionFragment));
                    Context dialogContext = errorDialogBuilder7.context;
                    // The builder's fields are turned into an AlertDialog by hand here rather than
                    // through its own show method, so the neutral button can be changed after the
                    // dialog is shown.
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(dialogContext);
                    String dialogMessage = errorDialogBuilder7.message;
                    // A missing message falls back to the generic unknown-error string, so the
                    // dialog never shows with no text.
                    if (dialogMessage == null) {
                        dialogMessage = errorDialogBuilder7.context.getString(R.string.error_unknown);
                        Intrinsics.checkNotNullExpressionValue("context.getString(R.string.error_unknown)", dialogMessage);
                    }
                    alertBuilder.setMessage(dialogMessage);
                    // The dialog cannot be dismissed with back or an outside tap; the buttons are
                    // the only way out.
                    alertBuilder.setCancelable(false);
                    String dialogTitle = errorDialogBuilder7.title;
                    if (dialogTitle != null) {
                        alertBuilder.setTitle(dialogTitle);
                    }
                    Integer positiveRes = errorDialogBuilder7.positiveButtonRes;
                    // With no custom positive label the platform's OK string is used; the listener
                    // is built with the builder and 1.
                    int positiveTextRes = positiveRes == null ? android.R.string.ok : positiveRes.intValue();
                    alertBuilder.setPositiveButton(errorDialogBuilder7.context.getText(positiveTextRes), new PrimaryButtonListener(errorDialogBuilder7, 1));
                    // A negative button is added only when the builder asks for one, labelled with
                    // the custom resource or the dialog cancel string.
                    if (errorDialogBuilder7.hasNegativeButton) {
                        Integer negativeRes = errorDialogBuilder7.negativeButtonRes;
                        int negativeTextRes = negativeRes == null ? R.string.dialog_cancel : negativeRes.intValue();
                        alertBuilder.setNegativeButton(errorDialogBuilder7.context.getString(negativeTextRes), new SecondaryButtonListener(errorDialogBuilder7, 1));
                    }
                    // The neutral button is added only when a label resource was set on the
                    // builder.
                    Integer neutralRes = errorDialogBuilder7.neutralButtonRes;
                    if (neutralRes != null) {
                        int intValue = neutralRes;
                        DialogButtonClickListener dialogButtonClickListener = new DialogButtonClickListener(errorDialogBuilder7, 1);
                        alertBuilder.setNeutralButton(intValue, dialogButtonClickListener);
                    }
                    AlertDialog alertDialog = alertBuilder.create();
                    alertDialog.show();
                    // -3 is DialogInterface.BUTTON_NEUTRAL; getButton is called after show()
                    // because AlertDialog creates its buttons only then, and all-caps is turned
                    // off so the label keeps its case.
                    alertDialog.getButton(-3).setAllCaps(false);
                    return;
                }
                return;
            case 15:
                // Kind 15 enables or disables the floating action button to match the Boolean; a
                // null value leaves it unchanged.
                HoldTicketActivity holdTicketActivity = (HoldTicketActivity) this.target;
                Boolean bool6 = (Boolean) obj;
                Intrinsics.checkNotNullParameter("this$0", holdTicketActivity);
                if (bool6 != null) {
                    boolean booleanValue = bool6.booleanValue();
                    FabToolbarBinding fabToolbarBinding = holdTicketActivity.binding;
                    if (fabToolbarBinding != null) {
                        fabToolbarBinding.fabButton.setEnabled(booleanValue);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 16:
                // Kind 16 runs on the hold-ticket view model: a non-null list is published
                // together with the current merchant as one Pair.
                HoldTicketViewModel holdViewModel = (HoldTicketViewModel) this.target;
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter("this$0", holdViewModel);
                if (list3 != null) {
                    Merchant2 merchant = holdViewModel.merchant.getValue();
                    // Nothing is published while the merchant is still null, so pairLiveData only
                    // ever holds a list with its merchant.
                    if (merchant != null) {
                        holdViewModel.pairLiveData.setValue(new Pair<>(list3, merchant));
                    }
                }
                return;
            case 17:
                // Kind 17 ends the tutorial on a true value, returning RESULT_OK (-1) to the
                // caller and finishing the activity.
                TutorialActivity tutorialActivity = (TutorialActivity) this.target;
                Boolean bool7 = (Boolean) obj;
                Intrinsics.checkNotNullParameter("this$0", tutorialActivity);
                Intrinsics.checkNotNullExpressionValue("it", bool7);
                if (bool7.booleanValue()) {
                    // Only a tutorial reached from first-time initialization sends the
                    // tutorial_end analytics event; every other transaction type finishes without
                    // logging.
                    TransactionType tutorialType = tutorialActivity.getTransactionType();
                    switch (tutorialType) {
                        case TUTORIAL_FROM_INITIALIZE: {
                            AnalyticsLogger analyticsLogger = tutorialActivity.analytics;
                            if (analyticsLogger == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                            // The bundle is built by BundleUtils.createBundle from a log line, an
                            // empty argument array and a single screen_name entry, then sent as
                            // tutorial_end.
                            Bundle bundle = BundleUtils.createBundle("Firebase analytics \u30a4\u30d9\u30f3\u30c8\u9001\u4fe1 tutorial_end \u521d\u56de\u8d77\u52d5\u51e6\u7406_\u521d\u56de\u30c1\u30e5\u30fc\u30c8\u30ea\u30a2\u30eb\u7d42\u4e86",
                                    new Object[0], "screen_name",
                                    "\u521d\u56de\u8d77\u52d5\u51e6\u7406_\u521d\u56de\u30c1\u30e5\u30fc\u30c8\u30ea\u30a2\u30eb\u7d42\u4e86");
                            analyticsLogger.log("tutorial_end", bundle);
                            break;
                        }
                        default:
                            break;
                    }
                    tutorialActivity.setResult(-1);
                    tutorialActivity.finish();
                    return;
                }
                return;
            case 18:
                // Kind 18 fills the support-email screen once the detail model arrives: recipient,
                // subject, body text and the three button listeners.
                VerifyApplySupportEmailFragment emailFragment = (VerifyApplySupportEmailFragment) this.target;
                DetailModel detailModel = (DetailModel) obj;
                Intrinsics.checkNotNullParameter("this$0", emailFragment);
                Intrinsics.checkNotNullExpressionValue("it", detailModel);
                EmailBindingBase emailBindingBase = emailFragment.binding;
                if (emailBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                emailBindingBase.mailToText.setText(emailFragment.getString(R.string.account_certificate_mail_to_address));
                EmailBindingBase emailBindingBase2 = emailFragment.binding;
                if (emailBindingBase2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The mail-to and subject buttons get ClickRouter and ClickDispatcher instances
                // built with this fragment, and the send button gets a VerifyActionListener.
                emailBindingBase2.mailToButton.setOnClickListener(new ClickRouter(28, emailFragment));
                EmailBindingBase emailBindingBase3 = emailFragment.binding;
                if (emailBindingBase3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                emailBindingBase3.subjectText.setText(emailFragment.getString(R.string.account_certificate_mail_subject));
                EmailBindingBase emailBindingBase4 = emailFragment.binding;
                if (emailBindingBase4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                emailBindingBase4.subjectButton.setOnClickListener(new ClickDispatcher(21, emailFragment));
                EmailBindingBase emailBindingBase5 = emailFragment.binding;
                if (emailBindingBase5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The body text is built by the verify view model from the fragment's context and
                // the emitted detail model, so it changes with each new model.
                emailBindingBase5.detailText.setText(((VerifyViewModel) emailFragment.viewModelLazy.getValue()).buildDetailText(emailFragment.requireContext(), detailModel));
                EmailBindingBase emailBindingBase6 = emailFragment.binding;
                if (emailBindingBase6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                emailBindingBase6.sendButton.setOnClickListener(new VerifyActionListener(0, emailFragment));
                return;
            default:
                // The default branch, for kind 13, kinds above 18 and negative kinds, expects a
                // VerifyCompleteActivity and a non-null Wallet, and sends the user on from the
                // verification screen.
                VerifyCompleteActivity completeActivity = (VerifyCompleteActivity) this.target;
                Wallet wallet = (Wallet) obj;
                Intrinsics.checkNotNullParameter("this$0", completeActivity);
                Intrinsics.checkNotNullExpressionValue("it", wallet);
                // The transaction type that led to verification is read from the view model's
                // state holder before the preferences write.
                VerifyCompleteViewModel completeViewModel = completeActivity.getViewModel();
                TransactionType transactionType = completeViewModel.stateHolder.getPreviousTransactionType();
                AppConfig appConfig = completeViewModel.getAppConfig();
                // The preferences entry under the config key is written via apply with 0 before
                // any navigation starts.
                appConfig.getPrefs().apply(0, appConfig.getKey());
                // The type is mapped through the activity's WhenMappings table by ordinal; a null
                // type maps to -1 and so lands in the default route.
                switch (transactionType != null
                        ? VerifyCompleteActivity.WhenMappings.$SwitchMap$jp$elrirel$wallet$presentation$common$TransactionType[transactionType.ordinal()]
                        : -1) {
                    // Mapped values 1 to 6 choose the next screen: transfer selection, receive,
                    // bank reload, banking reload with a new transaction number, refund apply,
                    // refund history.
                    case 1:
                        completeActivity.startActivity(new Intent(completeActivity, TransferSelectActivity.class));
                        break;
                    case 2: {
                        // The receive screen gets the wallet's identity cast to User under
                        // EXTRA_TAG, so that identity must be a User or the cast throws.
                        User user = (User) wallet.getIdentity();
                        Intrinsics.checkNotNullParameter("user", user);
                        Intent receiveIntent = new Intent(completeActivity, ReceiveActivity.class);
                        receiveIntent.putExtra("EXTRA_TAG", user);
                        completeActivity.startActivity(receiveIntent);
                        break;
                    }
                    case 3: {
                        Intent bankingIntent = new Intent(completeActivity, BankingReloadActivity.class);
                        bankingIntent.putExtra("EXTRA_MY_WALLET_TAG", wallet);
                        completeActivity.startActivity(bankingIntent);
                        break;
                    }
                    case 4: {
                        // A transaction number is generated from the app config at launch time and
                        // passed along with the wallet, so each launch of this route gets its own
                        // number.
                        String transactionNumber = TicketCodeGenerator.generateTicketCode(completeActivity.getViewModel().getAppConfig());
                        Intrinsics.checkNotNullParameter("transactionNo", transactionNumber);
                        Intent minaBankingIntent = new Intent(completeActivity, MinaBankingReloadActivity.class);
                        minaBankingIntent.putExtra("EXTRA_MY_WALLET_TAG", wallet);
                        minaBankingIntent.putExtra("EXTRA_TRANSACTION_NUMBER_TAG", transactionNumber);
                        completeActivity.startActivity(minaBankingIntent);
                        break;
                    }
                    case 5: {
                        Intent refundIntent = new Intent(completeActivity, RefundApplyActivity.class);
                        refundIntent.putExtra("EXTRA_TAG", wallet);
                        completeActivity.startActivity(refundIntent);
                        break;
                    }
                    case 6: {
                        completeActivity.startActivity(new Intent(completeActivity, RefundHistoryActivity.class));
                        break;
                    }
                    // Any unmapped type, including a null one, restarts from the splash screen.
                    default:
                        completeActivity.startActivity(new Intent(completeActivity, SplashActivity.class));
                        break;
                }
                // The verification screen finishes after every route, so back navigation from the
                // new screen skips it.
                completeActivity.finish();
                return;
        }
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and does no check, so the original exception is
        // thrown as is; the RuntimeException return type lets a caller write "throw
        // sneakyThrow(e)" to end the block, although nothing is ever returned.
        throw (T) thrown;
    }
}
