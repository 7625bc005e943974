/*
 * Reacts to two Boolean values for the URL payment confirm screen, with kind choosing which one.
 * Kind 0 either reports the daily usage limit or starts a payment lookup. That lookup uses the
 * code held by the fragment, or, failing that, the code from the launching deep link. Any other
 * kind rebuilds the screen from the view model's payment amounts: it hides progress, sets the
 * shortage memo, and shows or hides the point views. It also rebuilds the expandable balance list
 * and saves its section on the fragment, so the next rebuild keeps the expanded state.
 */
package app.observers;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import coroutines.CoroutineLauncher;
import app.databinding.DetailBinding;
import app.dialog.ErrorDialog;
import app.mapper.ErrorTypeMapper;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.GroupAdapter;
import app.util.Logger2;
import app.model.Balance2;
import app.model.Merchant2;
import app.model.PaymentAmounts;
import app.model.Point;
import app.model.ScheduledItem;
import paymentbalance.PaymentBalanceDetailRow;
import paymentbalance.PaymentBalanceHeaderRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentConfirmFragment;
import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentViewModel;

public final class PaymentConfirmObserver implements Observer {
    public final int kind;
    /**
     * The fragment that both branches read and update. balanceSection, written by one rebuild, is
     * read back by the next one.
     */
    public final UrlPaymentConfirmFragment fragment;

    /**
     * Arguments come in the opposite order to ClickDispatcher: fragment first, then kind. Kind 0
     * selects the lookup branch, and any other value selects the rebuild branch.
     */
    public PaymentConfirmObserver(UrlPaymentConfirmFragment urlPaymentConfirmFragment, int kind) {
        this.kind = kind;
        this.fragment = urlPaymentConfirmFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                UrlPaymentConfirmFragment urlPaymentConfirmFragment = this.fragment;
                // The value is unboxed by the if test, so it must not be null.
                Boolean limitReached = (Boolean) obj;
                if (limitReached) {
                    urlPaymentConfirmFragment.getPaymentActivity().hideProgress();
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(urlPaymentConfirmFragment.requireContext());
                    errorDialogBuilder.setFormattedMessage(R.string.error_day_usage_limit);
                    errorDialogBuilder.showCloseDialog();
                } else if ((String) urlPaymentConfirmFragment.paymentCode.getValue() == null) {
                    // Fall back to the "cd" query parameter of the deep link that started the activity.
                    Uri data = urlPaymentConfirmFragment.getPaymentActivity().getIntent().getData();
                    String code;
                    if (data == null) {
                        code = null;
                    } else {
                        code = data.getQueryParameter("cd");
                    }
                    // Without a code from either source, no lookup is requested.
                    if (code != null) {
                        Logger2.debug("DeepLinkからの起動処理に入ります。");
                        UrlPaymentViewModel urlPaymentViewModel = urlPaymentConfirmFragment.getViewModel();
                        urlPaymentViewModel.find(code);
                    }
                } else {
                    // Reached when paymentCode holds a value; a stored code always wins, and the
                    // deep link is read only when it is null.
                    UrlPaymentViewModel urlPaymentViewModel2 = urlPaymentConfirmFragment.getViewModel();
                    String code2 = (String) urlPaymentConfirmFragment.paymentCode.getValue();
                    urlPaymentViewModel2.find(code2);
                }
                return;
            }
            default: {
                UrlPaymentConfirmFragment urlPaymentConfirmFragment2 = this.fragment;
                Boolean changed = (Boolean) obj;
                urlPaymentConfirmFragment2.getPaymentActivity().hideProgress();
                PaymentAmounts paymentAmounts = urlPaymentConfirmFragment2.getViewModel().paymentAmounts;
                int status;
                // Missing amounts give status 0, and status 0 is then replaced by 2. So a null
                // paymentAmounts ends up mapped exactly like an explicit status 2.
                if (paymentAmounts == null) {
                    status = 0;
                } else {
                    status = paymentAmounts.getStatus();
                }
                if (status == 0) {
                    status = 2;
                }
                // The memo follows the mapped ordinal: 2 shows the coin shortage text, 3 shows the
                // amount shortage text plus an error dialog, and any other ordinal clears and
                // hides the memo.
                int statusOrdinal = ErrorTypeMapper.INSTANCE.ordinalOf(status);
                int hiddenVisibility = 8;
                if (statusOrdinal != 2) {
                    if (statusOrdinal != 3) {
                        DetailBinding binding = urlPaymentConfirmFragment2.binding;
                        TextView textView = binding.memoText;
                        // Resets the text and sets the view GONE (8), removing a memo left by an
                        // earlier call; the other branches use 0, which is VISIBLE.
                        textView.setText("");
                        textView.setVisibility(8);
                    } else {
                        DetailBinding binding = urlPaymentConfirmFragment2.binding;
                        TextView textView2 = binding.memoText;
                        textView2.setText(urlPaymentConfirmFragment2.getString(R.string.payment_lack_amount));
                        textView2.setVisibility(0);
                        ErrorDialog.ErrorDialogBuilder errorDialogBuilder2 = new ErrorDialog.ErrorDialogBuilder(urlPaymentConfirmFragment2.requireContext());
                        errorDialogBuilder2.setFormattedMessage(R.string.url_payment_error_lack_of_balance);
                        errorDialogBuilder2.show();
                    }
                } else {
                    DetailBinding binding = urlPaymentConfirmFragment2.binding;
                    TextView textView3 = binding.memoText;
                    textView3.setText(urlPaymentConfirmFragment2.getString(R.string.payment_lack_coin));
                    textView3.setVisibility(0);
                }
                // The amounts are read again for the balance list. Null amounts or null points
                // leave list null, which skips the list rebuild below.
                PaymentAmounts paymentAmounts2 = urlPaymentConfirmFragment2.getViewModel().paymentAmounts;
                List<Balance2> list;
                if (paymentAmounts2 == null) {
                    list = null;
                } else {
                    list = paymentAmounts2.getPoints();
                }
                // Status 4 is tested on the raw status, not the mapped ordinal. It hides the
                // balance list and the point views and disables the action button, leaving the
                // memo as set above.
                if (status == 4) {
                    DetailBinding binding = urlPaymentConfirmFragment2.binding;
                    View balanceDetailList = binding.recyclerView;
                    balanceDetailList.setVisibility(8);
                    DetailBinding binding2 = urlPaymentConfirmFragment2.binding;
                    Group usePointViews = binding2.detailGroup;
                    usePointViews.setVisibility(8);
                    DetailBinding binding3 = urlPaymentConfirmFragment2.binding;
                    binding3.actionButton.setEnabled(false);
                } else {
                    DetailBinding binding = urlPaymentConfirmFragment2.binding;
                    Merchant2 historyItem = binding.mHistoryItem;
                    ScheduledItem pointItem;
                    Iterable availableBalances;
                    // Takes the first entry of the history item's available balances that is a
                    // Point. It gives null when there is none, or when the item or its list is
                    // missing.
                    if (historyItem != null && (availableBalances = historyItem.availableBalances) != null) {
                        Iterator iterator = availableBalances.iterator();
                        Object next;
                        do {
                            if (!iterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                        } while (!((ScheduledItem) next instanceof Point));
                        pointItem = (ScheduledItem) next;
                    } else {
                        pointItem = null;
                    }
                    DetailBinding binding2 = urlPaymentConfirmFragment2.binding;
                    Group usePointViews = binding2.detailGroup;
                    int showPointViews;
                    // The point views show only when both conditions hold: the history item offers
                    // a Point, and the amounts contain a Balance2.Point whose hold amount is above
                    // zero. For example, a single Point balance holding 0 keeps the group hidden.
                    if (pointItem != null) {
                        PaymentAmounts paymentAmounts3 = urlPaymentConfirmFragment2.getViewModel().paymentAmounts;
                        Balance2 coupon;
                        if (paymentAmounts3 != null) {
                            Iterable balances = paymentAmounts3.getPoints();
                            // A null points list is treated as empty, so the search ends with no
                            // match.
                            Iterator iterator2 = (balances == null ? Collections.emptyList() : balances).iterator();
                            while (true) {
                                Object next2;
                                if (iterator2.hasNext()) {
                                    next2 = iterator2.next();
                                    Balance2 balance = (Balance2) next2;
                                    if ((balance instanceof Balance2.Point && balance.getHoldAmount() > 0L ? 1 : 0) == 0) {
                                        continue;
                                    }
                                } else {
                                    next2 = null;
                                }
                                coupon = (Balance2) next2;
                                break;
                            }
                        } else {
                            coupon = null;
                        }
                        if ((coupon != null ? 1 : 0) != 0) {
                            showPointViews = 1;
                        } else {
                            showPointViews = 0;
                        }
                    } else {
                        showPointViews = 0;
                    }
                    // hiddenVisibility is GONE (8); showPointViews works as a 0 or 1 flag.
                    usePointViews.setVisibility(showPointViews != 0 ? 0 : hiddenVisibility);
                    // With no balance list, the recycler view keeps whatever visibility it already
                    // had.
                    if (list != null) {
                        DetailBinding binding3 = urlPaymentConfirmFragment2.binding;
                        View balanceDetailList = binding3.recyclerView;
                        balanceDetailList.setVisibility(0);
                        // Read before the rows are built, because the toggle row is only added
                        // when no balance is selected.
                        int hasSelection = urlPaymentConfirmFragment2.getViewModel().selectedBalance.getValue() != null ? 1 : 0;
                        ExpandableGroup previousSection = urlPaymentConfirmFragment2.balanceSection;
                        // Captures the expanded state of the section from the previous call before
                        // a fresh one replaces it; with no previous section, it counts as
                        // collapsed.
                        boolean wasExpanded = previousSection == null ? false : previousSection.isExpanded();
                        ExpandableGroup section = new ExpandableGroup(new PaymentBalanceHeaderRow());
                        // One detail row per balance, in list order; the list is presized to the
                        // number of balances.
                        ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (Balance2 balance : list) {
                            rows.add(new PaymentBalanceDetailRow(urlPaymentConfirmFragment2.requireContext(), balance, null));
                        }
                        section.addAll(rows);
                        // A trailing toggle row wired to the fragment's expandToggleListener is
                        // appended only when there is more than one balance and no selection. With
                        // exactly one balance, or with a selected balance, the section has no
                        // toggle.
                        if (list.size() > 1 && hasSelection == 0) {
                            section.add(new PaymentBalanceDetailRow(urlPaymentConfirmFragment2.requireContext(), null, urlPaymentConfirmFragment2.expandToggleListener));
                        }
                        // Carry over the previous expanded state and notify the rows that appear or disappear.
                        if (section.isExpanded() != wasExpanded) {
                            section.onToggleExpanded();
                        }
                        // A new adapter is attached on every rebuild, so the recycler view never
                        // keeps rows from the previous one.
                        GroupAdapter itemAdapter = new GroupAdapter<>();
                        DetailBinding binding4 = urlPaymentConfirmFragment2.binding;
                        binding4.recyclerView.setAdapter(itemAdapter);
                        DetailBinding binding5 = urlPaymentConfirmFragment2.binding;
                        View balanceDetailList2 = binding5.recyclerView;
                        balanceDetailList2.setVisibility(0);
                        itemAdapter.add(section);
                        // Stored so that the next rebuild can read its expanded state through
                        // previousSection.
                        urlPaymentConfirmFragment2.balanceSection = section;
                    }
                }
                return;
            }
        }
    }
}
