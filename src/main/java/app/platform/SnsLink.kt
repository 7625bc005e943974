/*
 * Holds a link's kind and URL; being Serializable, it can be put in a Bundle or Intent extra.
 */
package app.platform

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.Serializable

/**
 * 加盟店のSNSリンク。
 */
data class SnsLink(val type: Type, val url: String) : Serializable {

    enum class Type { LINE, INSTAGRAM, FACEBOOK, TWITTER, LANDING_PAGE, OTHER }

    /**
     * Every type gets ACTION_VIEW with the parsed URL, and the system picks the app that handles
     * it.
     */
    fun getDeepLinkActionIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
