/*
 * An editable row for spending part of one balance. Binding fills in the balance's name, its
 * points total and a coin or point hint, then seeds the field with the current amount. Each edit
 * is reduced to digits, parsed, and passed to AmountChangeHandler, which rewrites the field, flags
 * amounts above the points total and notifies onAmountChanged.
 */
package paymentbalance

import android.content.Context
import app.databinding.EditFieldBinding
import com.jakewharton.rxbinding4.widget.textChanges
import com.xwray.groupie.databinding.BindableItem
import app.model.Balance2 as Payment
import app.model.amount
import app.model.balanceId
import app.model.name
import format.toCurrencyFormat
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import jp.elrirel.toyamakankou.R
import widget.setTextColorPrimary

class PaymentBalanceSpecifyRow(
    private val context: Context,
    val payment: Payment,
    val onAmountChanged: PaymentAmountListener
): BindableItem<EditFieldBinding>() {

    companion object {
        const val viewType = 0
    }

    override fun getLayout(): Int {
        return R.layout.row_payment_balance_specify_item
    }

    /**
     * Each bind disposes the field's previous textChanges subscription before adding a new one.
     */
    override fun bind(viewBinding: EditFieldBinding, position: Int) {
        viewBinding.subtitleText.text = payment.name
        val totalBalance = context.getString(
            R.string.payment_balance_detail_balance_amount_format,
            payment.points.toCurrencyFormat()
        )
        viewBinding.titleText.text = totalBalance

        viewBinding.hintText.text = when(payment) {
            is Payment.Coin2 -> context.getString(R.string.coin)
            is Payment.Point -> context.getString(R.string.point)
        }

        val amountInput = viewBinding.inputField
        (amountInput.tag as? Disposable)?.dispose()
        amountInput.setText(payment.amount.toCurrencyFormat())
        amountInput.setTextColorPrimary()

        // Turn every edit of the field into an amount and hand it to the handler
        amountInput.tag = amountInput.textChanges()
            .map { amountInput.text.toString() }
            .map { text -> text.filter(Char::isDigit).toLongOrNull() ?: 0L }
            .subscribeBy(onNext = AmountChangeHandler(amountInput, this))
    }
}
