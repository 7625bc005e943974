/*
 * Starts the start screen with no extras, then finishes the main activity so the start screen
 * replaces it.
 */
package app.click

import android.content.Intent
import jp.elrirel.wallet.presentation.view.MainActivity
import jp.elrirel.wallet.presentation.view.start.StartActivity

class OpenStartActivityAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(
                activity,
                StartActivity::class.java
            )
        )
        activity.finish()
    }
}
