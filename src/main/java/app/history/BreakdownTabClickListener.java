/*
 * Opens the breakdown chart screen when a breakdown page is clicked. The click reads the
 * year-month held by the pager adapter, turns the page index into outgoing or incoming, and passes
 * both to a navigation action found from the clicked view.
 */
package app.history;

import android.view.View;

import androidx.navigation.NavController;

import androidx.navigation.Navigation;
import app.lang.Intrinsics;

import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment;

/**
 * 内訳クリック時のリスナー
 *
 */
public final class BreakdownTabClickListener implements View.OnClickListener {

    /** 入出金履歴のPagerAdapter */
    public final TransactionHistoryFragment.BreakdownPagerAdapter adapter;
    /** 選択されたページのindex */
    public final int position;

    public BreakdownTabClickListener(
        TransactionHistoryFragment.BreakdownPagerAdapter adapter,
        int position
    ) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * 内訳グラフ画面への遷移処理
     */
    @Override
    public final void onClick(View itemView) {
        TransactionHistoryFragment.BreakdownPagerAdapter pagerAdapter = this.adapter;
        int index = this.position;
        Intrinsics.checkNotNullParameter("this$0", pagerAdapter);
        Intrinsics.checkNotNullExpressionValue("it", itemView);
        // The controller is looked up from the clicked view, so that view must sit inside a
        // navigation host when it is clicked.
        NavController navController = Navigation.findNavController(itemView);
        String yearMonth = pagerAdapter.yearMonth;
        TransactionHistoryFragment.BreakdownType type = TransactionHistoryFragment.BreakdownType.OUT;
        // Only an index equal to OUT's position gives OUT; every other index gives IN.
        if(index != type.getPosition()) {
            type = TransactionHistoryFragment.BreakdownType.IN;
        }
        Intrinsics.checkNotNullParameter("type", type);
        Intrinsics.checkNotNullParameter("yearMonth", yearMonth);
        navController.navigate(new ActionTransactionHistoryToChart(type, yearMonth));
    }
}
