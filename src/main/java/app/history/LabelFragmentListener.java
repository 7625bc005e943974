/*
 * Connects TransactionHistoryLabelFragment to two events. A swipe-to-refresh pull asks the
 * fragment's view model to refresh. When a Merchant2 value is observed and the fragment has a
 * pendingHistory, it launches the bottom-sheet preparation for that history with the value's
 * category id, then clears pendingHistory.
 */
package app.history;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import coroutines.CoroutineLauncher;
import app.lang.Intrinsics;
import app.model.Merchant2;
import jp.elrirel.wallet.model.History;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelFragment;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel;

public final class LabelFragmentListener implements Observer, SwipeRefreshLayout.OnRefreshListener {

    public final TransactionHistoryLabelFragment fragment;

    public LabelFragmentListener(TransactionHistoryLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        TransactionHistoryLabelFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter("this$0", fragment);
        fragment.getViewModel().refresh();
    }

    @Override
    public final void onChanged(Object obj) {
        TransactionHistoryLabelFragment fragment = this.fragment;
        Merchant2 category = (Merchant2) obj;
        Intrinsics.checkNotNullParameter("this$0", fragment);
        // pendingHistory is consumed once: it is cleared after the launch, so later emissions do
        // nothing until the fragment sets it again.
        History history = fragment.pendingHistory;
        if (history != null) {
            // A null emission still launches, with a null category id.
            Long categoryId = category == null ? null : category.getCategoryId();

            TransactionHistoryViewModel vm = fragment.getViewModel();
            CoroutineLauncher.launch(vm, null, new PrepareForBottomSheetContinuation(vm, history, categoryId, null), 3);

            fragment.pendingHistory = null;
        }
    }
}
