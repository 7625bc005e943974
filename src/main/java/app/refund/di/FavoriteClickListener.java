/*
 * Handles taps for two kinds of list rows, choosing the behaviour from kind and casting the
 * untyped item, owner and data fields to the types that branch expects. Kind 0 asks the user to
 * confirm cancelling a refund, with the cancel task bound to the refund history activity and
 * record. Any other kind toggles a transfer history entry's favorite state: it starts a remove or
 * save coroutine through the fragment's view model and swaps the star icon in the row's binding.
 * The fields are fixed at construction, so one listener always runs the same branch on the same
 * objects.
 */
package app.refund.di;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import coroutines.CoroutineLauncher;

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

public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means refund cancel and every other value means favorite
     * toggle. A kind that does not match the stored objects fails with ClassCastException at the
     * first cast when clicked.
     */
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
                // The dialog is built on the row item's context, not on the activity passed as
                // owner.
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(refundHistoryItem.context);
                errorDialogBuilder.setMessageRes(R.string.refund_history_cancel_dialog_confirm);
                // Cancellation runs through this task, which is bound to the owning activity and
                // the record captured when the listener was made, rather than inside onClick
                // itself.
                errorDialogBuilder.positiveAction = new CancelRefundTask(refundHistoryActivity, refundHistory);
                errorDialogBuilder.setHasNegativeButton(true);
                errorDialogBuilder.show();
                break;
            default:
                TransferSelectFragment.TransferHistoryAdapter transferHistoryAdapter = (TransferSelectFragment.TransferHistoryAdapter) this.item;
                TransferSelectFragment transferSelectFragment = (TransferSelectFragment) this.owner;
                CardDetailBinding cardDetailBinding = (CardDetailBinding) this.data;
                sg.i_2.e("this$0", transferHistoryAdapter);
                sg.i_2.e("this$1", transferSelectFragment);
                sg.i_2.e("$viewBinding", cardDetailBinding);
                // The current favorite flag picks the direction. For example, a history with
                // favorite true is removed and gets the plain star, and one with false is saved
                // and gets the active star.
                TransferHistory transferHistory = transferHistoryAdapter.getTransferHistory();
                if (transferHistory.getFavorite()) {
                    Logger2.log("お気に入り登録から外します。name=" + transferHistory.getName());
                    TransferSelectViewModel viewModel = transferSelectFragment.getViewModel();
                    TransferHistory target = transferHistoryAdapter.getTransferHistory();
                    sg.i_2.e("transferHistory", target);
                    // The icon is switched right after the removal is handed to the launcher. Nothing
                    // here waits for or checks its result.
                    CoroutineLauncher.launch(viewModel, null, new RemoveFavoriteCoroutine(viewModel, target, null), 3);
                    ImageView imageView = cardDetailBinding.iconView;
                    Context context = transferHistoryAdapter.getContext();
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_action_star));
                } else {
                    Logger2.log("お気に入り登録します。name=" + transferHistory.getName());
                    TransferSelectViewModel viewModel = transferSelectFragment.getViewModel();
                    TransferHistory target = transferHistoryAdapter.getTransferHistory();
                    sg.i_2.e("transferHistory", target);
                    // The save mirrors the removal branch: the launch is not awaited, and the
                    // active star is shown straight away.
                    CoroutineLauncher.launch(viewModel, null, new SaveFavoriteContinuation(viewModel, target, null), 3);
                    ImageView imageView = cardDetailBinding.iconView;
                    Context context = transferHistoryAdapter.getContext();
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_action_star_active));
                    break;
                }
                break;
        }
    }
}
