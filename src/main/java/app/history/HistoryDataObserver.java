/*
 * Drives the transaction history list screen from two streams, chosen by kind. Kind 0 takes the
 * loaded history list and ends the loading state. It then either shows the no-history label or
 * splits the entries into outgoing and incoming pages of a new breakdown pager wired to the tab
 * layout. Any other kind takes a history entry paired with a category id and opens the label
 * selection sheet for it, or shows a load-error snackbar when the pair is null.
 */
package app.history;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.databinding.RefreshListBinding;
import app.listeners.LabelSelectionBottomSheet;
import app.lang.Intrinsics;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.History;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment;

/**
 * 入出金履歴の内訳表示とラベル選択の表示
 */
public final class HistoryDataObserver implements Observer {

    /**
     * 0 selects the list branch; every other value selects the label sheet branch.
     */
    public final int kind;
    public final TransactionHistoryFragment fragment;

    public HistoryDataObserver(TransactionHistoryFragment transactionHistoryFragment, int i) {
        this.kind = i;
        this.fragment = transactionHistoryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        TransactionHistoryFragment transactionHistoryFragment = this.fragment;
        switch (i) {
            case 0:
                // The list is expected to be non-null, because isEmpty is called on it directly.
                List list = (List) obj;
                int i2 = TransactionHistoryFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter("this$0", transactionHistoryFragment);
                RefreshListBinding refreshListBinding = transactionHistoryFragment.binding;
                // Each use of the binding re-reads the field and throws through the helper if it
                // is still unassigned, so this observer must only fire once the fragment has set
                // its binding.
                if (refreshListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Loading ends first in both outcomes: the spinner stops, and the progress bar and
                // error area are hidden before the empty check.
                refreshListBinding.refreshLayout.setRefreshing(false);
                RefreshListBinding refreshListBinding2 = transactionHistoryFragment.binding;
                if (refreshListBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = refreshListBinding2.progressbar;
                Intrinsics.checkNotNullExpressionValue("binding.progressbar", view);
                // 8 is View.GONE, so hidden views take no layout space; 0 is View.VISIBLE.
                view.setVisibility(8);
                RefreshListBinding refreshListBinding3 = transactionHistoryFragment.binding;
                if (refreshListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = refreshListBinding3.errorArea.contents;
                Intrinsics.checkNotNullExpressionValue("binding.errorArea.contents", view2);
                view2.setVisibility(8);
                // An empty list hides the breakdown card and list and shows the no-history label;
                // a non-empty one rebuilds the breakdown pager.
                boolean isEmpty = list.isEmpty();
                RefreshListBinding refreshListBinding4 = transactionHistoryFragment.binding;
                if (isEmpty) {
                    if (refreshListBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view3 = refreshListBinding4.breakdownCardView;
                    Intrinsics.checkNotNullExpressionValue("binding.breakdownCardView", view3);
                    view3.setVisibility(8);
                    RefreshListBinding refreshListBinding5 = transactionHistoryFragment.binding;
                    if (refreshListBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view4 = refreshListBinding5.transactionHistoryList;
                    Intrinsics.checkNotNullExpressionValue("binding.transactionHistoryList", view4);
                    view4.setVisibility(8);
                    RefreshListBinding refreshListBinding6 = transactionHistoryFragment.binding;
                    if (refreshListBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view5 = refreshListBinding6.noHistoryLabel;
                    Intrinsics.checkNotNullExpressionValue("binding.noHistoryLabel", view5);
                    view5.setVisibility(0);
                } else {
                    if (refreshListBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view6 = refreshListBinding4.breakdownCardView;
                    Intrinsics.checkNotNullExpressionValue("binding.breakdownCardView", view6);
                    view6.setVisibility(0);
                    RefreshListBinding refreshListBinding7 = transactionHistoryFragment.binding;
                    if (refreshListBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A fresh adapter is made on each non-empty emission from the subtitle's
                    // current text, and it later replaces the pager's adapter.
                    TransactionHistoryFragment.BreakdownPagerAdapter pagerAdapter = transactionHistoryFragment.new BreakdownPagerAdapter(refreshListBinding7.subtitleView.getText().toString());
                    int position = TransactionHistoryFragment.BreakdownType.OUT.getPosition();
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : list) {
                        // Strictly negative amounts form the outgoing page and strictly positive
                        // ones the incoming page, so zero amounts appear in neither. For amounts
                        // -500, 0 and 1200, the outgoing page holds -500 and the incoming page
                        // holds 1200.
                        if (((History) obj2).getAmount() < 0L) {
                            arrayList.add(obj2);
                        }
                    }
                    String string = transactionHistoryFragment.getString(R.string.history_out);
                    Intrinsics.checkNotNullExpressionValue("getString(R.string.history_out)", string);
                    // Page and title are inserted at the same index so each tab title stays paired
                    // with its page; the outgoing pair goes in before the incoming one.
                    pagerAdapter.pages.add(position, arrayList);
                    pagerAdapter.titles.add(position, string);
                    // The adapter is notified after each insertion so the pager sees the new page
                    // count.
                    pagerAdapter.notifyDataSetChanged();
                    position = TransactionHistoryFragment.BreakdownType.IN.getPosition();
                    arrayList = new ArrayList();
                    for (Object obj3 : list) {
                        if (((History) obj3).getAmount() > 0L) {
                            arrayList.add(obj3);
                        }
                    }
                    string = transactionHistoryFragment.getString(R.string.history_in);
                    Intrinsics.checkNotNullExpressionValue("getString(R.string.history_in)", string);
                    pagerAdapter.pages.add(position, arrayList);
                    pagerAdapter.titles.add(position, string);
                    pagerAdapter.notifyDataSetChanged();
                    refreshListBinding3 = transactionHistoryFragment.binding;
                    if (refreshListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager viewPager = refreshListBinding3.viewPager;
                    viewPager.setAdapter(pagerAdapter);
                    // The pager opens on the page of the breakdown type the view model holds; the
                    // adapter is set just before so that this index refers to its pages.
                    viewPager.setCurrentItem(transactionHistoryFragment.getViewModel().breakdownType.getPosition());
                    // A new page change listener tied to the fragment is attached each time this
                    // branch runs.
                    viewPager.addOnPageChangeListener(new BreakdownPageListener(transactionHistoryFragment));
                    refreshListBinding3 = transactionHistoryFragment.binding;
                    if (refreshListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The tab layout is linked only after the adapter holds its pages and titles,
                    // so the tabs are built from the adapter as it now stands.
                    refreshListBinding3.tabLayout.setupWithViewPager(refreshListBinding3.viewPager);
                    refreshListBinding3 = transactionHistoryFragment.binding;
                    if (refreshListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    view2 = refreshListBinding3.breakdownCardView;
                    Intrinsics.checkNotNullExpressionValue("binding.breakdownCardView", view2);
                    view2.setVisibility(0);
                    transactionHistoryFragment.getViewModel().filterByBreakdownType(null);
                    refreshListBinding3 = transactionHistoryFragment.binding;
                    if (refreshListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    view2 = refreshListBinding3.noHistoryLabel;
                    Intrinsics.checkNotNullExpressionValue("binding.noHistoryLabel", view2);
                    // The no-history label is hidden last, clearing it if an earlier empty list
                    // had shown it.
                    view2.setVisibility(8);
                }
                return;
            default:
                Pair pair = (Pair) obj;
                int i3 = TransactionHistoryFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter("this$0", transactionHistoryFragment);
                // A null pair shows the load-error snackbar and opens no sheet.
                if (pair == null) {
                    MainActivity mainActivity = transactionHistoryFragment.activity;
                    if (mainActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    mainActivity.showSnackbar(R.string.error_load_data);
                    return;
                }
                // The first element is cast to History and the second to Long; any other types
                // there fail at the cast.
                History history = (History) pair.getFirst();
                Long l = (Long) pair.getSecond();
                // A missing category id is sent as 0, so a pair of (history, null) puts 0 under
                // the category key.
                long transactionCategoryId = l != null ? l.longValue() : 0L;
                Intrinsics.checkNotNullParameter("history", history);
                LabelSelectionBottomSheet labelSelectionBottomSheet = new LabelSelectionBottomSheet();
                Bundle bundle = new Bundle();
                // The entry and category id travel to the sheet as fragment arguments under these
                // keys, with the entry stored as a Serializable.
                bundle.putSerializable("EXTRA_HISTORY_TAG", history);
                bundle.putLong("EXTRA_CATEGORY_ID_TAG", transactionCategoryId);
                labelSelectionBottomSheet.setArguments(bundle);
                MainActivity mainActivity2 = transactionHistoryFragment.activity;
                if (mainActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // The sheet is shown on the fragment's activity, which must be assigned by now,
                // with a listener bound to this fragment for its callback.
                labelSelectionBottomSheet.show(mainActivity2, new RefreshListener(transactionHistoryFragment));
                return;
        }
    }
}
