/*
 * Routes LiveData emissions to screen-specific update code, picking the branch by an integer kind
 * fixed at construction and applying it to the held target, which is an activity, fragment or view
 * model. Each branch casts the target and the emitted value to the types its kind expects, so a
 * kind paired with the wrong screen or LiveData type fails with a ClassCastException on the first
 * emission. Most branches rewrite view bindings, dismiss loading dialogs or open error dialogs;
 * kind 26 instead posts a combined value into its view model. All mutable state lives in the
 * targets, not here.
 */
package app.merchant.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractButtonsBinding;
import app.databinding.AbstractFragmentHostBinding;
import app.databinding.AccountSettingsBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.LoadingScreenBinding;
import app.databinding.PaymentDetailBinding4;
import app.databinding.PaymentFormBinding3;
import app.databinding.RallyStampBinding;
import app.databinding.ReloadFormBinding;
import app.databinding.TabPagerBinding;
import app.databinding.TitleListBinding;
import app.databinding.AppBarCompleteBinding;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

import app.model.ApiErrorHandler;
import app.model.ApiException2;
import app.model.AppSetting;
import app.model.Merchant2;
import app.model.MerchantNameQuery;
import app.model.MyNumberApplyInfo;
import app.model.PaymentAmounts;
import app.model.Point;
import app.model.RallyReward;
import app.model.RefundHistory;
import app.model.ScheduledItem;
import app.model.StampSpot;
import app.model.UrlPaymentInfo;
import app.model.User;
import app.model.UtilityBills;
import app.model.Wallet;

import app.listeners.ClickDispatcher;
import app.listeners.LoadingDialog;
import app.listeners.StampSpotMap;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.dialog.ErrorDialog;

import app.dispatch.SchemeFinishFifthAction;
import app.dispatch.SchemeFinishFirstAction;
import app.dispatch.SchemeFinishFourthAction;
import app.dispatch.SchemeFinishSecondAction;
import app.dispatch.SchemeFinishThirdAction;
import app.dispatch.SchemeOpenCouponDetailAction;
import app.dispatch.SchemeOpenPaymentAction;
import app.dispatch.SchemeOpenTicketAcquisitionAction;
import app.dispatch.SchemeOpenTransferSelectAction;
import app.dispatch.SchemeOpenUrlPaymentAction;

import app.rally.MapLayoutListener;
import app.rally.RallyDetailRefreshAction;
import app.rally.RallyListFragment;
import app.rally.RallyStampDetailFragment;
import app.rally.RallyStampDetailMapFragment;
import app.rally.RallyStampMapFragment;
import app.rally.ShowBindingLoadingLambda;

import app.refund.RefundApplyEntryFragment;
import app.refund.RefundApplyFormFragment;
import refund.RefundCompleteAction;

import app.norrerex.BankingReloadFragment;
import app.norrerex.BankingReloadFragment2;
import app.norrerex.HelpLinkOpener;

import app.format.AmountFormatter;
import app.mapper.ErrorTypeMapper;
import app.util.Logger2;
import app.util.Exceptions;
import app.common.PincodeLauncherKt;


import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.Rally;
import jp.elrirel.wallet.model.RallyStamp;
import jp.elrirel.wallet.presentation.common.TransactionType;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.component.PaymentSound;
import jp.elrirel.wallet.presentation.view.mynumber.MyNumberPointInfoActivity;
import jp.elrirel.wallet.presentation.view.payment.PaymentActivity;
import jp.elrirel.wallet.presentation.view.payment.PaymentBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentActivity;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentCompleteFragment;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsActivity;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsConfirmFragment;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsInputFragment;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsViewModel;
import jp.elrirel.wallet.presentation.view.pincode.SchemePincodeActivity;
import jp.elrirel.wallet.presentation.view.rally.RallyActivity;
import jp.elrirel.wallet.presentation.view.rally.RallyDetailFragment;
import jp.elrirel.wallet.presentation.view.rally.RallyStampDetailViewPagerFragment;
import jp.elrirel.wallet.presentation.view.rally.StampCodeQRReaderActivity;
import jp.elrirel.wallet.presentation.view.refund.RefundApplyActivity;
import jp.elrirel.wallet.presentation.view.refund.RefundHistoryActivity;
import jp.elrirel.wallet.presentation.view.reload.ReloadConfirmFragment;
import jp.elrirel.wallet.presentation.view.reload.ReloadInputFragment;
import jp.elrirel.wallet.presentation.view.reload.ReloadRequestFragment;
import jp.elrirel.wallet.presentation.view.reload.ReloadViewModel;
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.card.CardReloadActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.threeten.bp.format.DateTimeFormatter;
import sg.Intrinsics;

/** Observer shared by several screens; {@code kind} selects which screen callback runs for {@code target}. */
public final class MultiObserver implements Observer {

    /**
     * Screen or view model that the selected branch updates; it is cast to one concrete type per
     * kind, so it must match the class that kind's branch expects.
     */
    public final Object target;

    /**
     * Branch selector read on every emission. Values 0 through 28 each have a dedicated branch;
     * any other value, negative ones included, reaches the card-reload branch at the end of the
     * switch.
     */
    public final int kind;

    /**
     * Both values are stored once and never change, so one instance always drives the same branch
     * against the same target for its whole life.
     */
    public MultiObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called by LiveData with each new value. The value may be null for the branches that check
     * for it; the branches that cast and use it directly assume a non-null emission.
     */
    @Override
    public final void onChanged(final Object value) {
        // Each case returns on its own, so no branch falls through into the next one.
        switch (this.kind) {
            case 0: {
                // Kind 0 rebuilds the keyword-search result list from a list of MerchantNameQuery
                // entries.
                MerchantKeywordSearchFragment this_ = (MerchantKeywordSearchFragment) this.target;
                List it = (List) value;
                int startIndex = MerchantKeywordSearchFragment.START_INDEX;
                Intrinsics.e("this$0", this_);
                Intrinsics.d("it", it);
                GroupAdapter<GroupieViewHolder> resultAdapter = this_.getResultAdapter();
                // With no result adapter yet, the emission is dropped and the list keeps whatever
                // it showed before.
                if (resultAdapter != null) {
                    // Clearing first replaces the rows instead of appending, so repeated emissions
                    // never duplicate entries.
                    resultAdapter.clear();
                    // The destination list is presized with the source size when the value is a
                    // Collection, otherwise with 10, only to avoid regrowth while mapping.
                    ArrayList dest = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                    for (MerchantNameQuery item : (Iterable<MerchantNameQuery>) it) {
                        // Each row gets its own SearchQueryApplier bound to that row's query and
                        // the fragment, so tapping a row acts on exactly that query.
                        dest.add(new MerchantKeywordSearchFragment.SearchWordHistoryItem(item,
                                new SearchQueryApplier(this_, item)));
                    }
                    resultAdapter.addAll(dest);
                }
                return;
            }
            case 1: {
                // Kind 1 fills the info card from a MyNumberApplyInfo and swaps the loading
                // widgets for the result text.
                MyNumberPointInfoActivity this_ = (MyNumberPointInfoActivity) this.target;
                MyNumberApplyInfo it = (MyNumberApplyInfo) value;
                int unusedIndex = MyNumberPointInfoActivity.UNUSED_INDEX;
                Intrinsics.e("this$0", this_);
                Intrinsics.d("it", it);
                int imageRes;
                // The status is mapped to an index first; index 0 shows the not-registered icon, 1
                // the registered icon and 2 the canceled icon.
                switch (ErrorTypeMapper.ordinal(it.getStatus())) {
                    case 0: {
                        imageRes = R.drawable.ic_myna_status_not_registered;
                        break;
                    }
                    case 1: {
                        imageRes = R.drawable.ic_myna_status_registered;
                        break;
                    }
                    case 2: {
                        imageRes = R.drawable.ic_myna_status_canceled;
                        break;
                    }
                    // Any index outside 0 to 2 aborts the callback with
                    // NoWhenBranchMatchedException before any view is touched, so a new status
                    // needs a new case here.
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                LoadingScreenBinding binding = this_.binding;
                // Every binding read in this class follows this pattern: a null binding ends the
                // callback with an exception, either from the helper call or from throwing null,
                // so these observers must only run while the views exist.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.imageView.setImageResource(imageRes);
                LoadingScreenBinding binding2 = this_.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Title and message receive the service id and security code as plain text; both
                // views are made visible further down.
                binding2.titleText.setText(it.getServiceId());
                LoadingScreenBinding binding3 = this_.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.messageText.setText(it.getSecurityCode());
                LoadingScreenBinding binding4 = this_.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = binding4.loadingBar;
                Intrinsics.d("binding.loadingBar", view);
                // Both loading indicators are hidden and both text views shown, so the card
                // switches from its loading state to its content state in one pass.
                view.setVisibility(View.GONE);
                LoadingScreenBinding binding5 = this_.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = binding5.titleText;
                Intrinsics.d("binding.titleText", view2);
                view2.setVisibility(View.VISIBLE);
                LoadingScreenBinding binding6 = this_.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = binding6.progressBar;
                Intrinsics.d("binding.progressBar", view3);
                view3.setVisibility(View.GONE);
                LoadingScreenBinding binding7 = this_.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view4 = binding7.messageText;
                Intrinsics.d("binding.messageText", view4);
                view4.setVisibility(View.VISIBLE);
                LoadingScreenBinding binding8 = this_.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The card's click listener captures this same info object, so a later emission
                // replaces the listener and the click always uses the newest data.
                binding8.cardView.setOnClickListener(new ClickDispatcher(17, this_, it));
                return;
            }
            case 2: {
                // Kind 2 reacts to a timeout flag on the payment screen.
                PaymentActivity this_ = (PaymentActivity) this.target;
                Boolean it = (Boolean) value;
                int defaultCode = PaymentActivity.DEFAULT_CODE;
                Intrinsics.e("this$0", this_);
                Intrinsics.d("it", it);
                // Only true opens the timeout dialog; false does nothing, so resetting the flag to
                // false has no visible effect here.
                if (it) {
                    Logger2.debug("一定時間経過したのでトップ画面に戻ります。");
                    ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(this_);
                    builder.setMessage(R.string.error_operation_time_out);
                    builder.showDialog();
                }
                return;
            }
            case 3: {
                // Kind 3 shows a balance and a point-usage rate from a Pair whose first element is
                // the amount and whose second is the rate.
                PaymentBalanceDetailFragment this_ = (PaymentBalanceDetailFragment) this.target;
                Pair it = (Pair) value;
                int defaultValue = PaymentBalanceDetailFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                PaymentFormBinding3 binding = this_.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The first element is read as a long and formatted as an amount; any Number
                // subtype is accepted because it goes through Number.longValue.
                binding.label1.setText(AmountFormatter.format(((Number) it.getFirst()).longValue()));
                // The rate is used directly as the indicator's progress, so it is expected on the
                // same scale as the threshold of 100 below.
                int pointRate = ((Number) it.getSecond()).intValue();
                PaymentFormBinding3 binding2 = this_.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.progressIndicator.setProgress(pointRate);
                // A rate above 100 switches the bar to light yellow, anything up to 100 keeps it
                // blue; for example 120 gives yellow and 100 gives blue.
                if (pointRate > 100) {
                    PaymentFormBinding3 binding3 = this_.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearProgressIndicator indicator = binding3.progressIndicator;
                    Context context = this_.requireContext();
                    indicator.setIndicatorColor(new int[]{ContextCompat.getColor(context, R.color.light_yellow)});
                } else {
                    PaymentFormBinding3 binding4 = this_.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearProgressIndicator indicator = binding4.progressIndicator;
                    Context context = this_.requireContext();
                    indicator.setIndicatorColor(new int[]{ContextCompat.getColor(context, R.color.blue)});
                }
                return;
            }
            case 4: {
                // Kind 4 closes the URL payment progress and shows the API error in a dialog.
                UrlPaymentActivity this_ = (UrlPaymentActivity) this.target;
                ApiErrorHandler error = (ApiErrorHandler) value;
                DateTimeFormatter dateFormat = UrlPaymentActivity.DATE_FORMAT;
                Intrinsics.e("this$0", this_);
                // Progress is hidden before the dialog opens so the spinner does not stay behind
                // the error.
                this_.hideProgress();
                ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(this_);
                Intrinsics.d("it", error);
                builder.setError(error);
                builder.show();
                return;
            }
            case 5: {
                // Kind 5 validates the entered URL payment amount and enables the next button from
                // the emitted flag.
                UrlPaymentBalanceDetailFragment this_ = (UrlPaymentBalanceDetailFragment) this.target;
                Boolean it = (Boolean) value;
                int defaultValue = UrlPaymentBalanceDetailFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                PaymentAmounts payabilityCheck = this_.getViewModel().paymentAmounts;
                // Without a payability check yet, the status starts as 0.
                int status = payabilityCheck == null ? 0 : payabilityCheck.getPayableStatus();
                // A status of 0 is replaced by 2 before mapping, so a missing check is treated
                // like status 2 rather than passed on as 0.
                int roundCheckStatus = status == 0
                        ? 2 : status;
                // Mapped indices 2 to 5 each show their own amount message; every other index
                // clears the error state instead.
                switch (ErrorTypeMapper.ordinal(roundCheckStatus)) {
                    case 2: {
                        this_.showMessage(R.string.payment_specify_lack_amount);
                        break;
                    }
                    case 3: {
                        this_.showMessage(R.string.payment_lack_amount);
                        break;
                    }
                    case 4: {
                        this_.showMessage(R.string.payment_specify_over_pay_amount);
                        break;
                    }
                    case 5: {
                        this_.showMessage(R.string.payment_specify_over_hold_amount);
                        break;
                    }
                    // The reset branch clears the input's error state and empties the error label,
                    // hiding it as INVISIBLE so the layout keeps its space.
                    default: {
                        PaymentFormBinding3 binding = this_.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ExAppCompatEditText editText = binding.amountInput;
                        Intrinsics.d("binding.amountInput", editText);
                        app.util.EditTextStatesKt.resetInput(editText);
                        PaymentFormBinding3 binding2 = this_.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView errorText = binding2.label2;
                        errorText.setText("");
                        errorText.setVisibility(View.INVISIBLE);
                        break;
                    }
                }
                // The button follows the emitted flag regardless of which message branch ran
                // above, so a message can be visible while the button is enabled.
                Intrinsics.d("it", it);
                if (it) {
                    PaymentFormBinding3 binding = this_.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View btnNext = binding.secondaryButton;
                    Intrinsics.d("binding.secondaryButton", btnNext);
                    btnNext.setEnabled(true);
                } else {
                    PaymentFormBinding3 binding = this_.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View btnNext = binding.secondaryButton;
                    Intrinsics.d("binding.secondaryButton", btnNext);
                    btnNext.setEnabled(false);
                }
                return;
            }
            case 6: {
                // Kind 6 fills the URL payment completion screen from a UrlPaymentInfo.
                UrlPaymentCompleteFragment this_ = (UrlPaymentCompleteFragment) this.target;
                UrlPaymentInfo transaction = (UrlPaymentInfo) value;
                int defaultValue = UrlPaymentCompleteFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                // A null transaction leaves the screen unchanged.
                if (transaction != null) {
                    PaymentDetailBinding4 binding = this_.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.setTransaction(transaction);
                    binding.setPaymentDetail(transaction.getMerchant());
                    // The limit date uses the formatter owned by UrlPaymentActivity, so this
                    // screen shows dates in the same format as that activity.
                    binding.dateText.setText(transaction.getLimitDate().format(UrlPaymentActivity.DATE_FORMAT));
                    binding.amountText.setText(AmountFormatter.format(transaction.getAmount()));
                    // The status icon is always the paid icon here; the transaction's own fields
                    // do not select it.
                    binding.statusIcon.setImageResource(R.drawable.ic_payment_status_paid);
                }
                return;
            }
            case 7: {
                // Kind 7 only hides the progress bar once utility bill data arrives; the bill
                // contents are not read in this branch.
                ActPayUtilityBillsActivity this_ = (ActPayUtilityBillsActivity) this.target;
                UtilityBills bills = (UtilityBills) value;
                int defaultValue = ActPayUtilityBillsActivity.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                AppBarCompleteBinding binding = this_.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View progressBar = binding.progressBar;
                Intrinsics.d("binding.progressbar", progressBar);
                progressBar.setVisibility(View.GONE);
                return;
            }
            case 8: {
                ActPayUtilityBillsBalanceDetailFragment this_ = (ActPayUtilityBillsBalanceDetailFragment) this.target;
                Pair it = (Pair) value;
                int defaultValue = ActPayUtilityBillsBalanceDetailFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                PaymentFormBinding3 binding = this_.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.label1.setText(AmountFormatter.format(((Number) it.getFirst()).longValue()));
                int pointRate = ((Number) it.getSecond()).intValue();
                PaymentFormBinding3 binding2 = this_.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.progressIndicator.setProgress(pointRate);
                if (pointRate > 100) {
                    PaymentFormBinding3 binding3 = this_.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearProgressIndicator indicator = binding3.progressIndicator;
                    Context context = this_.requireContext();
                    indicator.setIndicatorColor(new int[]{ContextCompat.getColor(context, R.color.light_yellow)});
                } else {
                    PaymentFormBinding3 binding4 = this_.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearProgressIndicator indicator = binding4.progressIndicator;
                    Context context = this_.requireContext();
                    indicator.setIndicatorColor(new int[]{ContextCompat.getColor(context, R.color.blue)});
                }
                return;
            }
            case 9: {
                // Kind 9 builds the payment sound for the confirm screen from the emitted byte
                // array.
                ActPayUtilityBillsConfirmFragment this_ = (ActPayUtilityBillsConfirmFragment) this.target;
                byte[] it = (byte[]) value;
                int defaultValue = ActPayUtilityBillsConfirmFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                FragmentActivity activity = this_.requireActivity();
                // Each emission replaces the fragment's PaymentSound with a new instance created
                // from the current activity and the latest bytes.
                this_.paymentSound = new PaymentSound(activity, it);
                return;
            }
            case 10: {
                // Kind 10 prepares the utility-bill input screen once the wallet arrives, reading
                // the current bill from the view model.
                ActPayUtilityBillsInputFragment this_ = (ActPayUtilityBillsInputFragment) this.target;
                Wallet it = (Wallet) value;
                int defaultValue = ActPayUtilityBillsInputFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                Intrinsics.d("it", it);
                // The bill comes from the view model's current amount value, not from this
                // emission; with no bill loaded nothing happens.
                UtilityBills bills = (UtilityBills) this_.getViewModel().getAmount().getValue();
                if (bills != null) {
                    List<ScheduledItem> scheduledItemList = bills.getMerchant().availableBalances;
                    // A null or empty balance list means the merchant cannot take this payment,
                    // which leads to the error dialog in the else branch.
                    if (scheduledItemList != null && !scheduledItemList.isEmpty()) {
                        // No point among the scheduled items: points cannot be used.
                        boolean hasNoPoint = true;
                        for (ScheduledItem item : scheduledItemList) {
                            if (item instanceof Point) {
                                hasNoPoint = false;
                                break;
                            }
                        }
                        // When no item is a Point, the point toggle is disabled and the note
                        // explains it; the totals below are still computed.
                        if (hasNoPoint) {
                            AccountSettingsBinding binding = this_.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.switchToggle.setEnabled(false);
                            AccountSettingsBinding binding2 = this_.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view = binding2.labelNote;
                            Intrinsics.d("binding.labelNote", view);
                            view.setVisibility(View.VISIBLE);
                            AccountSettingsBinding binding3 = this_.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.labelNote.setText(this_.getString(R.string.payment_not_available_point));
                        }
                        // The wallet filters the merchant's items, and all totals and the payment
                        // model below use only this filtered list.
                        List<ScheduledItem> filteredItems = it.filterScheduledItems(scheduledItemList);
                        // The identity is cast to User to read whether points are to be used;
                        // another identity type would fail the cast here.
                        boolean usePoint = ((User) it.getIdentity()).getUsePoint();
                        ActPayUtilityBillsViewModel viewModel = this_.getViewModel();
                        PaymentAmounts payabilityCheck = viewModel.getPayabilityCheck();
                        long pointAmount = 0L;
                        // The payment model is built only on the first emission; later wallet
                        // updates keep the existing model and only refresh the totals.
                        if (payabilityCheck == null) {
                            UtilityBills currentBills = (UtilityBills) viewModel.getAmount().getValue();
                            if (currentBills != null) {
                                String code = currentBills.getMerchant().getWalletNo();
                                // The model starts from the merchant's wallet number and an amount
                                // of 0, then receives the filtered items and the bill's amount as
                                // input.
                                PaymentAmounts pay = new PaymentAmounts(code, 0L);
                                pay.setItems(filteredItems, usePoint, null, null);
                                pay.setInputPayAmount(currentBills.amount);
                                androidx.lifecycle.MutableLiveData pointsData = viewModel.getPointsData();
                                Long balance = pay.getBalance();
                                Integer usageRate = pay.getUsageRate();
                                // Balance and usage rate are published as a Pair so observers like
                                // the balance-detail branch can show them; for example balance 800
                                // and rate 50 give a Pair of 800 and 50.
                                pointsData.setValue(new Pair<>(balance, usageRate));
                                // The model is stored before refresh is called, so the refresh
                                // works against this new model.
                                viewModel.setPayabilityCheck(pay);
                                viewModel.refresh();
                            }
                        }
                        AccountSettingsBinding binding = this_.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView summaryText = binding.summaryText;
                        Iterator<ScheduledItem> iterator = filteredItems.iterator();
                        // The summary is the sum of held amounts over the filtered items; items of
                        // 500 and 300 give 800.
                        long totalAmount = 0L;
                        while (iterator.hasNext()) {
                            totalAmount += iterator.next().getHeldAmount();
                        }
                        summaryText.setText(AmountFormatter.format(totalAmount));
                        AccountSettingsBinding binding2 = this_.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView subtitleText = binding2.subtitleText;
                        // The subtitle sums only the Point entries' amounts; with the same items,
                        // where only the 300 entry is a Point, it shows 300.
                        ArrayList points = new ArrayList();
                        for (Object element : filteredItems) {
                            if (element instanceof Point) {
                                points.add(element);
                            }
                        }
                        for (Point point : (ArrayList<Point>) points) {
                            pointAmount += point.getAmount();
                        }
                        subtitleText.setText(AmountFormatter.format(pointAmount));
                    } else {
                        FragmentActivity activity = this_.requireActivity();
                        ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
                        builder.setMessage(R.string.error_not_act_pay_merchant);
                        builder.showDialog();
                    }
                }
                return;
            }
            case 11: {
                // Kind 11 handles a deep link after the PIN check, using a Pair of the app
                // settings and the user.
                SchemePincodeActivity this_ = (SchemePincodeActivity) this.target;
                Pair it = (Pair) value;
                int defaultValue = SchemePincodeActivity.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                User user = (User) it.getSecond();
                // Only an active user continues to the link; any other user gets the error dialog
                // and the link is not opened.
                if (user.isActive()) {
                    Uri dataUri = this_.getIntent().getData();
                    Object handled = null;
                    // Without data on the intent the handled marker stays null and the activity
                    // finishes below.
                    if (dataUri != null) {
                        AppSetting appSetting = (AppSetting) it.getFirst();
                        String lastPathSegment = dataUri.getLastPathSegment();
                        if (lastPathSegment != null) {
                            // The last path segment picks the transaction type; for example a link
                            // ending in payment launches DEEPLINK_PAYMENT with the payment open
                            // action.
                            switch (lastPathSegment) {
                                case "coupon": {
                                    this_.hideProgress();
                                    // Each route hides progress first, then hands the launcher an
                                    // open action bound to the link and its own finish action;
                                    // coupon takes the fourth finish action and bookticket the
                                    // first, so the pairing is per route, not by order.
                                    PincodeLauncherKt.launch(this_, TransactionType.DEEPLINK_COUPON_ACQUISITION, appSetting, this_.getLauncher(), new SchemeOpenCouponDetailAction(this_, dataUri), new SchemeFinishFourthAction(this_));
                                    break;
                                }
                                case "bookticket": {
                                    this_.hideProgress();
                                    PincodeLauncherKt.launch(this_, TransactionType.DEEPLINK_TICKET_ACQUISITION, appSetting, this_.getLauncher(), new SchemeOpenTicketAcquisitionAction(this_, dataUri), new SchemeFinishFirstAction(this_));
                                    break;
                                }
                                case "payment": {
                                    this_.hideProgress();
                                    PincodeLauncherKt.launch(this_, TransactionType.DEEPLINK_PAYMENT, appSetting, this_.getLauncher(), new SchemeOpenPaymentAction(this_, dataUri), new SchemeFinishSecondAction(this_));
                                    break;
                                }
                                case "billing": {
                                    this_.hideProgress();
                                    PincodeLauncherKt.launch(this_, TransactionType.DEEPLINK_URL_PAYMENT, appSetting, this_.getLauncher(), new SchemeOpenUrlPaymentAction(this_, dataUri), new SchemeFinishThirdAction(this_));
                                    break;
                                }
                                case "transfer": {
                                    this_.hideProgress();
                                    PincodeLauncherKt.launch(this_, TransactionType.DEEPLINK_TRANSFER, appSetting, this_.getLauncher(), new SchemeOpenTransferSelectAction(this_, dataUri), new SchemeFinishFifthAction(this_));
                                    break;
                                }
                                // An unknown segment, like a missing one, finishes the activity
                                // without launching anything.
                                default:
                                    this_.finish();
                                    break;
                            }
                        } else {
                            this_.finish();
                        }
                        // The marker only records that a link was present; whether a route matched
                        // is already settled by the finish calls above.
                        handled = Unit.INSTANCE;
                    }
                    if (handled == null) {
                        this_.finish();
                    }
                } else {
                    // The first flag is true exactly when the user status equals 3; the second is
                    // always true.
                    ErrorDialog.showErrorDialog(this_, user.getStatus() == 3, true);
                }
                return;
            }
            case 12: {
                // Kind 12 dismisses the rally progress on any emission, whatever the flag's value.
                RallyActivity this_ = (RallyActivity) this.target;
                Boolean it = (Boolean) value;
                int defaultValue = RallyActivity.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                this_.dismissProgress();
                return;
            }
            case 13: {
                // Kind 13 shows the rally list, or a hint text when the list is empty.
                RallyListFragment this_ = (RallyListFragment) this.target;
                List it = (List) value;
                int defaultIndex = RallyListFragment.defaultIndex;
                Intrinsics.e("this$0", this_);
                Intrinsics.d("it", it);
                // An empty list shows the hint and hides the list, so stale rows are not visible
                // even though the old adapter stays attached.
                if (it.isEmpty()) {
                    TitleListBinding binding = this_.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.titleText.setText(this_.getString(R.string.rally_tab_all_no_hint_text));
                    TitleListBinding binding2 = this_.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = binding2.titleText;
                    Intrinsics.d("binding.titleText", view);
                    view.setVisibility(View.VISIBLE);
                    TitleListBinding binding3 = this_.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View recyclerView = binding3.list;
                    Intrinsics.d("binding.list", recyclerView);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    TitleListBinding binding = this_.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = binding.titleText;
                    Intrinsics.d("binding.titleText", view);
                    view.setVisibility(View.GONE);
                    // A new adapter is created and attached on every non-empty emission, so the
                    // previous rows are discarded rather than updated.
                    GroupAdapter adapter = new GroupAdapter<>();
                    TitleListBinding binding2 = this_.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.list.setAdapter(adapter);
                    // A saved layout-manager state, when present, is handed to the list's layout
                    // manager so a returning user sees the earlier position; nothing happens
                    // without a layout manager.
                    Parcelable parcelable = this_.savedState;
                    if (parcelable != null) {
                        TitleListBinding binding3 = this_.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView.LayoutManager layoutManager = binding3.list.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.onRestoreInstanceState(parcelable);
                        }
                    }
                    TitleListBinding binding4 = this_.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View recyclerView = binding4.list;
                    Intrinsics.d("binding.list", recyclerView);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Each rally becomes one RallyItem created as an inner object of the fragment,
                    // keeping one row per rally in list order.
                    ArrayList dest = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                    for (Rally rally : (List<Rally>) it) {
                        dest.add(this_.new RallyItem(rally));
                    }
                    adapter.addAll(dest);
                }
                return;
            }
            case 14: {
                // Kind 14 reports rally rewards in a dialog after an acquisition.
                RallyDetailFragment this_ = (RallyDetailFragment) this.target;
                List rewards = (List) value;
                DateTimeFormatter dateFormat = RallyDetailFragment.DATE_FORMAT;
                Intrinsics.e("this$0", this_);
                // A null value is ignored entirely, including the progress, which stays visible.
                if (rewards != null) {
                    this_.getRallyActivity().dismissProgress();
                    // An empty reward list is treated as impossible and raises ApiException2 after
                    // the progress is dismissed.
                    if (rewards.isEmpty()) {
                        throw new ApiException2("獲得結果が空になることはありません。プログラムエラーと考えられます");
                    }
                    String acquireMessage = this_.getString(R.string.rally_detail_acquire_message);
                    Intrinsics.d("getString(R.string.rally_detail_acquire_message)", acquireMessage);
                    // Each reward appends one formatted line with its balance name and formatted
                    // amount to the base message; two rewards give the base text plus two lines.
                    for (RallyReward reward : (List<RallyReward>) rewards) {
                        acquireMessage = Intrinsics.stringPlus(acquireMessage,
                                this_.getString(R.string.rally_detail_acquire_balance_format, reward.getBalance().getName(), AmountFormatter.format(reward.getAmount())));
                    }
                    Context context = this_.requireContext();
                    ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(context);
                    builder.setMessage(acquireMessage);
                    // Confirming the dialog runs the refresh action on the fragment.
                    builder.positiveAction = new RallyDetailRefreshAction(this_);
                    builder.show();
                }
                return;
            }
            case 15: {
                // Kind 15 fills the stamp detail screen from a RallyStamp; a null stamp leaves it
                // unchanged.
                RallyStampDetailFragment this_ = (RallyStampDetailFragment) this.target;
                RallyStamp stamp = (RallyStamp) value;
                DateTimeFormatter dateFormat = RallyStampDetailFragment.DATE_FORMAT;
                Intrinsics.e("this$0", this_);
                if (stamp != null) {
                    // The selected stamp is stored on the fragment before any view binding, so
                    // code reading it later sees this stamp.
                    this_.setSelectedStamp(stamp);
                    RallyStampBinding binding = this_.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.setStamp(stamp);
                    // Acquire type ordinal 0 uses the check-in icon, 1 the payment icon and any
                    // other ordinal no icon.
                    int ordinal = stamp.getAcquireType().ordinal();
                    Integer imageRes;
                    if (ordinal == 0) {
                        imageRes = R.drawable.ic_rally_acquired_checkin;
                    } else if (ordinal == 1) {
                        imageRes = R.drawable.ic_rally_acquired_payment;
                    } else {
                        imageRes = null;
                    }
                    // With no icon, or when the drawable cannot be loaded, the date text keeps
                    // whatever compound drawable it had before.
                    if (imageRes != null) {
                        int drawableId = imageRes.intValue();
                        Drawable drawable = ContextCompat.getDrawable(this_.requireContext(), drawableId);
                        if (drawable != null) {
                            RallyStampBinding binding2 = this_.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The icon goes at the start position of the date text with its
                            // intrinsic bounds; the other three positions are cleared.
                            binding2.stampDateText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                    }

                    Collection spots = stamp.getSpots();
                    // A null or empty spot list hides the whole spot group; otherwise the group is
                    // shown and filled below.
                    if (spots == null || spots.isEmpty()) {
                        RallyStampBinding binding3 = this_.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Group spotGroup = binding3.contentGroup;
                        Intrinsics.d("binding.contentGroup", spotGroup);
                        spotGroup.setVisibility(View.GONE);
                    } else {
                        RallyStampBinding binding3 = this_.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Group spotGroup = binding3.contentGroup;
                        Intrinsics.d("binding.contentGroup", spotGroup);
                        spotGroup.setVisibility(View.VISIBLE);
                        List<StampSpot> spotList = stamp.getSpots();
                        Intrinsics.checkNotNull(spotList);
                        // Exactly one spot is shown inline in the text views with the list hidden;
                        // two or more go into the list instead.
                        if (spotList.size() == 1) {
                            RallyStampBinding binding4 = this_.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View recyclerView = binding4.stampList;
                            Intrinsics.d("binding.stampList", recyclerView);
                            recyclerView.setVisibility(View.GONE);
                            StampSpot spotData = CollectionsKt.first(spotList);
                            // A merchant spot shows the merchant's name and address, a location
                            // spot shows only its address, and any other spot type hides both
                            // texts.
                            if (spotData instanceof StampSpot.MerchantSpot) {
                                RallyStampBinding binding5 = this_.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView nameView = binding5.helpText;
                                StampSpot.MerchantSpot merchantSpot = (StampSpot.MerchantSpot) spotData;
                                nameView.setText(merchantSpot.getMerchant().name);
                                nameView.setVisibility(View.VISIBLE);
                                RallyStampBinding binding6 = this_.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView addressView = binding6.emptyText;
                                addressView.setText(merchantSpot.getMerchant().getAddress());
                                addressView.setVisibility(View.VISIBLE);
                            } else if (spotData instanceof StampSpot.LocationSpot) {
                                RallyStampBinding binding5 = this_.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View nameView = binding5.helpText;
                                Intrinsics.d("binding.helpText", nameView);
                                nameView.setVisibility(View.GONE);
                                RallyStampBinding binding6 = this_.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView addressView = binding6.emptyText;
                                addressView.setText(((StampSpot.LocationSpot) spotData).getAddress());
                                addressView.setVisibility(View.VISIBLE);
                            } else {
                                RallyStampBinding binding5 = this_.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View nameView = binding5.helpText;
                                Intrinsics.d("binding.helpText", nameView);
                                nameView.setVisibility(View.GONE);
                                RallyStampBinding binding6 = this_.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View addressView = binding6.emptyText;
                                Intrinsics.d("binding.emptyText", addressView);
                                addressView.setVisibility(View.GONE);
                            }
                        } else {
                            // The multi-spot list gets a fresh adapter each time, with one
                            // SpotRowItem per spot in list order; the inline texts are not touched
                            // on this path.
                            GroupAdapter adapter = new GroupAdapter<>();
                            RallyStampBinding binding4 = this_.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding4.stampList.setAdapter(adapter);
                            RallyStampBinding binding5 = this_.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View recyclerView = binding5.stampList;
                            Intrinsics.d("binding.stampList", recyclerView);
                            recyclerView.setVisibility(View.VISIBLE);
                            ArrayList dest = new ArrayList(CollectionsKt.collectionSizeOrDefault(spotList, 10));
                            for (StampSpot spot : spotList) {
                                dest.add(this_.new SpotRowItem(spot));
                            }
                            adapter.addAll(dest);
                        }
                    }

                    // Description and caution are bound only when present; a null value leaves the
                    // earlier text in its view.
                    String description = stamp.getDescription();
                    if (description != null) {
                        RallyStampBinding binding7 = this_.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView descriptionView = binding7.rewardText;
                        Intrinsics.d("binding.rewardText", descriptionView);
                        Exceptions.bindText(descriptionView, this_.getRallyActivity(), description);
                    }

                    String caution = stamp.getCaution();
                    if (caution != null) {
                        RallyStampBinding binding8 = this_.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView cautionView = binding8.stampPointText;
                        Intrinsics.d("binding.stampPointText", cautionView);
                        Exceptions.bindText(cautionView, this_.getRallyActivity(), caution);
                    }

                    // The fragment's own stamp binding runs last, after all views above are set.
                    this_.bindStamp(stamp);
                }
                return;
            }
            case 16: {
                // Kind 16 places the stamp's spots on the detail map and in the horizontal list
                // under it.
                RallyStampDetailMapFragment this_ = (RallyStampDetailMapFragment) this.target;
                RallyStamp stamp = (RallyStamp) value;
                int defaultZoom = RallyStampDetailMapFragment.DEFAULT_ZOOM;
                Intrinsics.e("this$0", this_);
                if (stamp != null) {
                    List<StampSpot> spots = stamp.getSpots();
                    // A null stamp or a null spot list changes nothing, including the scroll
                    // listener.
                    if (spots != null) {
                        // With no spots the camera moves to the user's location if known;
                        // otherwise the spots are drawn and the camera goes to the first one.
                        if (spots.isEmpty()) {
                            LatLng location = this_.getViewModel().getUserLocation();
                            if (location != null) {
                                this_.moveCamera(location, true);
                            }
                        } else {
                            // When a spot map helper exists, the map field must already be set, or
                            // the callback ends with an exception.
                            StampSpotMap spotMap = this_.getSpotMapHelper();
                            if (spotMap != null) {
                                GoogleMap googleMap = this_.googleMap;
                                if (googleMap == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                                    throw null;
                                }
                                spotMap.setSpots(spots, googleMap);
                            }
                            this_.moveToSpot(CollectionsKt.first(spots), true);
                        }

                        // The previous scroll listener is removed on every emission, so listeners
                        // do not pile up across emissions, even when the new list is empty.
                        RallyStampDetailMapFragment.SpotScrollListener scrollListener = this_.getSpotScrollListener();
                        if (scrollListener != null) {
                            AbstractFragmentHostBinding binding = this_.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.itemList.removeOnScrollListener(scrollListener);
                        }

                        // With no spots the list is hidden and no new listener is added.
                        if (spots.isEmpty()) {
                            AbstractFragmentHostBinding binding = this_.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View recyclerView = binding.itemList;
                            Intrinsics.d("binding.itemList", recyclerView);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            GroupAdapter adapter = new GroupAdapter<>();
                            AbstractFragmentHostBinding binding = this_.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.itemList.setAdapter(adapter);
                            AbstractFragmentHostBinding binding2 = this_.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View recyclerView = binding2.itemList;
                            Intrinsics.d("binding.itemList", recyclerView);
                            recyclerView.setVisibility(View.VISIBLE);
                            ArrayList dest = new ArrayList(CollectionsKt.collectionSizeOrDefault(spots, 10));
                            for (StampSpot spot : spots) {
                                dest.add(this_.new SpotItem(spot));
                            }
                            adapter.addAll(dest);
                            // The new listener gets this emission's spots and is saved on the
                            // fragment, so the next emission can remove exactly this one.
                            RallyStampDetailMapFragment.SpotScrollListener newListener = this_.new SpotScrollListener(spots);
                            AbstractFragmentHostBinding binding3 = this_.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.itemList.addOnScrollListener(newListener);
                            this_.setSpotScrollListener(newListener);
                            AbstractFragmentHostBinding binding4 = this_.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A global layout listener is registered on the list after it is
                            // filled, handing the fragment to MapLayoutListener once layout
                            // happens.
                            binding4.itemList.getViewTreeObserver().addOnGlobalLayoutListener(new MapLayoutListener(this_));
                        }
                    }
                }
                return;
            }
            case 17: {
                // Kind 17 tunes the stamp detail pager once the stamp arrives.
                RallyStampDetailViewPagerFragment this_ = (RallyStampDetailViewPagerFragment) this.target;
                RallyStamp stamp = (RallyStamp) value;
                int defaultValue = RallyStampDetailViewPagerFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                if (stamp != null) {
                    ((RallyActivity) this_.requireActivity()).dismissProgress();
                    Collection spots = stamp.getSpots();
                    // When the stamp has no spots, the tab at position 1 is hidden; a missing tab
                    // or tab view is ignored.
                    if (spots == null || spots.isEmpty()) {
                        TabPagerBinding binding = this_.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TabLayout.Tab tab = binding.tabLayout.getTabAt(1);
                        TabLayout.TabView tabView = tab != null ? tab.view : null;
                        if (tabView != null) {
                            tabView.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            case 18: {
                // Kind 18 draws rally spots on the stamp map and centers the camera.
                RallyStampMapFragment this_ = (RallyStampMapFragment) this.target;
                List spots = (List) value;
                int defaultIndex = RallyStampMapFragment.DEFAULT_INDEX;
                Intrinsics.e("this$0", this_);
                // A null list changes nothing; an empty list centers on the user's location when
                // one is known.
                if (spots != null) {
                    if (spots.isEmpty()) {
                        LatLng location = this_.getViewModel().getUserLocation();
                        if (location != null) {
                            this_.moveCamera(location, true);
                        }
                    } else {
                        StampSpotMap locationTracker = this_.getLocationTracker();
                        if (locationTracker != null) {
                            GoogleMap googleMap = this_.googleMap;
                            if (googleMap == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                                throw null;
                            }
                            locationTracker.setSpots(spots, googleMap);
                        }
                        // The camera goes to the first spot only; the rest are still drawn by the
                        // location tracker above.
                        StampSpot spot = (StampSpot) CollectionsKt.first(spots);
                        if (spot instanceof StampSpot.MerchantSpot) {
                            StampSpot.MerchantSpot merchantSpot = (StampSpot.MerchantSpot) spot;
                            // A merchant spot must have both latitude and longitude, or the null
                            // check throws and the camera does not move.
                            Double latitude = merchantSpot.getMerchant().getLat();
                            Intrinsics.checkNotNull(latitude);
                            double latitudeValue = latitude;
                            Double longitude = merchantSpot.getMerchant().getLng();
                            Intrinsics.checkNotNull(longitude);
                            double longitudeValue = longitude;
                            this_.moveCamera(new LatLng(latitudeValue, longitudeValue), true);
                        } else if (spot instanceof StampSpot.LocationSpot) {
                            StampSpot.LocationSpot locationSpot = (StampSpot.LocationSpot) spot;
                            double latitude = locationSpot.getLat();
                            double longitude = locationSpot.getLng();
                            this_.moveCamera(new LatLng(latitude, longitude), true);
                        }
                    }
                }
                return;
            }
            case 19: {
                // Kind 19 reports a stamp-code error on the QR reader.
                StampCodeQRReaderActivity this_ = (StampCodeQRReaderActivity) this.target;
                ApiErrorHandler error = (ApiErrorHandler) value;
                int defaultValue = StampCodeQRReaderActivity.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                // A null error is ignored; otherwise the loading dialog is closed and the error
                // shown, and confirming runs ShowBindingLoadingLambda on the activity.
                if (error != null) {
                    ((LoadingDialog) this_.loadingDialog.getValue()).dismiss();
                    ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(this_);
                    builder.setErrorMessage(error);
                    builder.positiveAction = new ShowBindingLoadingLambda(this_);
                    builder.show();
                }
                return;
            }
            case 20: {
                // Kind 20 ends a refund entry submission.
                RefundApplyEntryFragment this_ = (RefundApplyEntryFragment) this.target;
                Boolean it = (Boolean) value;
                int defaultValue = RefundApplyEntryFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                ((LoadingDialog) this_.loadingDialogLazy.getValue()).dismiss();
                // The loading dialog above closes on every emission; any non-null value, true or
                // false, then shows the completion dialog, whose confirm runs
                // RefundCompleteAction.
                if (it != null) {
                    it.booleanValue();
                    RefundApplyActivity activity = this_.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
                    builder.setMessage(R.string.refund_apply_ok_message);
                    builder.positiveAction = new RefundCompleteAction(this_);
                    builder.show();
                }
                return;
            }
            case 21: {
                // Kind 21 closes the loading dialog and shows the refund form error; the emitted
                // error is expected to be non-null.
                RefundApplyFormFragment this_ = (RefundApplyFormFragment) this.target;
                ApiErrorHandler error = (ApiErrorHandler) value;
                int defaultValue = RefundApplyFormFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                ((LoadingDialog) this_.loadingDialogLazy.getValue()).dismiss();
                RefundApplyActivity activity = this_.activity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
                Intrinsics.d("it", error);
                builder.setError(error);
                builder.show();
                return;
            }
            case 22: {
                // Kind 22 is handled in a separate method with the same cast-and-bind pattern.
                this.applyRefundHistoryList(value);
                return;
            }
            case 23: {
                // Kind 23 titles the reload confirm screen with the merchant from the Pair's
                // second element.
                ReloadConfirmFragment this_ = (ReloadConfirmFragment) this.target;
                Pair pair = (Pair) value;
                int defaultValue = ReloadConfirmFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                ConfirmDialogBinding binding = this_.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView titleText = binding.titleText;
                String name = ((Merchant2) pair.getSecond()).name;
                // A null merchant name becomes an empty string, so the title is cleared rather
                // than left stale.
                titleText.setText(name != null ? name : "");
                return;
            }
            case 24: {
                // Kind 24 closes the loading dialog on every emission and shows a dialog only for
                // a non-null error.
                ReloadInputFragment this_ = (ReloadInputFragment) this.target;
                ApiErrorHandler error = (ApiErrorHandler) value;
                int defaultValue = ReloadInputFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                ((LoadingDialog) this_.loadingDialog.getValue()).dismiss();
                if (error != null) {
                    Context context = this_.requireContext();
                    ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(context);
                    builder.setError(error);
                    builder.show();
                }
                return;
            }
            case 25: {
                // Kind 25 splits a reload code into four single-character fields.
                ReloadRequestFragment this_ = (ReloadRequestFragment) this.target;
                String str = (String) value;
                int defaultValue = ReloadRequestFragment.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                if (str != null) {
                    ReloadFormBinding binding = this_.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The first four characters go to the four fields in order, so the string
                    // needs at least four characters; for example 123456 shows 1, 2, 3 and 4 and
                    // the rest is ignored.
                    binding.firstDigit.setText(String.valueOf(str.charAt(0)));
                    binding.secondDigit.setText(String.valueOf(str.charAt(1)));
                    binding.thirdDigit.setText(String.valueOf(str.charAt(2)));
                    binding.fourthDigit.setText(String.valueOf(str.charAt(3)));
                }
                return;
            }
            case 26: {
                // Kind 26 combines the emitted wallet with the view model's current Merchant2
                // balance.
                ReloadViewModel this_ = (ReloadViewModel) this.target;
                Wallet it = (Wallet) value;
                Intrinsics.e("this$0", this_);
                Merchant2 merchant2 = this_.balanceLiveData.getValue();
                // If no balance has arrived yet, this wallet emission is dropped and nothing is
                // posted.
                if (merchant2 != null) {
                    // postValue delivers the Pair on the main thread; it has the
                    // wallet-then-merchant shape that kind 23 reads its second element from.
                    this_.combinedLiveData.postValue(new Pair<>(it, merchant2));
                }
                return;
            }
            case 27: {
                // Kind 27 closes the loading dialog, then for a non-null error shows it with an
                // extra help button handled by HelpLinkOpener.
                BankingReloadFragment this_ = (BankingReloadFragment) this.target;
                ApiErrorHandler error = (ApiErrorHandler) value;
                int defaultFlag = BankingReloadFragment.DEFAULT_FLAG;
                Intrinsics.e("this$0", this_);
                ((LoadingDialog) this_.loadingDialog.getValue()).dismiss();
                if (error != null) {
                    BankingReloadActivity activity = this_.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(activity);
                    builder.setError(error);
                    builder.addButton(R.string.dialog_help, new HelpLinkOpener(this_));
                    builder.showDialog();
                }
                return;
            }
            case 28: {
                // Kind 28 closes the loading dialog and, for a non-null list, switches the reload
                // activity to the confirmation screen built from that list.
                BankingReloadFragment2 this_ = (BankingReloadFragment2) this.target;
                List it = (List) value;
                int defaultOffset = BankingReloadFragment2.DEFAULT_OFFSET;
                Intrinsics.e("this$0", this_);
                this_.getLoadingDialog().dismiss();
                if (it != null) {
                    BankingReloadActivity activity = this_.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    activity.showScreen(new BankingReloadActivity.BalanceWithConfirm(it));
                }
                return;
            }
            default: {
                // Any kind not matched above ends here, so this branch expects a
                // CardReloadActivity target; a null error is ignored.
                CardReloadActivity this_ = (CardReloadActivity) this.target;
                ApiErrorHandler error = (ApiErrorHandler) value;
                int defaultValue = CardReloadActivity.DEFAULT_VALUE;
                Intrinsics.e("this$0", this_);
                if (error != null) {
                    ErrorDialog.ErrorDialogBuilder builder = new ErrorDialog.ErrorDialogBuilder(this_);
                    builder.setError(error);
                    builder.showDialog();
                }
                return;
            }
        }
    }

    /**
     * Kind 22 handler: shows the refund history list or its empty label.
     */
    private final void applyRefundHistoryList(final Object value) {
        RefundHistoryActivity this_ = (RefundHistoryActivity) this.target;
        List refund = (List) value;
        DateTimeFormatter dateFormat = RefundHistoryActivity.DATE_FORMAT;
        Intrinsics.e("this$0", this_);
        // A null list is ignored entirely, so the loading dialog stays open until a list arrives.
        if (refund != null) {
            ((LoadingDialog) this_.loadingDialog.getValue()).dismiss();
            // An empty list shows the empty label and clears the adapter so no old rows remain
            // below it.
            if (refund.isEmpty()) {
                AbstractButtonsBinding binding = this_.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = binding.emptyLabel;
                Intrinsics.d("binding.emptyLabel", view);
                view.setVisibility(View.VISIBLE);
                this_.adapter.clear();
            } else {
                AbstractButtonsBinding binding2 = this_.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = binding2.emptyLabel;
                Intrinsics.d("binding.emptyLabel", view2);
                view2.setVisibility(View.GONE);
                // The activity's existing adapter is reused, unlike the list branches above that
                // create a new one, and each history entry becomes one RefundHistoryItem.
                GroupAdapter adapter = this_.adapter;
                ArrayList newItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(refund, 10));
                for (RefundHistory history : (List<RefundHistory>) refund) {
                    newItems.add(this_.new RefundHistoryItem(this_, history));
                }
                // The groups are replaced through a diff, so unchanged rows stay in place.
                adapter.update(newItems);
            }
        }
    }
}
