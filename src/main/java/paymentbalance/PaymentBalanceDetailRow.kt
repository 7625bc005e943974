/*
 * A list row with two layouts. It shows a balance's name and amount, or, when built without a
 * balance, only a detail button with a click listener. Equality and hashing both rest on the
 * balance id.
 */
package paymentbalance

import android.content.Context
import android.view.View
import app.databinding.TextButtonBinding
import app.listeners.ViewClickListener2
import com.xwray.groupie.databinding.BindableItem
import app.model.Balance2 as Payment
import app.model.amount
import app.model.balanceId
import app.model.name
import format.toCurrencyFormat
import jp.elrirel.toyamakankou.R

class PaymentBalanceDetailRow(
    private val context: Context,
    private val payment: Payment?,
    val onDetailClick: (() -> Unit)?
): BindableItem<TextButtonBinding>() {
    companion object{
        const val viewType = 0
    }

    /**
     * Compares by hashCode, which is derived from balanceId; any argument that is not a
     * PaymentBalanceDetailRow is unequal.
     */
    override fun equals(other: Any?): Boolean {
        val from = other as? PaymentBalanceDetailRow ?: return false
        val hashCode = from.hashCode()
        return hashCode == hashCode()
    }

    override fun getLayout(): Int {
        return R.layout.row_payment_balance_detail_item
    }

    override fun bind(viewBinding: TextButtonBinding, position: Int) {
        if (payment == null) {
            // Every branch sets visibility both ways, because a recycled binding may arrive still
            // showing the other layout.
            viewBinding.amount.visibility = View.GONE
            viewBinding.name.visibility = View.GONE
            viewBinding.btnDetail.visibility = View.VISIBLE
            // Only the balance-less row wires the button. Rows with a balance hide it and attach
            // nothing.
            viewBinding.btnDetail.setOnClickListener(ViewClickListener2(2, this))
        } else {
            viewBinding.amount.visibility = View.VISIBLE
            viewBinding.name.visibility = View.VISIBLE
            viewBinding.name.text = context.resources.getString(
                R.string.payment_balance_name_format,
                payment.name
            )
            viewBinding.amount.text = payment.amount.toCurrencyFormat()
            viewBinding.btnDetail.visibility = View.GONE
        }
    }

    override fun hashCode(): Int {
        // A null balance or a null id hashes to 0. So every balance-less row equals every other,
        // and also any row whose id converts to 0.
        return payment?.balanceId?.toInt() ?: 0
    }
}
