/*
 * Runs the splash screen: it installs the platform splash, starts an app version check on the view
 * model, and reacts to five LiveData results through handler classes built with this activity and
 * a numeric code. Two result launchers, for a forced notice and the terms screen, route their
 * results back into those same handler classes. When the flow is done, proceed hands the observed
 * wallet to MainActivity and closes the splash.
 */
package jp.elrirel.wallet.presentation.view.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dagger.hilt.android.AndroidEntryPoint
import app.wallet.integration.AnalyticsLogger
import javax.inject.Inject
import jp.elrirel.wallet.presentation.common.PincodeResultObserver
import jp.elrirel.wallet.presentation.view.MainActivity
import kotlinx.coroutines.launch
import app.common.PincodeLauncher
import app.startup.CheckVersionCoroutine
import app.startup.SplashBaseActivity
import app.startup.SplashLaunchHandler
import app.startup.SplashPreDrawListener
import app.startup.SplashResultHandler
import app.startup.ScreenEventDispatcher as StateObserver

/**
 * スプラッシュ画面アクティビティ
 * @property analytics AnalyticsLogger
 */
@AndroidEntryPoint
class SplashActivity : SplashBaseActivity() {

    @Inject
    lateinit var alertHelper: PincodeLauncher

    @Inject
    lateinit var analytics: AnalyticsLogger

    val viewModel: SplashViewModel by viewModels()
    @JvmField val content = lazy { findViewById<View>(android.R.id.content) }
    @JvmField val preDrawListener =
        SplashPreDrawListener()
    @JvmField val pincodeResultObserverLazy = lazy {
        PincodeResultObserver(
            activityResultRegistry
        )
    }

    /**
     * Activity result launchers must be registered before the activity reaches STARTED, which is
     * why they are field initializers rather than being created on demand.
     */
    @JvmField val forceNoticeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SplashResultHandler(this, 0)
    )

    @JvmField val termLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SplashLaunchHandler(this, 0)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash API requires installSplashScreen to run before super.onCreate.
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)
        // Returning false lets the system splash go away at the first frame instead of waiting for
        // data.
        splashScreen.setKeepOnScreenCondition { false }
        content.value!!.viewTreeObserver.addOnPreDrawListener(preDrawListener)

        setEventListeners()
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(pincodeResultObserverLazy.value)
        val model = viewModel
        model.launch(block = CheckVersionCoroutine(model, null))
    }

    private fun setEventListeners() {
        viewModel.status.observe(this, SplashResultHandler(this, 1))
        viewModel.notice.observe(this, SplashLaunchHandler(this, 1))
        viewModel.wallet.observe(this, StateObserver(1, this))
        viewModel.agreement.observe(this, SplashResultHandler(this, 2))
        viewModel.error.observe(this, SplashLaunchHandler(this, 2))
    }

    /**
     * Forwards the current wallet, which may still be null if nothing was posted, then finishes so
     * that Back from MainActivity does not return to the splash.
     */
    fun proceed() {
        val wallet = viewModel.wallet.value
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("EXTRA_WALLET_TAG", wallet)
        startActivity(intent)
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
