package app.click

import android.content.Intent
import android.net.Uri
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.MainActivity

/**
 * Sends the user to this app's store listing and closes the main screen.
 */
class OpenAppStoreAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // The market scheme needs a store app that handles it, or startActivity throws.
        val storeUrl = "market://details?id=${activity.getString(R.string.app_store_id)}"
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
        )
        activity.finish()
    }
}
