/*
 * Serves the history chart screen as both its pull-to-refresh listener and an observer of errors.
 * A pull asks the fragment's view model to reload. Each error value received ends the refresh
 * spinner, hides the progress bar, breakdown card and transaction list, and shows the error area
 * in their place.
 */
package app.history;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ChartScreenBinding;
import app.model.ApiErrorHandler;
import app.lang.Intrinsics;

import jp.elrirel.wallet.presentation.view.history.TransactionHistoryChartFragment;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel;

/**
 * 履歴グラフ画面の更新処理とエラー表示
 */
public final class ChartRefreshObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {

    /**
     * Fragment whose view model and view binding every callback works on; one instance serves both
     * roles.
     */
    public final TransactionHistoryChartFragment fragment;

    public ChartRefreshObserver(
        TransactionHistoryChartFragment fragment
    ) {
        this.fragment = fragment;
    }

    /**
     * データ更新
     */
    @Override
    public final void onRefresh() {
        TransactionHistoryChartFragment arg = this.fragment;
        int tag = TransactionHistoryChartFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter("this$0", arg);
        // Only starts the reload; the spinner shown by the pull gesture is not stopped here, and
        // onChanged stops it when an error arrives.
        arg.getViewModel().refresh();
    }

    /**
     * エラー発生時の表示切り替え
     */
    @Override
    public final void onChanged(Object obj) {
        TransactionHistoryChartFragment args = this.fragment;
        // The error object is cast but never read; its arrival alone switches the screen to the
        // error state.
        ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
        int tag = TransactionHistoryChartFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter("this$0", args);
        ChartScreenBinding chartScreenBinding = args.binding;
        // The binding is re-read and checked before each use; if it has not been assigned yet the
        // helper raises an error, and throw null ends the method if the helper returns.
        if(chartScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
             throw null;
        }
        chartScreenBinding.refreshLayout.setRefreshing(false);
        ChartScreenBinding chartScreenBinding1 = args.binding;
        if (chartScreenBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = chartScreenBinding1.progressbar;
        Intrinsics.checkNotNullExpressionValue("binding.progressbar", view);
        // 8 is View.GONE, so hidden views take no layout space; the 0 used for the error area is
        // View.VISIBLE.
        view.setVisibility(8);
        ChartScreenBinding chartScreenBinding2 = args.binding;
        if (chartScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view2 = chartScreenBinding2.breakdownCardView;
        Intrinsics.checkNotNullExpressionValue("binding.breakdownCardView", view2);
        view2.setVisibility(8);
        chartScreenBinding2 = args.binding;
        if (chartScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        view2 = chartScreenBinding2.transactionHistoryList;
        Intrinsics.checkNotNullExpressionValue("binding.transactionHistoryList", view2);
        view2.setVisibility(8);
        chartScreenBinding2 = args.binding;
        if (chartScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        view2 = chartScreenBinding2.errorArea.contents;
        Intrinsics.checkNotNullExpressionValue("binding.errorArea.contents", view2);
        view2.setVisibility(0);
    }
}
