/*
 * Chooses between two destinations by the constructor's kind: 0 matches "coupon" campaigns and
 * opens the held-coupons screen, and any other value matches "ticket" campaigns and opens the
 * ticket screen. Callers check isApplicable before handle, and the sort order is always 5.
 */
package app.model

import android.content.Intent
import jp.elrirel.wallet.model.Campaign
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsActivity
import jp.elrirel.wallet.presentation.view.ticket.TicketActivity

class CampaignHandler2(private val kind: Int) : CampaignHandler {
    override fun getSortOrder(): Int = 5

    /**
     * Only 0 selects coupons, so kinds 1, 2 or -1 all select tickets.
     */
    override fun isApplicable(campaign: Campaign) = when (kind) {
        0 -> campaign.type == "coupon"
        else -> campaign.type == "ticket"
    }

    override fun handle(
        activity: MainActivity,
        campaign: Campaign,
        type: CampaignAttribute
    ) {
        when (kind) {
            0 -> {
                activity.startActivity(Intent(activity, HoldingCouponsActivity::class.java))
            }
            else -> {
                // Opens tickets as a feature reached from the home contents, passing 0 as the last
                // argument.
                TicketActivity.start(activity, TransactionType.TICKET_FEATURE_FROM_HOME_CONTENTS, 0)
            }

        }


    }
}
