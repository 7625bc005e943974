/*
 * Orders sale summaries by their sellEndAt values, passing the two Long values to the injected
 * ValueComparator, which decides the order.
 */
package jp.elrirel.wallet.presentation.view.ticket

import comparison.ValueComparator
import app.model.Ticket

/**
 * [Ticket.SaleSummary] の終了日時での比較
 */
class SellEndAtComparator(private val comparator: ValueComparator<Long>) : Comparator<Ticket.SaleSummary> {
    override fun compare(o1: Ticket.SaleSummary, o2: Ticket.SaleSummary): Int =
        comparator.compare(o1.sellEndAt, o2.sellEndAt)
}
