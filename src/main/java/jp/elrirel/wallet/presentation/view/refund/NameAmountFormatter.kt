/*
 * Formats a deal detail as its name, a full-width colon, then its amount.
 */
package jp.elrirel.wallet.presentation.view.refund

import app.model.DealDetail

object NameAmountFormatter : (DealDetail) -> String {

    override fun invoke(it: DealDetail): String = "${it.name}${'\uff1a'}${it.amount}"

}
