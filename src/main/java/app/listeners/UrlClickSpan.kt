/*
 * A text span that, when tapped, opens its url in whatever app handles ACTION_VIEW.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity

class UrlClickSpan(val activity: FragmentActivity, val url: String): ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
