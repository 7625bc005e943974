/*
 * Joins a transfer detail's id, name and amount with commas, in that order, into one stored
 * string.
 */
package app.format

import app.model.DealDetail

/**
 * One transfer detail as stored with a favourite: "id,name,amount" (the favourites read it back
 * by splitting on ',').
 */
object TransferDetailFormatter : (DealDetail) -> CharSequence {
    override fun invoke(detail: DealDetail): CharSequence = "${detail.id},${detail.name},${detail.amount}"
}
