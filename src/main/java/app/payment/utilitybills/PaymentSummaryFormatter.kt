/*
 * Builds one summary line for a scheduled item from its name, a full-width colon, the formatted
 * amount summed for the item's id, and the fragment's unit text for its count. With no payability
 * check, the amount is 0.
 */
package app.payment.utilitybills

import app.model.ScheduledItem
import app.format.AmountFormatter
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsConfirmFragment
import jp.elrirel.wallet.presentation.view.payment.utilitybills.ActPayUtilityBillsViewModel

class PaymentSummaryFormatter(
    private val model: ActPayUtilityBillsViewModel,
    private val fragment: ActPayUtilityBillsConfirmFragment
) : (ScheduledItem) -> String {
    override fun invoke(item: ScheduledItem): String =
        "${item.name}${"："}${
            AmountFormatter.format(
                model.payabilityCheck?.sumAmountByKey(item.id) ?: 0L
            )
        }${fragment.formatUnit(item.count)}"
}
