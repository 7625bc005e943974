/*
 * Builds the refund form's coin rows and forwards a confirmed amount to RefundApplyViewModel. Each
 * Row binds one ScheduledItem's name and held amount. Its edit button carries a
 * DispatchClickListener of kind 13, together with the row and its binding. select passes only the
 * item's id and the amount to the view model, never the item itself.
 */
package app.options;

import android.content.Context;

import androidx.annotation.NonNull;

import app.databinding.RadioOptionBinding;
import app.dialog.DispatchClickListener;
import app.format.AmountFormatter;
import app.model.ScheduledItem;
import com.xwray.groupie.databinding.BindableItem;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.refund.RefundApplyViewModel;

/**
 * The refund coin rows: each row is one coin the user can enter an amount to refund for; the amount
 * confirmed in a row is the refund the form asks for.
 */
public final class OptionsController {
    public final RefundApplyViewModel viewModel;

    public OptionsController(RefundApplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** The coin and amount confirmed in a row's amount dialog. */
    public void select(ScheduledItem item, long amount) {
        // Only the id is handed over, so the view model never sees the ScheduledItem.
        viewModel.select(item.getId(), amount);
    }

    /** One coin row; its edit button opens the amount dialog for the coin. */
    public static final class Row extends BindableItem<RadioOptionBinding> {
        public final Context context;
        public final OptionsController controller;
        public final ScheduledItem item;

        public Row(Context context, OptionsController controller, ScheduledItem item) {
            this.context = context;
            this.controller = controller;
            this.item = item;
        }

        @Override
        public int getLayout() {
            // RadioOptionBinding must match this layout, since bind writes into its views.
            return R.layout.row_input_refund_coin;
        }

        @Override
        public void bind(@NonNull RadioOptionBinding viewBinding, int position) {
            viewBinding.coinName.setText(item.getName());
            // This is the amount the coin holds. A confirmed refund amount is written into
            // refundCoin instead.
            viewBinding.amount.setText(AmountFormatter.format(item.getHeldAmount()));
            // The listener is set on every bind, so a recycled view never keeps the click handler
            // of the row it showed before.
            viewBinding.refundEditCoinBtn.setOnClickListener(new DispatchClickListener(13, this, viewBinding));
        }
    }
}
