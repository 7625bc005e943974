/*
 * Serves the transaction history list as its pull-to-refresh listener and as an observer chosen by
 * kind. A pull asks the fragment's view model to reload. Kind 1 turns the received history list
 * into date sections of header and row items in a new item adapter, or hides the list when it is
 * empty. Any other kind treats the value as an error, ends loading and swaps every content view
 * for the error area.
 */
package app.history;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.HistorySection;
import app.adapter.ItemAdapter;
import app.click.ActionClickListener;
import app.collections.CollectionUtils;
import app.databinding.RefreshListBinding;
import app.listeners.ClickDispatcher;
import app.model.ApiErrorHandler;
import app.lang.Intrinsics;
import org.threeten.bp.ZonedDateTime;

import java.util.ArrayList;
import java.util.List;

import jp.elrirel.wallet.model.History;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel;

/**
 * 入出金履歴一覧の更新処理と表示
 */
public final class HistoryListObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {

    /**
     * Only 1 selects the list branch; 0 and every other value select the error branch.
     */
    public final int kind;
    public final TransactionHistoryFragment fragment;

    public HistoryListObserver(TransactionHistoryFragment transactionHistoryFragment, int i) {
        this.kind = i;
        this.fragment = transactionHistoryFragment;
    }

    @Override
    public final void onRefresh() {
        TransactionHistoryFragment arg = this.fragment;
        int tag = TransactionHistoryFragment.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter("this$0", arg);
        // Works the same for any kind: it only starts the reload and leaves the spinner running.
        arg.getViewModel().refresh();
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 1:
                TransactionHistoryFragment arg = this.fragment;
                List list = (List) obj;
                int tag = TransactionHistoryFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter("this$0", arg);
                // An empty list only hides the list view; the breakdown card, the label and the
                // spinner are left as they are.
                if (list.isEmpty()) {
                    RefreshListBinding refreshListBinding = arg.binding;
                    if (refreshListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = refreshListBinding.transactionHistoryList;
                    Intrinsics.checkNotNullExpressionValue("binding.transactionHistoryList", view);
                    view.setVisibility(8);
                } else {
                    arg.getViewModel();
                    // Entries are grouped by date; each group must hold at least one entry,
                    // because its header is built from the first entry's date.
                    ArrayList groupByDate = TransactionHistoryViewModel.groupByDate(list);
                    // A new adapter is created and attached on each non-empty emission, replacing
                    // the previous one.
                    ItemAdapter itemAdapter = new ItemAdapter();
                    RefreshListBinding refreshListBinding2 = arg.binding;
                    if (refreshListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    refreshListBinding2.transactionHistoryList.setAdapter(itemAdapter);

                    // The helper's result, given 10 as its second argument, only sets the initial
                    // capacity of the section list.
                    int collect = CollectionUtils.collectionSizeOrDefault(groupByDate, 10);
                    ArrayList arrayList = new ArrayList(collect);
                    for (List<? extends History> list2 : (Iterable<? extends List>) groupByDate) {
                        Object monthDayFormat = TransactionHistoryHeaderItem.MONTH_DAY_FORMAT;
                        ZonedDateTime doneAt = list2.get(0).getDoneAt();
                        // The first entry's date is checked for null before it builds the header.
                        Intrinsics.checkNotNull(doneAt);
                        TransactionHistoryHeaderItem transactionHistoryHeaderItem = new TransactionHistoryHeaderItem(doneAt);
                        collect = CollectionUtils.collectionSizeOrDefault(list2, 10);
                        ArrayList arrayList2 = new ArrayList(collect);
                        // Each entry becomes one row that carries its own two click handlers,
                        // built from the fragment and that entry.
                        for (History elementAt : list2) {
                            Context requireContext = arg.requireContext();
                            // A row is flagged last when indexOf finds it at size - 1, so for a
                            // day of 3 entries only the one at index 2 gets true. Because indexOf
                            // returns the first equal element, an entry equal to an earlier one is
                            // matched at that earlier index. requireContext is called per row and
                            // throws if the fragment is not attached.
                            TransactionHistoryRowItem transactionHistoryRowItem = new TransactionHistoryRowItem(requireContext, elementAt, ((list2.size() + -1) == list2.indexOf(elementAt)) ? true : false, new ActionClickListener(5, arg, elementAt), new ClickDispatcher(9, elementAt, arg));
                            arrayList2.add(transactionHistoryRowItem);
                        }
                        // Each section pairs one date header with that date's rows.
                        arrayList.add(new HistorySection(transactionHistoryHeaderItem, arrayList2));
                    }
                    // Sections reach the adapter in the order of the grouped list, and the list
                    // view is shown only after that.
                    itemAdapter.submitList(arrayList);
                    RefreshListBinding refreshListBinding3 = arg.binding;
                    if (refreshListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view2 = refreshListBinding3.transactionHistoryList;
                    Intrinsics.checkNotNullExpressionValue("binding.transactionHistoryList", view2);
                    view2.setVisibility(0);
                }
                return;
            default:
                TransactionHistoryFragment transactionHistoryFragment = this.fragment;
                // The error object itself is not read.
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                int i = TransactionHistoryFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter("this$0", transactionHistoryFragment);
                RefreshListBinding refreshListBinding4 = transactionHistoryFragment.binding;
                if (refreshListBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The error branch first stops the spinner and hides the progress bar. It then
                // hides the card, the list and the no-history label so that only the error area
                // remains; 8 is View.GONE and 0 is View.VISIBLE.
                refreshListBinding4.refreshLayout.setRefreshing(false);

                RefreshListBinding refreshListBinding5 = transactionHistoryFragment.binding;
                if (refreshListBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = refreshListBinding5.progressbar;
                Intrinsics.checkNotNullExpressionValue("binding.progressbar", view3);
                view3.setVisibility(8);

                RefreshListBinding refreshListBinding6 = transactionHistoryFragment.binding;
                if (refreshListBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view4 = refreshListBinding6.breakdownCardView;
                Intrinsics.checkNotNullExpressionValue("binding.breakdownCardView", view4);
                view4.setVisibility(8);

                refreshListBinding6 = transactionHistoryFragment.binding;
                if (refreshListBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                view4 = refreshListBinding6.transactionHistoryList;
                Intrinsics.checkNotNullExpressionValue("binding.transactionHistoryList", view4);
                view4.setVisibility(8);

                refreshListBinding6 = transactionHistoryFragment.binding;
                if (refreshListBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                view4 = refreshListBinding6.noHistoryLabel;
                Intrinsics.checkNotNullExpressionValue("binding.noHistoryLabel", view4);
                view4.setVisibility(8);

                refreshListBinding6 = transactionHistoryFragment.binding;
                if (refreshListBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                view4 = refreshListBinding6.errorArea.contents;
                Intrinsics.checkNotNullExpressionValue("binding.errorArea.contents", view4);
                view4.setVisibility(0);
                return;
        }
    }
}
