/*
 * Orders ticket sale summaries by their id, smallest first, using compareValues on the two ids.
 */
package jp.elrirel.wallet.presentation.view.ticket

import app.model.Ticket

/**
 * [Ticket.SaleSummary] の ID での比較
 */
class IdComparator : Comparator<Ticket.SaleSummary> {
    override fun compare(o1: Ticket.SaleSummary, o2: Ticket.SaleSummary): Int = compareValues(o1.id, o2.id)
}
