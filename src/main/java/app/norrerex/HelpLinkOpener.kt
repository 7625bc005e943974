/*
 * Opens a help page with an ACTION_VIEW intent, its address being a fixed base plus a string
 * resource suffix, then finishes the host activity.
 */
package app.norrerex

import android.content.Intent
import android.net.Uri
import jp.elrirel.toyamakankou.R

class HelpLinkOpener(private val fragment: BankingReloadFragment) : () -> Unit {
    override fun invoke() {
        val url = StringBuilder()
            .apply {
                append("https://help.example/help/qa.html")
                append(fragment.getString(R.string.help_link_bank_reload_maintenance))
            }.toString()

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        fragment.activity.startActivity(intent)
        fragment.activity.finish()
    }
}
