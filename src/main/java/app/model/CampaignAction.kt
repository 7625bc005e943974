/*
 * Handles a campaign according to its type string. An instance built with type 0 opens the
 * drawing-apply web view for "drawingApply" campaigns. Any other type value sends "merchantSearch"
 * campaigns to the store tab with a search keyword. The sort order is fixed at 5.
 */
package app.model

import android.content.Intent
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Campaign
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.drawingapply.DrawingApplyWebViewActivity

class CampaignAction(val type: Int) : CampaignHandler {
    override fun getSortOrder() = 5

    /**
     * Only 0 is told apart, so type 1 and type 7 both match merchantSearch campaigns.
     */
    override fun isApplicable(campaign: Campaign): Boolean {
        return when (type) {
            0 -> campaign.type == "drawingApply"
            else -> campaign.type == "merchantSearch"
        }
    }

    override fun handle(activity: MainActivity, campaign: Campaign, attribute: CampaignAttribute) {
        when (type) {
            0 -> activity.startActivity(Intent(activity, DrawingApplyWebViewActivity::class.java))
            else -> {
                // Hands the campaign's keyword to the merchant search and switches to the store tab
                val keyword = campaign.attributes.find { it.containsKey("keyword") }?.get("keyword")
                // find takes the first attribute map holding the key, so later keywords are
                // ignored; with none, no referrer is set and the tab stays put.
                keyword?.let {
                    activity.merchantSearchViewModel.referrer = keyword
                    activity.binding.bottomNavigation.selectedItemId = R.id.store_navigation_graph
                }
            }
        }
    }
}
