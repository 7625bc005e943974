/*
 * Turns a DealDetail into its amount formatted by AmountFormatter.
 */
package app.model

import app.format.AmountFormatter

object LockTimeMapper : Function1<DealDetail, Any?> {
    override fun invoke(it: DealDetail): Any? {

        return AmountFormatter.format(it.amount)
    }
}
