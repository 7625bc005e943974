/*
 * Orders sale summaries by id, largest first: the parameters are named in reverse, so
 * compareValues compares the second summary's id with the first's.
 */
package jp.elrirel.wallet.presentation.view.ticket

import app.model.Ticket

/**
 * [Ticket.SaleSummary] の ID の降順での比較
 */
class IdDescendingComparator : Comparator<Ticket.SaleSummary> {
    override fun compare(o2: Ticket.SaleSummary, o1: Ticket.SaleSummary): Int = compareValues(o1.id, o2.id)
}
