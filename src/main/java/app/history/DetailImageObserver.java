/*
 * Handles two streams of the transaction detail screen, chosen by kind. Kind 0 replaces the icon
 * with the no-image drawable on any Boolean emission. Every other kind shows a snackbar with the
 * save-error text on the fragment's activity.
 */
package app.history;

import androidx.lifecycle.Observer;

import app.databinding.HistoryDetailBinding;
import app.model.ApiErrorHandler;
import app.lang.Intrinsics;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryDetailFragment;

/**
 * 履歴詳細画面の画像表示と保存エラー表示
 */
public final class DetailImageObserver implements Observer {

    /**
     * 0 picks the placeholder icon branch; any other value picks the save-error branch.
     */
    public final int kind;
    public final TransactionHistoryDetailFragment fragment;

    public DetailImageObserver(TransactionHistoryDetailFragment transactionHistoryDetailFragment, int i) {
        this.kind = i;
        this.fragment = transactionHistoryDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        TransactionHistoryDetailFragment transactionHistoryDetailFragment = this.fragment;
        switch (i) {
            case 0:
                // The flag's value is not read; true and false both set the placeholder.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter("this$0", transactionHistoryDetailFragment);
                HistoryDetailBinding historyDetailBinding = transactionHistoryDetailFragment.binding;
                if (historyDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                historyDetailBinding.iconImage.setImageResource(R.drawable.noimage);
                return;
            default:
                // The error handler's content is not used; every error gives the same fixed
                // message.
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                Intrinsics.checkNotNullParameter("this$0", transactionHistoryDetailFragment);
                MainActivity mainActivity = transactionHistoryDetailFragment.activity;
                // The activity must already be assigned, or a thrown error replaces the snackbar.
                if (mainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                mainActivity.showSnackbar(R.string.error_save_data);
                return;
        }
    }
}
