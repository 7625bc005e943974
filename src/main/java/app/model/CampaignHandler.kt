/*
 * Contract for a campaign action: isApplicable picks the campaigns it takes, handle runs the
 * action on the main activity, and getSortOrder supplies an ordering number.
 */
package app.model

import jp.elrirel.wallet.model.Campaign
import jp.elrirel.wallet.presentation.view.MainActivity

interface CampaignHandler {
    fun getSortOrder(): Int
    fun isApplicable(campaign: Campaign): Boolean
    fun handle(activity: MainActivity, campaign: Campaign, attribute: CampaignAttribute)
}
