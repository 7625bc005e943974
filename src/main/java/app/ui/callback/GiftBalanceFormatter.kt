/*
 * Formats a scheduled item as its name, a full-width colon, its formatted held amount and the
 * activity string whose resource id is its count.
 */
package app.ui.callback

import app.model.ScheduledItem
import app.format.AmountFormatter
import jp.elrirel.wallet.presentation.view.reload.gift.GiftResultActivity

class GiftBalanceFormatter(
    private val activity: GiftResultActivity
) : Function1<ScheduledItem, String> {
    override fun invoke(balance: ScheduledItem): String {
        return "${balance.name}：${AmountFormatter.format(balance.heldAmount)}${activity.getString(balance.count)}"
    }
}
