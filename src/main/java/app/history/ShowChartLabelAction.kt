/*
 * Callable action that navigates from the chart to the label screen. It reuses the chart
 * fragment's own yearMonth and type arguments, so the label screen receives the same period and
 * breakdown.
 */
package app.history

import jp.elrirel.wallet.model.Label
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryChartFragment
import app.util.NavControllerProvider

class ShowChartLabelAction(
        val fragment: TransactionHistoryChartFragment,
        val label: Label
) : () -> Unit {
    override fun invoke() {
        val controller = NavControllerProvider.find(fragment)
        val yearMonth = fragment.args.yearMonth
        val type = fragment.args.type
        controller.navigate(ActionTransactionHistoryChartToLabel(label, yearMonth, type))
    }
}
