/*
 * One observer class serves two streams of the transaction detail screen, chosen by kind. Kind 0
 * sets the icon to the account drawable whenever a string arrives. Every other kind builds an
 * error dialog on the fragment's activity from the received error handler and shows it.
 */
package app.history;

import androidx.lifecycle.Observer;

import app.databinding.HistoryDetailBinding;
import app.dialog.ErrorDialog;
import app.model.ApiErrorHandler;
import app.lang.Intrinsics;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryDetailFragment;

/**
 * 履歴詳細画面のアイコン表示とエラーダイアログ表示
 */
public final class DetailActionObserver implements Observer {

    /**
     * Selects the branch in onChanged: 0 for the icon, any other value for the error dialog.
     */
    public final int kind;
    public final TransactionHistoryDetailFragment fragment;

    public DetailActionObserver(TransactionHistoryDetailFragment transactionHistoryDetailFragment, int i) {
        this.kind = i;
        this.fragment = transactionHistoryDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        TransactionHistoryDetailFragment transactionHistoryDetailFragment = this.fragment;
        switch (i) {
            case 0:
                // The string is not read, so every emission resets the icon to the same drawable.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter("this$0", transactionHistoryDetailFragment);
                HistoryDetailBinding historyDetailBinding = transactionHistoryDetailFragment.binding;
                if (historyDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                historyDetailBinding.iconImage.setImageResource(R.drawable.ic_account);
                return;
            default:
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) obj;
                Intrinsics.checkNotNullParameter("this$0", transactionHistoryDetailFragment);
                MainActivity mainActivity = transactionHistoryDetailFragment.activity;
                // The activity field must be assigned before an error arrives, or this path throws
                // instead of showing a dialog.
                if (mainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(mainActivity);
                Intrinsics.checkNotNullExpressionValue("it", apiErrorHandler);
                // The message comes from the error handler, so the dialog text follows whatever
                // error was posted.
                errorDialogBuilder.setErrorMessage(apiErrorHandler);
                errorDialogBuilder.show();
                return;
        }
    }
}
