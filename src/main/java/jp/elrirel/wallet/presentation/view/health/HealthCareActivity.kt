/*
 * Hosts the health-care screens and owns the toolbar binding, whose title its fragments change and
 * whose close button they hide. onCreate sets the layout, disables the up arrow and registers the
 * HealthCareViewModel and GoogleFit as observers of this activity's lifecycle. onActivityResult
 * closes the screen on any non-OK result and passes a successful Google account / Fit permission
 * result back to GoogleFit.
 */
package jp.elrirel.wallet.presentation.view.health

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import healthcare.HealthCareActivityBase
import jp.elrirel.toyamakankou.R
import app.databinding.ToolbarBinding2 as ActivityHealthCareBinding
import jp.elrirel.wallet.service.GoogleFit
import app.util.Logger2 as Logger

class HealthCareActivity : HealthCareActivityBase() {
    private val viewModel: HealthCareViewModel by viewModels()
    private val googleFit: GoogleFit by viewModels()

    /**
     * Public so fragments can reach the toolbar views; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityHealthCareBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Checked before the request code, so a cancelled result of any request, the Fit
        // permission included, finishes the activity.
        if (resultCode != Activity.RESULT_OK) {
            Logger.debug("結果がOKではなかったので閉じてホームに戻ります。")

            finish()
            return
        }

        // Result of the Google account / Fit permission request
        if (requestCode == 51234) {
            Logger.debug("GoogleアカウントやFit権限の結果が受け取れました。")

            googleFit.onSignInSuccess(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_health_care)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            show()
        }
        binding.btnClose.setOnClickListener(app.listeners2.ViewClickHandler(15, this))
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(googleFit)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
    }
}

/** The close button and the title of the screen's toolbar (its fragments set them too). */
val ActivityHealthCareBinding.btnClose get() = backButton
val ActivityHealthCareBinding.title get() = titleText
