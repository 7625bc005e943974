/*
 * Shows the stamp rally tutorial layout and passes the start button's clicks to a
 * ScreenClickListener created with id 11 and this activity.
 */
package jp.elrirel.wallet.presentation.view.rally

import android.os.Bundle
import android.widget.Button
import app.merchant.search.ScreenClickListener
import app.rally.HiltTutorialActivity
import app.secure.AppConfig
import jp.elrirel.toyamakankou.R
import javax.inject.Inject

/**
 * Explains the stamp rally before its first use; starting the rally from here stops the tutorial
 * from being offered again.
 */
class RallyTutorialActivity : HiltTutorialActivity() {

    /** Set by the activity component when it injects this screen. */
    @Inject
    lateinit var appConfig: AppConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rally_tutorial)
        // The layout must be set first, because requireViewById throws when the button id is not
        // in the current content view.
        requireViewById<Button>(R.id.rally_tutorial_start_button).setOnClickListener(ScreenClickListener(11, this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
