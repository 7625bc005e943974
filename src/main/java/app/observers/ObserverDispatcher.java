/*
 * Reacts to LiveData emissions and tab setup for many payment, reload, rally, refund, receive and
 * transfer screens through one class, where the int kind chosen at construction decides which
 * screen handler runs. Each handler casts owner to the screen type that matches its kind and casts
 * the emitted value to the type that screen's LiveData carries, so a mismatched kind and owner
 * only fails with a ClassCastException when a value arrives. Most handlers switch views between
 * the Android visibility constants 0 (VISIBLE), 4 (INVISIBLE) and 8 (GONE), rebuild list adapters,
 * navigate, or show ErrorDialog builders. onConfigureTab ignores kind and always treats owner as
 * the rally stamp pager.
 */
package app.observers;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AccountSettingsBinding;
import app.databinding.AmountInputBinding2;
import app.databinding.BaseScreenBinding;
import app.databinding.CardScrollBinding;
import app.databinding.DualButtonBinding;
import app.databinding.AmountFormBinding;
import app.databinding.ImageActionBinding2;
import app.databinding.RecordListBaseBinding;
import app.databinding.RootLayoutBinding2;
import app.databinding.SwitchListBinding;
import app.databinding.TransferSelectBinding;

import app.dialog.DialogActionClickListener;
import app.dialog.DispatchClickListener;
import app.dialog.ErrorDialog;

import app.model.ApiErrorHandler;
import app.model.AppSetting;
import app.model.ScheduledItem;
import app.model.MinaBankingAccountInfo;
import app.model.Coin;
import app.model.Merchant2;
import app.model.PaymentAmounts;
import app.model.Point;
import model.ReceiveRequest;
import app.model.Transfer;
import app.model.TransferHistory;
import app.model.Wallet;

import adapter.ItemAdapter;
import model.ListItem;
import app.image.ImageBindingAdapter;
import kotlin.collections.CollectionsKt;
import app.collections.CollectionUtils;
import coroutines.CoroutineLauncher;
import app.platform.PaymentCompleteEvent;
import app.format.AmountFormatter;
import app.util.Logger2;
import app.mapper.ErrorTypeMapper;
import app.navigation.NavigationHelper;
import androidx.navigation.fragment.NavHostFragment;
import app.dispatch.PincodeRefreshContinuation;
import qrcode.QrCodeEncoder;
import app.rally.RallyListFragment;
import rally.RallyParticipatedAction;
import app.rally.RallyStampDetailFragment;
import app.rally.RallyStampListFragment;
import app.receive.ReceiveMoneyFragment;
import app.receive.ReceiveRequestFragment;
import app.refund.RefundApplyEntryFragment;
import app.refund.RefundApplyFormFragment;
import androidx.core.content.ContextCompat;
import qr.transfer.FavoriteFirstComparator;
import qr.transfer.FinishActivityAction;
import qr.transfer.SubmitTransferAction;
import qr.transfer.TransferConfirmFragment;
import qr.transfer.TransferInputFragment;
import qr.transfer.TransferSelectFragment;
import kotlin.Pair;
import androidx.navigation.Navigation;
import app.util.Exceptions;
import app.listeners.ClickDispatcher;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.Rally;
import jp.elrirel.wallet.model.RallyStamp;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.component.PaymentSound;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentActivity;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentCompleteFragment;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsActivity;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsBalanceDetailFragment;
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsInputFragment;
import jp.elrirel.wallet.presentation.view.pincode.AppSettingPincodeActivity;
import jp.elrirel.wallet.presentation.view.pincode.PincodeActivity;
import jp.elrirel.wallet.presentation.view.pincode.PincodeViewModel;
import jp.elrirel.wallet.presentation.view.pincode.SchemePincodeActivity;
import jp.elrirel.wallet.presentation.view.rally.RallyActivity;
import jp.elrirel.wallet.presentation.view.rally.RallyStampViewPagerFragment;
import jp.elrirel.wallet.presentation.view.refund.RefundApplyActivity;
import jp.elrirel.wallet.presentation.view.refund.RefundHistoryActivity;
import jp.elrirel.wallet.presentation.view.reload.ReloadConfirmFragment;
import jp.elrirel.wallet.presentation.view.reload.ReloadInputFragment;
import jp.elrirel.wallet.presentation.view.reload.ReloadViewModel;
import jp.elrirel.wallet.presentation.view.reload.machine.MachineReloadActivity;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadBranchFragment;
import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadConfirmFragment;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferActivity;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity;

/**
 * Observer and tab configuration callback shared by several screens;
 * {@code kind} selects which owner's handler runs.
 */
public final class ObserverDispatcher implements Observer<Object>, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Selects the branch of onChanged. Cases 0 to 12 and 14 to 28 have their own branches, and
     * every other value, including 13 and negative numbers, falls to the default branch, which
     * expects a TransferSelectFragment owner.
     */
    public final int kind;
    /**
     * Screen or view model the handler acts on. It is cast anew on each callback, so its runtime
     * type must match kind.
     */
    public final Object owner;

    /**
     * Stores both values without checking them, so a wrong pairing of kind and owner shows up only
     * on the first emission or tab callback.
     */
    public ObserverDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Casts owner to the rally stamp pager whatever kind is, so this callback only works for
        // instances built with that fragment as owner.
        Fragment fragment = (RallyStampViewPagerFragment) this.owner;
        // Position 0 gets the "all" tab text and position 1 the map tab text. Any other position
        // gets an empty label, so a pager with a third page would show a blank tab.
        tab.setText(position != 0
                ? position != 1 ? "" : fragment.getString(R.string.rally_stamp_list_tab_map)
                : fragment.getString(R.string.rally_stamp_list_tab_all));
    }

    /**
     * Runs on the main thread each time the observed LiveData emits. Branches that test value for
     * null ignore null emissions, while the others unbox or dereference it directly.
     */
    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // Wraps the emitted byte array in a new PaymentSound and replaces any sound the
                // activity held before, so the latest emission wins.
                UrlPaymentActivity urlPaymentActivity = (UrlPaymentActivity) this.owner;
                byte[] bArr = (byte[]) value;
                urlPaymentActivity.paymentSound = new PaymentSound(urlPaymentActivity, bArr);
                return;
            case 1:
                UrlPaymentBalanceDetailFragment urlPaymentBalanceDetailFragment = (UrlPaymentBalanceDetailFragment) this.owner;
                PaymentCompleteEvent paymentCompleteEvent = (PaymentCompleteEvent) value;
                // The completion event itself is unused. Its arrival is the signal to hide the
                // progress indicator before moving to the completion destination.
                urlPaymentBalanceDetailFragment.activityLazy.getValue().hideProgress();
                // navigateSafely is used here instead of a plain navigate call on the controller.
                NavigationHelper.navigateSafely(NavHostFragment.findNavController(urlPaymentBalanceDetailFragment),
                        R.id.action_balance_detail_to_complete);
                return;
            case 2:
                UrlPaymentCompleteFragment urlPaymentCompleteFragment = (UrlPaymentCompleteFragment) this.owner;
                Boolean bool = (Boolean) value;
                urlPaymentCompleteFragment.activityLazy.getValue().hideProgress();
                // Only a true result hides the keyboard, disables the primary button and shows the
                // success label. A false result leaves the form as it was, with the progress
                // indicator hidden.
                if (bool) {
                    ExAppCompatEditText exAppCompatEditText = urlPaymentCompleteFragment.binding.comment;
                    Exceptions.hideKeyboard(exAppCompatEditText);
                    urlPaymentCompleteFragment.binding.primaryButton.setEnabled(false);
                    View view = urlPaymentCompleteFragment.binding.commentSendSuccessLabel;
                    view.setVisibility(0);
                }
                return;
            case 3:
                ActPayUtilityBillsActivity actPayUtilityBillsActivity = (ActPayUtilityBillsActivity) this.owner;
                Boolean bool2 = (Boolean) value;
                // The emitted Boolean is ignored. Any emission switches the activity to its
                // finished look: the close button becomes GONE, the up arrow is turned off and the
                // completion animation starts.
                View view2 = actPayUtilityBillsActivity.binding.btnClose;
                view2.setVisibility(8);
                ActionBar supportActionBar = actPayUtilityBillsActivity.getSupportActionBar();
                // getSupportActionBar returns null when the activity has no action bar, so the up
                // arrow is only changed when one exists.
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(false);
                }
                ImageView imageView = actPayUtilityBillsActivity.binding.completeAnimation;
                ImageBindingAdapter.startAnimation(imageView);
                return;
            case 4:
                ActPayUtilityBillsBalanceDetailFragment actPayUtilityBillsBalanceDetailFragment = (ActPayUtilityBillsBalanceDetailFragment) this.owner;
                Boolean bool3 = (Boolean) value;
                // Reads the last payability check from the view model rather than from the emitted
                // value. A missing check yields status 0.
                PaymentAmounts paymentAmounts = actPayUtilityBillsBalanceDetailFragment.getViewModel().payabilityCheck;
                int status = paymentAmounts != null ? paymentAmounts.getStatus() : 0;
                // 0 means no status; it is treated as status 2
                int ordinal = ErrorTypeMapper.INSTANCE.ordinalOf(status == 0 ? 2 : status);
                // Ordinals 2 to 5 each show their own amount error. Any other ordinal counts as
                // acceptable: the keyboard opens and the error label is cleared and made
                // INVISIBLE, which keeps its layout space. For example, a null payability check
                // gives status 0, which becomes 2 before the lookup.
                if (ordinal == 2) {
                    actPayUtilityBillsBalanceDetailFragment.showError(R.string.payment_specify_lack_amount);
                } else if (ordinal == 3) {
                    actPayUtilityBillsBalanceDetailFragment.showError(R.string.payment_lack_amount);
                } else if (ordinal == 4) {
                    actPayUtilityBillsBalanceDetailFragment.showError(R.string.payment_specify_over_pay_amount);
                } else if (ordinal == 5) {
                    actPayUtilityBillsBalanceDetailFragment.showError(R.string.payment_specify_over_hold_amount);
                } else {
                    ExAppCompatEditText exAppCompatEditText2 = actPayUtilityBillsBalanceDetailFragment.binding.editPaymentAmount;
                    Exceptions.showKeyboard(exAppCompatEditText2);
                    TextView textView = actPayUtilityBillsBalanceDetailFragment.binding.label2;
                    textView.setText("");
                    textView.setVisibility(4);
                }
                // The next button follows the emitted Boolean whatever the status branch did, so
                // it can be enabled while an error message is showing, or disabled with no error.
                if (bool3) {
                    View view3 = actPayUtilityBillsBalanceDetailFragment.binding.btnNext;
                    view3.setEnabled(true);
                    return;
                }
                View view4 = actPayUtilityBillsBalanceDetailFragment.binding.btnNext;
                view4.setEnabled(false);
                return;
            case 5:
                ActPayUtilityBillsInputFragment actPayUtilityBillsInputFragment = (ActPayUtilityBillsInputFragment) this.owner;
                Boolean bool4 = (Boolean) value;
                AccountSettingsBinding accountSettingsBinding = actPayUtilityBillsInputFragment.binding;
                SwitchCompat switchCompat = accountSettingsBinding.switchToggle;
                // Mirrors the emitted Boolean into the switch, so the view model stays the source
                // of the toggle state.
                switchCompat.setChecked(bool4);
                return;
            case 6:
                AppSettingPincodeActivity appSettingPincodeActivity = (AppSettingPincodeActivity) this.owner;
                AppSetting appSetting = (AppSetting) value;
                SwitchListBinding switchListBinding = appSettingPincodeActivity.binding;
                // Binds the loaded setting into the layout before showing it. The progress bar
                // becomes GONE and the scroll area VISIBLE only once a value has arrived.
                switchListBinding.setViewModel(appSetting);
                View view5 = appSettingPincodeActivity.binding.progressbar;
                view5.setVisibility(8);
                View view6 = appSettingPincodeActivity.binding.contentScrollArea;
                view6.setVisibility(0);
                return;
            case 7:
                PincodeActivity pincodeActivity = (PincodeActivity) this.owner;
                Boolean bool5 = (Boolean) value;
                // A true result finishes the activity with result code -1 (RESULT_OK) and returns,
                // so the dialog and refresh below only run on failure.
                if (bool5) {
                    pincodeActivity.setResult(-1);
                    pincodeActivity.finish();
                    return;
                }
                // On failure the pincode error dialog is shown and a coroutine is started in the
                // view model with a PincodeRefreshContinuation, which runs against that view
                // model.
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(pincodeActivity);
                errorDialogBuilder.setFormattedMessage(R.string.error_pincode);
                errorDialogBuilder.show2();
                PincodeViewModel viewModel = pincodeActivity.getViewModel();
                CoroutineLauncher.launch(viewModel, null, new PincodeRefreshContinuation(viewModel, null), 3);
                return;
            case 8:
                SchemePincodeActivity schemePincodeActivity = (SchemePincodeActivity) this.owner;
                // There is no null check here, so a null error would reach setErrorMessage. Every
                // emission opens a close dialog built from the API error.
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) value;
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder2 = new ErrorDialog.ErrorDialogBuilder(schemePincodeActivity);
                errorDialogBuilder2.setErrorMessage(apiErrorHandler);
                errorDialogBuilder2.showCloseDialog();
                return;
            case 9:
                RallyActivity rallyActivity = (RallyActivity) this.owner;
                Boolean bool6 = (Boolean) value;
                // Boolean.TRUE.equals treats null and false alike, so only a confirmed
                // participation refreshes, dismisses loading and shows the message. The dialog's
                // positive action is a RallyParticipatedAction for this activity.
                if (Boolean.TRUE.equals(bool6)) {
                    rallyActivity.refresh();
                    rallyActivity.dismissLoading();
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder3 = new ErrorDialog.ErrorDialogBuilder(rallyActivity);
                    errorDialogBuilder3.setFormattedMessage(R.string.rally_detail_participate_msg);
                    errorDialogBuilder3.positiveAction = new RallyParticipatedAction(rallyActivity);
                    errorDialogBuilder3.show2();
                }
                return;
            case 10:
                RallyListFragment rallyListFragment = (RallyListFragment) this.owner;
                List<Rally> list = (List) value;
                // An empty list shows the participation hint text and hides the recycler view. A
                // null list would throw at isEmpty, because this branch has no null check.
                if (list.isEmpty()) {
                    rallyListFragment.binding.noListHintText.setText(rallyListFragment.getString(R.string.rally_tab_participate_no_hint_text));
                    View view7 = rallyListFragment.binding.noListHintText;
                    view7.setVisibility(0);
                    View view8 = rallyListFragment.binding.ralliesRecyclerView;
                    view8.setVisibility(8);
                    return;
                }
                View view9 = rallyListFragment.binding.noListHintText;
                view9.setVisibility(8);
                // A new adapter is created and attached on every emission, so any adapter state
                // from the previous list is dropped.
                ItemAdapter itemAdapter = new ItemAdapter();
                rallyListFragment.binding.ralliesRecyclerView.setAdapter(itemAdapter);
                // The saved layout manager state is restored after the new adapter is attached and
                // before items are submitted, so the scroll position survives the rebuild.
                Parcelable parcelable = rallyListFragment.savedState;
                if (parcelable != null) {
                    RecyclerView.LayoutManager layoutManager = rallyListFragment.binding.ralliesRecyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(parcelable);
                    }
                }
                View view10 = rallyListFragment.binding.ralliesRecyclerView;
                view10.setVisibility(0);
                // The size helper only sets the capacity hint for the mapped list. The result
                // holds one RallyItem per rally, in the list's order.
                int l02 = CollectionUtils.sizeOrDefault(list, 10);
                ArrayList arrayList = new ArrayList(l02);
                for (Rally rally : list) {
                    arrayList.add(rallyListFragment.new RallyItem(rally));
                }
                itemAdapter.submitList(arrayList);
                return;
            case 11:
                RallyStampDetailFragment rallyStampDetailFragment = (RallyStampDetailFragment) this.owner;
                Boolean bool7 = (Boolean) value;
                // Refreshes the view model before passing the emitted flag to updateFinishState,
                // so the finish state is applied alongside a fresh data load.
                rallyStampDetailFragment.getViewModel().refresh();
                rallyStampDetailFragment.updateFinishState(bool7);
                return;
            case 12:
                RallyStampListFragment rallyStampListFragment = (RallyStampListFragment) this.owner;
                List<RallyStamp> list2 = (List) value;
                // Null emissions are ignored. An empty list shows the history hint and hides the
                // recycler view and both count labels.
                if (list2 != null) {
                    if (list2.isEmpty()) {
                        RecordListBaseBinding recordListBaseBinding = rallyStampListFragment.binding;
                        recordListBaseBinding.noListHintText.setText(rallyStampListFragment.getString(R.string.rally_tab_history_no_hint_text));
                        View view11 = rallyStampListFragment.binding.noListHintText;
                        view11.setVisibility(0);
                        View view12 = rallyStampListFragment.binding.stampsRecyclerView;
                        view12.setVisibility(8);
                        View view13 = rallyStampListFragment.binding.acquireCount;
                        view13.setVisibility(8);
                        View view14 = rallyStampListFragment.binding.totalCount;
                        view14.setVisibility(8);
                        return;
                    }
                    TextView textView3 = rallyStampListFragment.binding.acquireCount;
                    // Counts acquired stamps by filtering into a separate list. For example, 5
                    // stamps with 2 acquired set the acquired label to "2" and pass 5 to the
                    // total-count format string.
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next : list2) {
                        if (((RallyStamp) next).isAcquired()) {
                            arrayList2.add(next);
                        }
                    }
                    textView3.setText(String.valueOf(arrayList2.size()));
                    rallyStampListFragment.binding.totalCount.setText(rallyStampListFragment.getString(R.string.rally_stamp_list_total_count_format, Integer.valueOf(list2.size())));
                    View view15 = rallyStampListFragment.binding.noListHintText;
                    view15.setVisibility(8);
                    // Rebuilds the adapter and restores the saved scroll state in the same order
                    // as the rally list branch: attach, restore, show, then submit the StampItem
                    // list.
                    ItemAdapter itemAdapter2 = new ItemAdapter();
                    rallyStampListFragment.binding.stampsRecyclerView.setAdapter(itemAdapter2);
                    Parcelable parcelable2 = rallyStampListFragment.savedState;
                    if (parcelable2 != null) {
                        RecyclerView.LayoutManager layoutManager2 = rallyStampListFragment.binding.stampsRecyclerView.getLayoutManager();
                        if (layoutManager2 != null) {
                            layoutManager2.onRestoreInstanceState(parcelable2);
                        }
                    }
                    View view16 = rallyStampListFragment.binding.stampsRecyclerView;
                    view16.setVisibility(0);
                    int l03 = CollectionUtils.sizeOrDefault(list2, 10);
                    ArrayList arrayList3 = new ArrayList(l03);
                    for (RallyStamp rallyStamp : list2) {
                        arrayList3.add(rallyStampListFragment.new StampItem(rallyStamp));
                    }
                    itemAdapter2.submitList(arrayList3);
                }
                return;
            case 14:
                RefundApplyEntryFragment refundApplyFragment = (RefundApplyEntryFragment) this.owner;
                ApiErrorHandler apiErrorHandler2 = (ApiErrorHandler) value;
                // Dismisses the loading dialog first, then shows the error dialog on the
                // fragment's activity field rather than on the fragment.
                refundApplyFragment.loadingDialogLazy.getValue().dismiss();
                RefundApplyActivity refundApplyActivity = refundApplyFragment.activity;
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder4 = new ErrorDialog.ErrorDialogBuilder(refundApplyActivity);
                errorDialogBuilder4.setErrorMessage(apiErrorHandler2);
                errorDialogBuilder4.showCloseDialog();
                return;
            case 15:
                RefundApplyFormFragment refundInputFragment = (RefundApplyFormFragment) this.owner;
                Long l10 = (Long) value;
                // A null amount is skipped, so the form keeps its previous value until a real
                // amount arrives.
                if (l10 != null) {
                    refundInputFragment.updateAmount(l10.longValue());
                }
                return;
            case 16:
                RefundHistoryActivity refundHistoryActivity = (RefundHistoryActivity) this.owner;
                ApiErrorHandler apiErrorHandler3 = (ApiErrorHandler) value;
                // The loading dialog is dismissed for every emission, including null. The error
                // dialog appears only for a non-null error.
                refundHistoryActivity.loadingDialog.getValue().dismiss();
                if (apiErrorHandler3 != null) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder5 = new ErrorDialog.ErrorDialogBuilder(refundHistoryActivity);
                    errorDialogBuilder5.setErrorMessage(apiErrorHandler3);
                    errorDialogBuilder5.showCloseDialog();
                }
                return;
            case 17:
                ReloadConfirmFragment reloadConfirmFragment = (ReloadConfirmFragment) this.owner;
                String str2 = (String) value;
                // Loading is dismissed on any emission. Only a non-null string navigates to the
                // request screen, and the string's content is not used.
                reloadConfirmFragment.loadingLazy.getValue().dismiss();
                if (str2 != null) {
                    Navigation.findNavController(reloadConfirmFragment.requireView()).navigate(R.id.action_confirm_to_request, null);
                }
                return;
            case 18:
                ReloadInputFragment reloadInputFragment = (ReloadInputFragment) this.owner;
                Pair pair2 = (Pair) value;
                // The pair holds the wallet first and the merchant second. A null pair, as
                // produced before both are known, is ignored.
                if (pair2 != null) {
                    Wallet wallet = (Wallet) pair2.getFirst();
                    Merchant2 merchant = (Merchant2) pair2.getSecond();
                    BaseScreenBinding baseScreenBinding = reloadInputFragment.binding;
                    TextView textView4 = baseScreenBinding.messageText;
                    String str3 = merchant.name;
                    // Shows the merchant name, or an empty string when the name is null.
                    textView4.setText(str3 != null ? str3 : "");
                    List<ScheduledItem> list3 = merchant.getReloadableCoins();
                    // A null or empty reloadable-coin list skips building the list and shows the
                    // "not reloadable" close dialog.
                    if (list3 != null && !list3.isEmpty()) {
                        ArrayList arrayList4 = new ArrayList();
                        // Builds one entry per merchant coin, in merchant order, using the wallet
                        // balance with the same id. For example, merchant coins with ids 1 and 2
                        // and a wallet holding only id 2 give a new Coin for id 1, followed by the
                        // wallet entry for id 2.
                        for (ScheduledItem coin : list3) {
                            Iterable<ScheduledItem> balances = wallet.getBalances();
                            ScheduledItem held = null;
                            if (balances != null) {
                                for (ScheduledItem balance : balances) {
                                    if (balance.getId() == coin.getId()) {
                                        held = balance;
                                        break;
                                    }
                                }
                            }
                            // coins missing from the wallet get a new entry
                            if (held == null) {
                                // The new entry copies the coin's id, name and hold limit, with
                                // fixed false, 0L and null values for the other constructor
                                // arguments.
                                held = new Coin(coin.getId(), coin.getName(), false, false, coin.getAmountHoldLimit(), 0L, null, null);
                            }
                            arrayList4.add(held);
                        }
                        // Keeps the previous selection when its id is still present. Otherwise the
                        // first entry that is a Coin is chosen, which may be a newly built one.
                        // For example, with entries 1 and 2 and selectedId 7, entry 1 is chosen if
                        // it is a Coin.
                        ScheduledItem selected = null;
                        for (Object candidate : arrayList4) {
                            if (((ScheduledItem) candidate).getId() == reloadInputFragment.getSelection().selectedId) {
                                selected = (ScheduledItem) candidate;
                                break;
                            }
                        }
                        if (selected == null) {
                            for (Object candidate : arrayList4) {
                                if (candidate instanceof Coin) {
                                    selected = (ScheduledItem) candidate;
                                    break;
                                }
                            }
                        }
                        ItemAdapter<ListItem> itemAdapter3 = new ItemAdapter<>();
                        // The adapter is stored on the fragment before items are submitted, and
                        // submission goes through that field, so any later code that reads
                        // fragment.adapter sees the one showing this list.
                        reloadInputFragment.adapter = itemAdapter3;
                        reloadInputFragment.binding.itemList.setAdapter(itemAdapter3);
                        int l04 = CollectionUtils.sizeOrDefault(arrayList4, 10);
                        ArrayList arrayList5 = new ArrayList(l04);
                        for (Object entry : arrayList4) {
                            arrayList5.add(reloadInputFragment.new ReloadItem(reloadInputFragment.requireContext(), (ScheduledItem) entry));
                        }
                        // The mapped ReloadItem list is also stored on the fragment. It is built
                        // in the same order as the entries it wraps.
                        reloadInputFragment.items = arrayList5;
                        ItemAdapter<ListItem> itemAdapter4 = reloadInputFragment.adapter;
                        if (itemAdapter4 != null) {
                            itemAdapter4.submitList(arrayList5);
                        }
                        // With no match and no Coin entry, the list is shown with nothing
                        // selected. Otherwise selectItem is called with true.
                        if (selected == null) {
                            return;
                        }
                        reloadInputFragment.selectItem(selected, true);
                        return;
                    }
                    FragmentActivity requireActivity = reloadInputFragment.requireActivity();
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder6 = new ErrorDialog.ErrorDialogBuilder(requireActivity);
                    errorDialogBuilder6.setFormattedMessage(R.string.error_not_reloadable);
                    errorDialogBuilder6.showCloseDialog();
                }
                return;
            case 19:
                ReloadViewModel reloadViewModel = (ReloadViewModel) this.owner;
                Merchant2 merchant2 = (Merchant2) value;
                // Pairs the new merchant with the wallet already loaded. If the wallet has not
                // arrived yet, this emission is dropped and the combined value is not updated by
                // this observer.
                Wallet d4 = reloadViewModel.walletLiveData.getValue();
                if (d4 != null) {
                    reloadViewModel.combinedLiveData.setValue(new Pair<>(d4, merchant2));
                }
                return;
            case 20:
                MachineReloadActivity machineReloadActivity = (MachineReloadActivity) this.owner;
                ApiErrorHandler apiErrorHandler4 = (ApiErrorHandler) value;
                // Only a non-null error hides the progress bar and shows the dialog, so a null
                // emission leaves the progress bar as it was.
                if (apiErrorHandler4 != null) {
                    ImageActionBinding2 imageActionBinding2 = machineReloadActivity.binding;
                    View view17 = imageActionBinding2.progressBar;
                    view17.setVisibility(8);
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder7 = new ErrorDialog.ErrorDialogBuilder(machineReloadActivity);
                    errorDialogBuilder7.setErrorMessage(apiErrorHandler4);
                    errorDialogBuilder7.showCloseDialog();
                }
                return;
            case 21:
                MinaBankingReloadBranchFragment minaBankingReloadBranchFragment = (MinaBankingReloadBranchFragment) this.owner;
                MinaBankingAccountInfo bankingAccountInfo = (MinaBankingAccountInfo) value;
                RootLayoutBinding2 rootLayoutBinding2 = minaBankingReloadBranchFragment.binding;
                ConstraintLayout constraintLayout = rootLayoutBinding2.container;
                // The account info is unused. Its arrival triggers navigation from the branch
                // screen to input, using the nav controller found from the container view.
                NavigationHelper.navigateSafely(Navigation.findNavController(constraintLayout), R.id.action_branch_to_input);
                return;
            case 22:
                MinaBankingReloadConfirmFragment minaBankingReloadConfirmFragment = (MinaBankingReloadConfirmFragment) this.owner;
                List<ScheduledItem> list4 = (List) value;
                // The handler shows the first Coin entry as the balance row and the first Point
                // entry as the point row, then the sum of all entries as the total.
                if (list4 != null) {
                    ScheduledItem coinBalance = null;
                    for (ScheduledItem candidate : list4) {
                        if (candidate instanceof Coin) {
                            coinBalance = candidate;
                            break;
                        }
                    }
                    if (coinBalance != null) {
                        minaBankingReloadConfirmFragment.getBinding().reloadInfoArea.balanceLabel.setText(minaBankingReloadConfirmFragment.getString(R.string.reload_balance_label, coinBalance.getName()));
                        minaBankingReloadConfirmFragment.getBinding().reloadInfoArea.balanceValue.setText(AmountFormatter.format(((Coin) coinBalance).getAmount()));
                    }
                    ScheduledItem pointBalance = null;
                    for (ScheduledItem candidate : list4) {
                        if (candidate instanceof Point) {
                            pointBalance = candidate;
                            break;
                        }
                    }
                    if (pointBalance != null) {
                        // The point group is only made VISIBLE here and is never hidden again, so
                        // a later list without points leaves the earlier point row on screen.
                        Group group = minaBankingReloadConfirmFragment.getBinding().reloadInfoArea.pointArea;
                        group.setVisibility(0);
                        minaBankingReloadConfirmFragment.getBinding().reloadInfoArea.pointLabel.setText(minaBankingReloadConfirmFragment.getString(R.string.reload_balance_label, pointBalance.getName()));
                        minaBankingReloadConfirmFragment.getBinding().reloadInfoArea.pointValue.setText(AmountFormatter.format(((Point) pointBalance).getAmount()));
                        String description = ((Point) pointBalance).getDescription();
                        // The description row is shown only for a non-null description, and an
                        // earlier description is not hidden when a later one is null.
                        if (description != null) {
                            View view18 = minaBankingReloadConfirmFragment.getBinding().reloadInfoArea.pointDescription;
                            view18.setVisibility(0);
                            minaBankingReloadConfirmFragment.getBinding().reloadInfoArea.pointDescription.setText(description);
                        }
                    }
                    TextView textView5 = minaBankingReloadConfirmFragment.getBinding().reloadInfoArea.totalValue;
                    long j2 = 0;
                    // Every entry that is not a Coin is cast to Point, so the list must hold only
                    // those two kinds. For example, a Coin of 1000 and a Point of 200 give a total
                    // of 1200 before formatting.
                    for (ScheduledItem balance : list4) {
                        j2 += balance instanceof Coin ? ((Coin) balance).getAmount() : ((Point) balance).getAmount();
                    }
                    textView5.setText(AmountFormatter.format(j2));
                }
                return;
            case 23:
                ReceiveMoneyFragment receiveMoneyFragment = (ReceiveMoneyFragment) this.owner;
                ReceiveRequest receiveRequest = (ReceiveRequest) value;
                // A null request is ignored. Otherwise the progress bar is hidden and the request
                // data is drawn as a QR code.
                if (receiveRequest != null) {
                    CardScrollBinding cardScrollBinding = receiveMoneyFragment.binding;
                    View view19 = cardScrollBinding.progressBar;
                    view19.setVisibility(8);
                    ImageView imageView2 = receiveMoneyFragment.binding.imageView;
                    String str4 = receiveRequest.data;
                    Bitmap bitmap;
                    // QR encoding can throw the checked WriterException. It is logged and then
                    // rethrown unchanged through sneakyThrow, because onChanged cannot declare
                    // checked exceptions.
                    try {
                        bitmap = QrCodeEncoder.encode(str4);
                    } catch (WriterException e10) {
                        Logger2.error("バーコード生成でエラーが発生しました。", e10);
                        throw sneakyThrow(e10);
                    }
                    imageView2.setImageBitmap(bitmap);
                    imageView2.setVisibility(0);
                    // The amount label and message appear only for a positive amount. A zero or
                    // negative amount leaves both as they were.
                    if (receiveRequest.amount > 0L) {
                        View view20 = receiveMoneyFragment.binding.requestAmountLabel;
                        view20.setVisibility(0);
                        receiveMoneyFragment.binding.requestAmountLabel.setText(receiveMoneyFragment.getString(R.string.receive_request_amount_label, AmountFormatter.format(receiveRequest.amount)));
                        String str5 = receiveRequest.message;
                        // A non-empty message is shown and an empty one hides the row. A null
                        // message leaves the row unchanged.
                        if (str5 != null) {
                            if (str5.length() > 0) {
                                View view21 = receiveMoneyFragment.binding.requestMessage;
                                view21.setVisibility(0);
                                receiveMoneyFragment.binding.requestMessage.setText(receiveMoneyFragment.getString(R.string.receive_request_message_label, str5));
                            } else {
                                View view22 = receiveMoneyFragment.binding.requestMessage;
                                view22.setVisibility(8);
                            }
                        }
                    }
                    Button button = receiveMoneyFragment.binding.requestButton;
                    // The request button is hidden and the raw data text is shown. Both cards get
                    // click listeners that carry the request or its data.
                    Exceptions.hideView(button);
                    receiveMoneyFragment.binding.bodyView.setText(receiveRequest.data);
                    receiveMoneyFragment.binding.cardView.setOnClickListener(new ClickDispatcher(21, receiveMoneyFragment, receiveRequest));
                    String requestData = receiveRequest.data;
                    receiveMoneyFragment.binding.footerCardView.setOnClickListener(new DispatchClickListener(15, requestData, receiveMoneyFragment));
                }
                return;
            case 24:
                ReceiveRequestFragment receiveRequestFragment = (ReceiveRequestFragment) this.owner;
                ReceiveRequest receiveRequest2 = (ReceiveRequest) value;
                if (receiveRequest2 != null) {
                    long j10 = receiveRequest2.amount;
                    // Prefills the amount only when it is positive, so a zero amount leaves the
                    // field empty or as the user typed it. The message is set whatever its value,
                    // including null.
                    if (j10 > 0L) {
                        AmountFormBinding formFieldsBinding = receiveRequestFragment.binding;
                        formFieldsBinding.firstInput.setText(String.valueOf(j10));
                    }
                    AmountFormBinding formFieldsBinding2 = receiveRequestFragment.binding;
                    formFieldsBinding2.secondInput.setText(receiveRequest2.message);
                }
                return;
            case 25:
                TransferActivity transferActivity = (TransferActivity) this.owner;
                Boolean bool8 = (Boolean) value;
                // Only a true flag shows the timeout dialog. False and null emissions do nothing.
                if (bool8 != null && bool8) {
                    Logger2.info("一定時間経過したのでトップ画面に戻ります。");
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder8 = new ErrorDialog.ErrorDialogBuilder(transferActivity);
                    errorDialogBuilder8.setFormattedMessage(R.string.error_operation_time_out);
                    errorDialogBuilder8.showCloseDialog();
                }
                return;
            case 26:
                TransferConfirmFragment transferConfirmFragment = (TransferConfirmFragment) this.owner;
                Boolean bool9 = (Boolean) value;
                // A null result is ignored. Any non-null result dismisses the presenter-held
                // dialog before the outcome is checked.
                if (bool9 != null) {
                    boolean booleanValue = bool9;
                    TransferActivity transferActivity2 = transferConfirmFragment.activity;
                    transferActivity2.presenterHolder.getValue().dismiss();
                    if (booleanValue) {
                        Transfer d10 = transferConfirmFragment.getViewModel().transferLiveData.getValue();
                        if (d10 != null) {
                            Boolean bool10 = d10.isFavorite();
                            // A null favorite flag counts as false. Favorite transfers get the
                            // completion message dialog, and the others get a two-button dialog.
                            if (bool10 == null ? false : bool10.booleanValue()) {
                                TransferActivity transferActivity3 = transferConfirmFragment.activity;
                                ErrorDialog.ErrorDialogBuilder errorDialogBuilder9 = new ErrorDialog.ErrorDialogBuilder(transferActivity3);
                                errorDialogBuilder9.setFormattedMessage(R.string.transfer_complete_message);
                                errorDialogBuilder9.showCloseDialog();
                            } else {
                                TransferActivity transferActivity4 = transferConfirmFragment.activity;
                                FinishActivityAction finishActivityAction = new FinishActivityAction(transferConfirmFragment);
                                SubmitTransferAction submitTransferAction = new SubmitTransferAction(transferConfirmFragment, d10);
                                // Builds a non-cancelable dialog from an inflated two-button
                                // layout. The positive button closes with FinishActivityAction,
                                // and the negative button runs SubmitTransferAction through a
                                // ClickDispatcher. Both actions are built with the transfer
                                // fragment. If no LayoutInflater service is found, no dialog is
                                // shown.
                                LayoutInflater layoutInflater = ContextCompat.getSystemService(transferActivity4, LayoutInflater.class);
                                if (layoutInflater != null) {
                                    DualButtonBinding dualButtonBinding = DualButtonBinding.inflate(layoutInflater, null, false);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(transferActivity4);
                                    View view23 = dualButtonBinding.getRoot();
                                    builder.setView(view23);
                                    builder.setCancelable(false);
                                    AlertDialog a11 = builder.create();
                                    dualButtonBinding.positiveButton.setText(R.string.dialog_close);
                                    dualButtonBinding.positiveButton.setOnClickListener(new DialogActionClickListener(finishActivityAction, a11, 0));
                                    dualButtonBinding.negativeButton.setOnClickListener(new ClickDispatcher(2, submitTransferAction, a11));
                                    a11.show();
                                }
                            }
                        }
                    }
                }
                return;
            case 27:
                TransferInputFragment transferInputFragment = (TransferInputFragment) this.owner;
                Transfer transfer = (Transfer) value;
                if (transfer != null) {
                    // Maps the input to a code before the lookup: 3 when it exceeds the held
                    // amount, 2 when it is zero or negative, and 1 otherwise. For example, with
                    // 500 held, an input of 800 gives 3, an input of 0 gives 2 and an input of 300
                    // gives 1.
                    int ordinal2 = ErrorTypeMapper.INSTANCE.ordinalOf(transfer.getInputAmount() > transfer.getHoldBalance().getHeldAmount() ? 3 : transfer.getInputAmount() <= 0L ? 2 : 1);
                    // Ordinal 0 clears the input and enables next. Ordinal 2 focuses the field,
                    // shows the over-hold message and disables next. Ordinal 1 clears the input
                    // and disables next, and any other ordinal leaves the screen unchanged.
                    if (ordinal2 == 0) {
                        transferInputFragment.clearAmountInput();
                        AmountInputBinding2 amountInputBinding2 = transferInputFragment.binding;
                        View view24 = amountInputBinding2.btnNext;
                        view24.setEnabled(true);
                    } else if (ordinal2 != 1) {
                        if (ordinal2 == 2) {
                            AmountInputBinding2 amountInputBinding3 = transferInputFragment.binding;
                            ExAppCompatEditText exAppCompatEditText3 = amountInputBinding3.editAmount;
                            Exceptions.focus(exAppCompatEditText3);
                            TextView textView6 = transferInputFragment.binding.titleText;
                            textView6.setText(transferInputFragment.getString(R.string.transfer_input_error_over_hold));
                            textView6.setVisibility(0);
                            View view25 = transferInputFragment.binding.btnNext;
                            view25.setEnabled(false);
                        }
                    } else {
                        transferInputFragment.clearAmountInput();
                        AmountInputBinding2 amountInputBinding6 = transferInputFragment.binding;
                        View view26 = amountInputBinding6.btnNext;
                        view26.setEnabled(false);
                    }
                }
                return;
            case 28:
                TransferSelectActivity transferSelectActivity = (TransferSelectActivity) this.owner;
                ApiErrorHandler apiErrorHandler5 = (ApiErrorHandler) value;
                // The error dialog is only shown while the activity is in the foreground, so
                // errors that arrive in the background are dropped, not queued.
                if (apiErrorHandler5 != null && transferSelectActivity.isForeground) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder10 = new ErrorDialog.ErrorDialogBuilder(transferSelectActivity);
                    errorDialogBuilder10.setErrorMessage(apiErrorHandler5);
                    errorDialogBuilder10.showCloseDialog();
                }
                return;
            default:
                // Reached for kind 13, any kind above 28 and negative kinds, all of which must be
                // built with a TransferSelectFragment owner.
                TransferSelectFragment transferSelectFragment = (TransferSelectFragment) this.owner;
                List<TransferHistory> list5 = (List) value;
                if (list5 != null) {
                    TransferSelectBinding transferSelectBinding = transferSelectFragment.binding;
                    View view27 = transferSelectBinding.historyProgressbar;
                    view27.setVisibility(8);
                    // The progress bar is hidden on any non-null list. An empty list shows the
                    // "nothing" label in place of the recycler view.
                    if (list5.isEmpty()) {
                        View view28 = transferSelectFragment.binding.historyNothingLabel;
                        view28.setVisibility(0);
                        View view29 = transferSelectFragment.binding.historyRecyclerView;
                        view29.setVisibility(8);
                        return;
                    }
                    // sortedWith returns a new sorted list and leaves the emitted list untouched.
                    // The comparator's order decides which histories come first.
                    Iterable<TransferHistory> sortedHistories = CollectionsKt.sortedWith(list5, new FavoriteFirstComparator());
                    View view30 = transferSelectFragment.binding.historyNothingLabel;
                    view30.setVisibility(8);
                    ItemAdapter itemAdapter5 = new ItemAdapter();
                    transferSelectFragment.binding.historyRecyclerView.setAdapter(itemAdapter5);
                    View view31 = transferSelectFragment.binding.historyRecyclerView;
                    view31.setVisibility(0);
                    // One TransferHistoryAdapter item is created per history, in sorted order, and
                    // submitted to an adapter newly attached for this emission.
                    int l05 = CollectionUtils.sizeOrDefault(sortedHistories, 10);
                    ArrayList arrayList6 = new ArrayList(l05);
                    for (TransferHistory transferHistory : sortedHistories) {
                        arrayList6.add(transferSelectFragment.new TransferHistoryAdapter(transferSelectFragment.requireContext(), transferHistory));
                    }
                    itemAdapter5.submitList(arrayList6);
                }
                return;
        }
    }

    /** Rethrows a checked exception unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so the compiler accepts the throw
        // without a throws clause. The method never returns normally, and its return type only
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
