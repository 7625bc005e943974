/*
 * Two stateless function objects that turn a DealDetail into row text: one returns name unchanged,
 * and the other formats amount through AmountFormatter.
 */
package app.model

import app.format.AmountFormatter

/**
 * Row text of a deal detail: the name of the balance it moved.
 */
object DealDetailNameLabel : (DealDetail) -> CharSequence {
    override fun invoke(detail: DealDetail): CharSequence = detail.name
}

/**
 * Row text of a deal detail: the amount it moved, formatted with separators.
 */
object DealDetailLockTimeLabel : (DealDetail) -> CharSequence {
    override fun invoke(detail: DealDetail): CharSequence = AmountFormatter.format(detail.amount)
}
