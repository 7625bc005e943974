/*
 * Routes observed values to many screens through one Observer: the int kind chosen at construction
 * picks a switch branch, and target is cast to the screen or view model that branch works on. Each
 * branch also casts the emitted value to the type its stream carries, so kind, target and the
 * observed stream must be paired consistently or a ClassCastException follows on the first
 * emission. Branches finish settlement, choose the PIN flow at splash, show API error dialogs,
 * render ticket detail and use history, forward wallet and merchant selections, navigate after
 * ticket use, check banking maintenance, and open a verification URL. Kinds without their own case
 * reach the default branch.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;


import app.model.ApiErrorHandler;
import app.model.AppSetting;
import app.model.MinaBankingMaintenance;
import app.model.Merchant2;
import app.model.OverallSetting;
import app.model.Ticket;
import app.model.TicketUseHistory;
import app.model.User;
import app.model.Verify;
import app.model.Wallet;

import app.dialog.ErrorDialog;
import app.listeners.LoadingDialog;
import app.observers.ClickDispatcher;
import app.click.ActionClickListener;
import app.util.NavControllerProvider;
import app.common.KeyUtils;
import app.navigation.NavigationHelper;
import app.verify.FindVerifyInfoSuspend;
import app.verify.ReturnToHomeAction;
import app.ticket.hold.HoldTicketDetailFragmentArgs;
import app.ticket.hold.DetailToQrNavigation;
import app.ticket.hold.UseHistoryDialogFragment;

import adapter.ItemAdapter;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import coroutines.CoroutineLauncher;
import org.threeten.bp.format.DateTimeFormatter;
import kotlin.Pair;
import kotlin.Unit;
import org.threeten.bp.ZonedDateTime;

import java.util.ArrayList;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.common.PincodeResultObserver;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity;
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity;
import jp.elrirel.wallet.presentation.view.start.SettlementActivity;
import jp.elrirel.wallet.presentation.view.start.SplashActivity;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionActivity;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionDetailFragment;
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionViewModel;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketActivity;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketDetailFragment;
import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketViewModel;
import jp.elrirel.wallet.presentation.view.ticket.hold.UseTicketByMerchantFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyBranchFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyCompleteActivity;
import jp.elrirel.wallet.presentation.view.verify.VerifyForWebFragment;
import jp.elrirel.wallet.presentation.view.verify.VerifyViewModel;

// Shared observer for several screens; kind selects which screen's callback runs on target.
public final class ScreenEventDispatcher implements Observer {
    /**
     * Selects the branch in onChanged; every value other than 0, 1 and 3 to 12 reaches the default
     * branch, which expects a VerifyForWebFragment target.
     */
    public final int kind;
    /**
     * Screen or view model the chosen branch casts and acts on; its runtime type must match kind.
     */
    public final Object target;

    /**
     * Stores the pairing without checking it, so a mismatched kind and target only shows up as a
     * cast failure when a value is first delivered.
     */
    public ScreenEventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the branch for kind on each emission; several branches return without effect on a null
     * value, while branches 0 and 10 ignore the value and branches 1, 12 and the default use it
     * without a null check.
     */
    @Override
    public final void onChanged(Object obj) {
        // Stays null unless an AppSetting is found in the splash branch, which lets the later
        // check tell a missing setting apart from a normal path.
        Unit unit = null;
        switch (this.kind) {
            case 0:
                SettlementActivity this$0 = (SettlementActivity) this.target;
                // -1 is Activity.RESULT_OK, so the caller sees success before the settlement
                // screen closes.
                this$0.setResult(-1);
                this$0.finish();
                return;
            case 1:
                SplashActivity this$02 = (SplashActivity) this.target;
                Wallet it2 = (Wallet) obj;
                // Reads the notice already held by the splash view model; if it has not arrived
                // yet, this wallet emission does nothing.
                OverallSetting overallSetting = (OverallSetting) this$02.getViewModel().getNotice().getValue();
                if (overallSetting != null) {
                    // Copies the reset flag from the wallet identity onto the settings so the
                    // reset check below sees it; the identity is cast to User without checking.
                    overallSetting.setPincodeReset(((User) it2.getIdentity()).isNeedPincodeReset());
                    TransactionType type = TransactionType.SPLASH;
                    PincodeResultObserver pincodeResultObserver = (PincodeResultObserver) this$02.pincodeResultObserverLazy.getValue();
                    CheckForceNoticeAction proceedAction = new CheckForceNoticeAction(this$02);
                    FinishAction cancelAction = new FinishAction(this$02);
                    // Obtains one launcher wired to proceedAction and cancelAction; every PIN
                    // screen started in this branch goes through it.
                    ActivityResultLauncher<Intent> launcher = pincodeResultObserver.prepareLauncher(proceedAction, cancelAction);
                    // Decide at launch whether PIN entry, PIN reset or first PIN setup is needed.
                    AppSetting appSetting = overallSetting.getAppSetting();
                    if (appSetting != null) {
                        // Example: PIN mode off by default and no PIN set means startup continues
                        // straight away with no PIN screen.
                        if (!appSetting.isDefaultUsePincodeMode() && !overallSetting.isPincodeSetting()) {
                            proceedAction.invoke();
                            return;
                        }
                        // A pending reset wins over normal entry and opens the setting screen
                        // tagged SPLASH, even when a PIN already exists.
                        if (overallSetting.isPincodeReset()) {
                            Intent intent = new Intent(this$02, PincodeSettingActivity.class);
                            intent.putExtra("EXTRA_TAG", type);
                            launcher.launch(intent);
                            return;
                        }
                        // When the app does not ask for a PIN on start, startup continues without
                        // one, even if a PIN is set.
                        if (!appSetting.isUsePincodeOnStart()) {
                            proceedAction.invoke();
                            return;
                        }
                        // Marks that AppSetting was present and none of the early exits applied.
                        unit = Unit.INSTANCE;
                    }
                    // Reaching this with unit still null means AppSetting was null, and the branch
                    // stops with an exception rather than guessing a PIN flow.
                    if (unit == null) {
                        throw new IllegalStateException("PincodeNavigator\u306b\u3066\u3001\u30a2\u30d7\u30ea\u8d77\u52d5\u6642\u51e6\u7406\u3067AppSetting\u304cnull\u3067\u3057\u305f\u3002\u30d7\u30ed\u30b0\u30e9\u30e0\u30a8\u30e9\u30fc\u3067\u3059\u3002");
                    }
                    // With a PIN already set the entry screen asks for it; otherwise first-time
                    // setup opens, tagged PINCODE_SETTING_FROM_INITIALIZE instead of SPLASH.
                    if (overallSetting.isPincodeSetting()) {
                        Intent intent = new Intent(this$02, PincodeActivity.class);
                        intent.putExtra("EXTRA_TAG", type);
                        launcher.launch(intent);
                    } else {
                        TransactionType settingType = TransactionType.PINCODE_SETTING_FROM_INITIALIZE;
                        Intent intent = new Intent(this$02, PincodeSettingActivity.class);
                        intent.putExtra("EXTRA_TAG", settingType);
                        launcher.launch(intent);
                    }
                }
                return;
            case 3:
                TicketAcquisitionActivity this$04 = (TicketAcquisitionActivity) this.target;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                // A null error is ignored; otherwise loading is hidden before the dialog so no
                // spinner stays up behind the error.
                if (apiErrorHandler != null) {
                    this$04.hideLoading();
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(this$04);
                    errorDialogBuilder.setError(apiErrorHandler);
                    errorDialogBuilder.show();
                    return;
                }
                return;
            case 4:
                TicketAcquisitionDetailFragment this$05 = (TicketAcquisitionDetailFragment) this.target;
                Boolean bool = (Boolean) obj;
                // Only whether a value exists matters; true and false both navigate from detail to
                // input.
                if (bool != null) {
                    bool.booleanValue();
                    NavigationHelper.navigateSafely(NavControllerProvider.findNavController(this$05), R.id.action_detail_to_input);
                    return;
                }
                return;
            case 5:
                TicketAcquisitionViewModel ticketAcquisitionViewModel = (TicketAcquisitionViewModel) this.target;
                Wallet it4 = (Wallet) obj;
                Ticket.Sale sale = ticketAcquisitionViewModel.selectedSale;
                // The wallet is paired with the selected sale and published as the purchase
                // target; a wallet arriving before any sale is chosen is dropped, not kept for
                // later.
                if (sale != null) {
                    ticketAcquisitionViewModel.purchaseTarget.setValue(new Pair<>(it4, sale));
                    return;
                }
                return;
            case 6:
                HoldTicketActivity this$06 = (HoldTicketActivity) this.target;
                ApiErrorHandler apiErrorHandler2 = (ApiErrorHandler) obj;
                // Same handling as the acquisition error branch, but the loading indicator is the
                // host activity's lazily created LoadingDialog.
                if (apiErrorHandler2 != null) {
                    ((LoadingDialog) this$06.loadingDialogLazy.getValue()).dismiss();
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder2 = new ErrorDialog.ErrorDialogBuilder(this$06);
                    errorDialogBuilder2.setError(apiErrorHandler2);
                    errorDialogBuilder2.show();
                    return;
                }
                return;
            case 7:
                HoldTicketDetailFragment this$07 = (HoldTicketDetailFragment) this.target;
                Ticket.Hold hold = (Ticket.Hold) obj;
                if (hold != null) {
                    // Binds the hold as the layout model first, then fills the fields that need
                    // formatting or fallbacks; the host's loading dialog is dismissed once all of
                    // them are set.
                    this$07.binding.setModel(hold);
                    String str = hold.getUseCondition();
                    // A null or empty condition hides the row (8 is View.GONE, 0 is View.VISIBLE);
                    // otherwise the label format wraps the condition text.
                    if (str == null || str.length() == 0) {
                        this$07.binding.useCondition.setVisibility(8);
                    } else {
                        this$07.binding.useCondition.setVisibility(0);
                        this$07.binding.useCondition.setText(this$07.getString(R.string.ticket_hold_use_condition_label, hold.getUseCondition()));
                    }
                    this$07.binding.footerText.setText(this$07.getString(R.string.ticket_price_label_format, Long.valueOf(hold.getSaleTimes())));
                    this$07.binding.noteText.setText(hold.priceLabel(this$07.requireContext()));
                    // The usable count is formatted into the subtitle as a Long, matching the
                    // format argument type.
                    this$07.binding.subtitleText.setText(this$07.getString(R.string.hold_ticket_detail_count, Long.valueOf(hold.getUsableCount())));
                    TextView textView = this$07.binding.valueText;
                    Context context = this$07.requireContext();
                    ZonedDateTime validityPeriod = hold.getExpireStartAt();
                    String str2;
                    // A null start, or a start at or before now, counts as already valid, so only
                    // the end is shown; e.g. start yesterday and end set gives the until-format of
                    // the end, while a null end leaves str2 null.
                    if (validityPeriod == null ? true : !validityPeriod.isAfter(ZonedDateTime.now())) {
                        ZonedDateTime expireAt = hold.getExpireAt();
                        if (expireAt == null) {
                            str2 = null;
                        } else {
                            str2 = Ticket.Companion.getDATE_UNTIL_FORMATTER().format(expireAt);
                        }
                    } else {
                        // Usage starts in the future: show the whole period, or only its start when there is no end.
                        ZonedDateTime expireAt2 = hold.getExpireAt();
                        String until;
                        if (expireAt2 == null) {
                            until = null;
                        } else {
                            until = Ticket.Companion.getDATE_TIME_FORMATTER().format(expireAt2);
                        }
                        // Example: start next week and end set gives the period format with both
                        // date-times; start next week and no end gives only the from-format of the
                        // start.
                        if (until != null) {
                            str2 = context.getString(R.string.ticket_detail_period_format, Ticket.Companion.getDATE_TIME_FORMATTER().format(hold.getExpireStartAt()), until);
                        } else {
                            str2 = Ticket.Companion.getDATE_FROM_FORMATTER().format(hold.getExpireStartAt());
                        }
                    }
                    // A null result from either path falls back to the no-expiry text, so
                    // valueText is never left blank.
                    textView.setText(str2 == null ? this$07.getString(R.string.ticket_no_expire_date) : str2);
                    ZonedDateTime validityPeriod3 = hold.getExpireStartAt();
                    // Repeats the future-start test but with false for a null start, so a hold
                    // with no start date never gets the attention notice.
                    if (validityPeriod3 == null ? false : validityPeriod3.isAfter(ZonedDateTime.now())) {
                        // The notice uses the date-only formatter, unlike the date-time formatter
                        // used for the period above.
                        DateTimeFormatter ymdFormatter = Ticket.Companion.getDATE_FORMATTER();
                        ZonedDateTime dateTime2 = hold.getExpireStartAt();
                        String startDate = ymdFormatter.format(dateTime2);
                        this$07.binding.expireDateAttention.setVisibility(0);
                        this$07.binding.expireDateAttention.setText(this$07.getString(R.string.ticket_acquisition_expire_future_date_attention, startDate));
                    }
                    String str3 = hold.getCaution();
                    // A null or empty caution shows the fixed no-condition-or-caution message in
                    // titleText.
                    if (str3 == null || str3.length() == 0) {
                        this$07.binding.titleText.setText(this$07.getString(R.string.ticket_no_condition_or_caution_message));
                    } else {
                        this$07.binding.titleText.setText(hold.getCaution());
                    }
                    TextView textView2 = this$07.binding.detailText;
                    // The payment merchant is used without a null check, so every hold reaching
                    // this branch must carry one.
                    Merchant2 merchant = hold.getPaymentMerchant();
                    String str4 = merchant.getAddress();
                    // Null address and phone become empty strings before formatting; business
                    // hours are passed to the format as they are.
                    if (str4 == null) {
                        str4 = "";
                    }
                    String str5 = merchant.tel;
                    if (str5 == null) {
                        str5 = "";
                    }
                    textView2.setText(this$07.getString(R.string.ticket_payment_merchant_format, hold.getPaymentMerchant().getNameOrEmpty(), str4, str5, hold.getPaymentMerchant().businessHours));
                    // Shows the usable-merchants button whenever the list is non-null, even when
                    // it is empty; clicks go to ClickDispatcher kind 17 with this fragment.
                    if (hold.getUsableMerchants() != null) {
                        this$07.binding.btnUsableMerchants.setVisibility(0);
                        this$07.binding.btnUsableMerchants.setOnClickListener(new ClickDispatcher(17, this$07));
                    }
                    this$07.binding.btnHistory.setVisibility(0);
                    // The history button is shown for every hold; ActionClickListener kind 23
                    // receives both the hold and the fragment.
                    this$07.binding.btnHistory.setOnClickListener(new ActionClickListener(23, hold, this$07));
                    // The visibleUse navigation argument decides whether the host shows its use
                    // controls, passing DetailToQrNavigation and false, or hides them and
                    // collapses the spacer.
                    if (((HoldTicketDetailFragmentArgs) this$07.stateLazy.getValue()).getVisibleUse()) {
                        this$07.binding.spaceView.setVisibility(0);
                        HoldTicketActivity holdTicketActivity = this$07.getHoldActivity();
                        DetailToQrNavigation showHistoryAction = new DetailToQrNavigation(this$07, hold);
                        holdTicketActivity.showUseHistory(showHistoryAction, false);
                    } else {
                        this$07.binding.spaceView.setVisibility(8);
                        this$07.getHoldActivity().hideUseHistory();
                    }
                    ((LoadingDialog) this$07.getHoldActivity().loadingDialogLazy.getValue()).dismiss();
                }
                return;
            case 8:
                HoldTicketViewModel holdTicketViewModel = (HoldTicketViewModel) this.target;
                Merchant2 merchant2 = (Merchant2) obj;
                if (merchant2 != null) {
                    // A merchant choice is forwarded together with the current hold-ticket list;
                    // if either is missing, nothing is published.
                    List list = holdTicketViewModel.holdTickets.getValue();
                    if (list != null) {
                        holdTicketViewModel.merchantSelection.setValue(new Pair<>(list, merchant2));
                        return;
                    }
                    return;
                }
                return;
            case 9:
                UseHistoryDialogFragment this$08 = (UseHistoryDialogFragment) this.target;
                List list2 = (List) obj;
                if (list2 != null) {
                    // The progress indicator is hidden as soon as any list arrives, empty or not;
                    // only a null value leaves it showing.
                    this$08.binding.progress.setVisibility(8);
                    if (list2.isEmpty()) {
                        this$08.binding.hintText.setVisibility(0);
                        this$08.binding.hintText.setText(this$08.getString(R.string.ticket_use_history_no_history));
                    } else {
                        this$08.binding.hintText.setVisibility(8);
                        Context context = this$08.requireContext();
                        // The divider is added only when the platform drawable resolves;
                        // orientation 1 is DividerItemDecoration.VERTICAL.
                        Drawable drawable = ContextCompat.getDrawable(context, android.R.drawable.divider_horizontal_bright);
                        if (drawable != null) {
                            DividerItemDecoration divider = new DividerItemDecoration(this$08.requireContext(), 1);
                            divider.setDrawable(drawable);
                            this$08.binding.listView.addItemDecoration(divider);
                        }
                        // A fresh adapter is set on each emission, so items from an earlier list
                        // are not carried over.
                        ItemAdapter itemAdapter = new ItemAdapter();
                        this$08.binding.listView.setAdapter(itemAdapter);
                        // Presizes the list to the input size (10 applies only to iterables that
                        // are not collections) and wraps each entry in the fragment's inner
                        // HistoryItem in the same order.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                        for (TicketUseHistory ticketUseHistory : (List<TicketUseHistory>) list2) {
                            arrayList.add(this$08.new HistoryItem(ticketUseHistory));
                        }
                        itemAdapter.update(arrayList);
                    }
                }
                return;
            case 10:
                UseTicketByMerchantFragment this$09 = (UseTicketByMerchantFragment) this.target;
                ((LoadingDialog) this$09.getHoldActivity().loadingDialogLazy.getValue()).dismiss();
                // The emitted value is ignored; any emission closes the host's loading dialog and
                // moves to the completion screen.
                NavigationHelper.navigateSafely(NavControllerProvider.findNavController(this$09), R.id.action_use_ticket_by_merchant_to_complete);
                return;
            case 11:
                VerifyBranchFragment this$010 = (VerifyBranchFragment) this.target;
                MinaBankingMaintenance bankingMaintenance = (MinaBankingMaintenance) obj;
                if (bankingMaintenance != null) {
                    // A maintenance flag without a message counts as no maintenance and falls
                    // through to loading verification info.
                    if (bankingMaintenance.isMaintenance() && bankingMaintenance.getMessage() != null) {
                        ErrorDialog.ErrorDialogBuilder errorDialogBuilder3 = new ErrorDialog.ErrorDialogBuilder(this$010.requireActivity());
                        errorDialogBuilder3.setMessage(bankingMaintenance.getMessage());
                        ReturnToHomeAction returnToHomeAction = new ReturnToHomeAction(this$010);
                        // Label and action are set on the builder fields directly, so the positive
                        // button returns to home.
                        errorDialogBuilder3.positiveButtonRes = R.string.mina_banking_reload_input_maintenance_dialog_to_home;
                        errorDialogBuilder3.positiveAction = returnToHomeAction;
                        errorDialogBuilder3.show();
                        return;
                    }
                    VerifyViewModel viewModel = this$010.getViewModel();
                    // Loads verification info through FindVerifyInfoSuspend launched by
                    // CoroutineLauncher, only when no maintenance dialog was shown.
                    CoroutineLauncher.launchDefault(viewModel, null, new FindVerifyInfoSuspend(viewModel, null), 3);
                    return;
                }
                return;
            case 12:
                VerifyCompleteActivity this$011 = (VerifyCompleteActivity) this.target;
                ApiErrorHandler it5 = (ApiErrorHandler) obj;
                // Unlike the other error branches, the value is not null-checked, no loading
                // indicator is dismissed, and the dialog uses setErrorMessage with a close-style
                // presentation.
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder4 = new ErrorDialog.ErrorDialogBuilder(this$011);
                errorDialogBuilder4.setErrorMessage(it5);
                errorDialogBuilder4.showCloseDialog();
                return;
            default:
                // Verify is used without a null check and must carry a URL; it is opened with an
                // ACTION_VIEW intent after the fragment's loading dialog closes.
                VerifyForWebFragment this$012 = (VerifyForWebFragment) this.target;
                Verify verify = (Verify) obj;
                ((LoadingDialog) this$012.loadingDialogLazy.getValue()).dismiss();
                this$012.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(verify.getUrl())));
                return;
        }
    }
}
