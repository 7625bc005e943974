/*
 * Picks and launches a campaign by the launcher's type. Type 0 accepts campaigns of kind
 * "clubMember" and opens ClubMemberActivity. Any other type accepts "googleForm" and opens the
 * campaign URL in a view intent. handle branches on type only, not on the campaign's kind, and the
 * sort order is fixed at 5.
 */
package app.model

import android.content.Intent
import android.net.Uri
import jp.elrirel.wallet.model.Campaign
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.clubmember.ClubMemberActivity

class CampaignLauncher(val type: Int): CampaignHandler {

    override fun isApplicable(campaign: Campaign) : Boolean{
        return when (type) {
            0 -> campaign.kind == "clubMember"
            else -> campaign.kind == "googleForm"
        }
    }

    override fun handle(activity: MainActivity, campaign: Campaign, attribute: CampaignAttribute) {
        when (type) {
            0 ->
                activity.startActivity(Intent(activity, ClubMemberActivity::class.java))
            else -> {
                // The wallet number is appended without a separator, so url "a?w=" and walletNo
                // "7" give "a?w=7".
                val url = "${campaign.url}${attribute.walletNo}"
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    override fun getSortOrder(): Int = 5
}
