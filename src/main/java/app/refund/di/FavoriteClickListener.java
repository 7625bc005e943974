package app.refund.di;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.databinding.CardDetailBinding;
import app.dialog.ErrorDialog;
import app.model.RefundHistory;
import app.model.TransferHistory;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.refund.CancelRefundTask;
import jp.elrirel.wallet.presentation.view.refund.RefundHistoryActivity;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel;

import app.util.Logger2;
import qr.transfer.RemoveFavoriteCoroutine;
import qr.transfer.SaveFavoriteContinuation;
import qr.transfer.TransferSelectFragment;

/**
 * One listener class serves two screens. kind 0 asks to cancel a refund; any other kind toggles a
 * transfer favorite. item, owner and data must match the chosen branch's types, or the casts throw
 * ClassCastException.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final int kind;
    public final com.xwray.groupie.Item item;
    public final Object owner;
    public final Object data;

    public FavoriteClickListener(com.xwray.groupie.Item item, Object owner, Object data, int kind) {
        this.kind = kind;
        this.item = item;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RefundHistoryActivity.RefundHistoryItem refundHistoryItem = (RefundHistoryActivity.RefundHistoryItem) this.item;
                RefundHistoryActivity refundHistoryActivity = (RefundHistoryActivity) this.owner;
                RefundHistory refundHistory = (RefundHistory) this.data;
                sg.i_2.e("this$0", refundHistoryItem);
                sg.i_2.e("this$1", refundHistoryActivity);
                sg.i_2.e("$history", refundHistory);
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(refundHistoryItem.context);
                errorDialogBuilder.setMessageRes(R.string.refund_history_cancel_dialog_confirm);
                // The cancel task is only attached to the dialog here, not run, so a tap alone
                // cancels nothing.
                errorDialogBuilder.positiveAction = new CancelRefundTask(refundHistoryActivity, refundHistory);
                errorDialogBuilder.hasNegativeButton = true;
                errorDialogBuilder.show();
                break;
            default:
                TransferSelectFragment.TransferHistoryAdapter transferHistoryAdapter = (TransferSelectFragment.TransferHistoryAdapter) this.item;
                TransferSelectFragment transferSelectFragment = (TransferSelectFragment) this.owner;
                CardDetailBinding cardDetailBinding = (CardDetailBinding) this.data;
                int viewType = TransferSelectFragment.TransferHistoryAdapter.VIEW_TYPE;
                sg.i_2.e("this$0", transferHistoryAdapter);
                sg.i_2.e("this$1", transferSelectFragment);
                sg.i_2.e("$viewBinding", cardDetailBinding);
                TransferHistory transferHistory = transferHistoryAdapter.transferHistory;
                // The branch follows the flag currently on the adapter's history. This handler
                // never changes isFavorite itself.
                if (transferHistory.isFavorite) {
                    Logger2.log(sg.i_2.j("お気に入り登録から外します。name=", transferHistory.name));
                    TransferSelectViewModel viewModel = transferSelectFragment.getViewModel();
                    TransferHistory target = transferHistoryAdapter.transferHistory;
                    sg.i_2.e("transferHistory", target);
                    // The icon is switched right after the removal is handed to aj.d_2.k. Nothing
                    // here waits for or checks its result.
                    aj.d_2.k(viewModel, null, new RemoveFavoriteCoroutine(viewModel, target, null), 3);
                    ImageView imageView = cardDetailBinding.iconView;
                    Context context = transferHistoryAdapter.context;
                    Object imageDrawables = z.a_2.a;
                    imageView.setImageDrawable(z.a_2.b_2.b(context, R.drawable.ic_action_star));
                } else {
                    Logger2.log(sg.i_2.j("お気に入り登録します。name=", transferHistory.name));
                    TransferSelectViewModel viewModel = transferSelectFragment.getViewModel();
                    TransferHistory target = transferHistoryAdapter.transferHistory;
                    sg.i_2.e("transferHistory", target);
                    // The save is handed off the same way as the removal, and its result is not
                    // checked before the icon changes.
                    aj.d_2.k(viewModel, null, new SaveFavoriteContinuation(viewModel, target, null), 3);
                    ImageView imageView = cardDetailBinding.iconView;
                    Context context = transferHistoryAdapter.context;
                    Object imageDrawables = z.a_2.a;
                    // The active star is shown at once, mirroring the removal branch.
                    imageView.setImageDrawable(z.a_2.b_2.b(context, R.drawable.ic_action_star_active));
                    break;
                }
                break;
        }
    }
}
