package app.startup

import android.content.Intent
import android.net.Uri
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.start.SplashActivity

class OpenStoreAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        val appStoreId = activity.getString(R.string.app_store_id)
        val appStoreUri = Uri.parse("market://details?id=$appStoreId")
        val intent = Intent(Intent.ACTION_VIEW, appStoreUri)
        activity.startActivity(intent)
        // Finishing after startActivity leaves the store page in front.
        activity.finish()
    }
}
