/*
 * Handles campaigns whose URL starts with "http" by asking for confirmation in a dialog. On the
 * positive button it opens the URL through an ACTION_VIEW intent, optionally with the wallet
 * number added as a query parameter.
 */
package app.model

import android.content.Intent
import android.net.Uri
import app.dialog.ErrorDialogBuilder
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Campaign
import jp.elrirel.wallet.presentation.view.MainActivity
import java.util.regex.Pattern

class BrowserCampaignHandler : CampaignHandler {

    override fun getSortOrder(): Int = 98

    override fun isApplicable(campaign: Campaign): Boolean {
        // The prefix check accepts both "http" and "https" URLs.
        return campaign.url.startsWith("http")
    }

    override fun handle(activity: MainActivity, campaign: Campaign, attribute: CampaignAttribute) {
        val builder = ErrorDialogBuilder(activity)
        builder.setFormattedMessage(R.string.browser_app_launch_attention)
        builder.positiveAction = {
            val walletNo = attribute.walletNo
            var urlBind = campaign.url

            campaign.urlParameters.forEach {
                // Each parameter map with a "wallet" key rebuilds the URL from campaign.url, so a
                // later match replaces an earlier one. The wallet number is added only if it is
                // four groups of four digits: URL U, key w and 0000-1111-2222-3333 give
                // U?w=0000-1111-2222-3333; otherwise the plain URL opens.
                it["wallet"]?.let { walletBind ->
                    if (Pattern.compile("^\\d{4}-\\d{4}-\\d{4}-\\d{4}$").matcher(walletNo).find()) {
                        urlBind = campaign.url + "?" + walletBind + "=" + walletNo
                    }
                }
            }

            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlBind)))
        }
        builder.hasNegativeButton = true
        builder.show()
    }
}
