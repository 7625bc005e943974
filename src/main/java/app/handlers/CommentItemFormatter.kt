/*
 * Builds one comment line for a scheduled item: its name, a full-width colon, the formatted sum
 * for its id, then its formatted count.
 */
package app.handlers

import app.model.ScheduledItem
import app.format.AmountFormatter
import jp.elrirel.wallet.presentation.view.payment.PaymentConfirmFragment

class CommentItemFormatter(private val fragment: PaymentConfirmFragment) : Function1<ScheduledItem, String> {
    override fun invoke(item: ScheduledItem): String {
        val vm = fragment.viewModel
        // Without paymentAmounts the sum falls back to 0.
        return item.name + "：" + AmountFormatter.format(vm.paymentAmounts?.sumAmountByKey(item.id) ?: 0L) + fragment.formatCount(item.count)
    }
}
