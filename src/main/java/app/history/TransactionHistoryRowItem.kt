/*
 * Binds one History into a row_transaction_history row: label icon, dealer name, type text,
 * formatted amount, optional memo and divider, plus the two click handlers.
 */
package app.history

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.databinding.ProfileBinding
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.model.Label
import com.xwray.groupie.databinding.BindableItem as BindingItem
import app.format.AmountFormatter

/**
 * One history entry in the list; context is passed on to History.typeLabel.
 */
class TransactionHistoryRowItem(
        val context: Context,
        val history: History,
        val hideDivider: Boolean,
        val onItemClickListener: View.OnClickListener?,
        val onIconClickListener: View.OnClickListener?
): BindingItem<ProfileBinding>() {
    override fun getLayout(): Int {
        return R.layout.row_transaction_history
    }

    /**
     * Both branches set visibility explicitly for the memo and the divider, so a recycled view
     * never keeps the state of the row it showed before.
     */
    override fun bind(viewBinding: ProfileBinding, position: Int) {
        // Entries without a label show the icon of the unselected label
        viewBinding.icon.setImageResource((history.label ?: Label.createUnselected()).iconRes())
        viewBinding.dealerName.text = history.dealerName
        viewBinding.type.text = History.typeLabel(context, history.type)
        viewBinding.amount.text = AmountFormatter.format(history.amount)
        // TextUtils.isEmpty treats both a null and an empty memo as absent, hiding the memo text
        // and its icon together.
        if (TextUtils.isEmpty(history.memo)) {
            viewBinding.memo.visibility = View.GONE
            viewBinding.memoIcon.visibility = View.GONE
        } else {
            viewBinding.memo.text = history.memo
            viewBinding.memo.visibility = View.VISIBLE
            viewBinding.memoIcon.visibility = View.VISIBLE
        }
        // Either listener may be null, which clears any handler left on a reused view.
        viewBinding.detailArea.setOnClickListener(onItemClickListener)
        viewBinding.icon.setOnClickListener(onIconClickListener)
        viewBinding.divider.visibility = if (hideDivider) View.GONE else View.VISIBLE
    }
}
