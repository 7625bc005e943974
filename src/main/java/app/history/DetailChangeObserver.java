/*
 * Reacts to two streams of the transaction detail screen, chosen by kind. Kind 0 binds each
 * non-null merchant value into the detail layout. Any other kind leaves the screen with navigateUp
 * and then asks the fragment's view model to refresh.
 */
package app.history;

import androidx.lifecycle.Observer;

import app.databinding.HistoryDetailBinding;
import app.model.Merchant2;
import app.lang.Intrinsics;
import app.util.NavControllerProvider;

import jp.elrirel.wallet.presentation.view.history.TransactionHistoryDetailFragment;

/**
 * 履歴詳細画面のデータ反映と保存後の画面遷移
 */
public final class DetailChangeObserver implements Observer {

    public final int kind;
    public final TransactionHistoryDetailFragment fragment;

    public DetailChangeObserver(TransactionHistoryDetailFragment transactionHistoryDetailFragment, int i) {
        this.kind = i;
        this.fragment = transactionHistoryDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                TransactionHistoryDetailFragment transactionHistoryDetailFragment = this.fragment;
                Merchant2 merchant = (Merchant2) obj;
                Intrinsics.checkNotNullParameter("this$0", transactionHistoryDetailFragment);
                // A null merchant is ignored, and the layout keeps whatever it last showed.
                if (merchant != null) {
                    HistoryDetailBinding historyDetailBinding = transactionHistoryDetailFragment.binding;
                    if (historyDetailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    historyDetailBinding.setViewModel(merchant);
                    return;
                }
                return;
            default:
                TransactionHistoryDetailFragment transactionHistoryDetailFragment2 = this.fragment;
                // The Boolean is not inspected, so true, false and null all lead back and to a
                // refresh.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter("this$0", transactionHistoryDetailFragment2);
                NavControllerProvider.getNavController(transactionHistoryDetailFragment2).navigateUp();
                // The refresh follows the navigation call and goes to the view model of this same
                // fragment.
                transactionHistoryDetailFragment2.getViewModel().refresh();
                return;
        }
    }
}
