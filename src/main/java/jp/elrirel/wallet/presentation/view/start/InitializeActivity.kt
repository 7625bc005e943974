/*
 * Runs the start-up screen, which has an empty layout and acts only through handlers. Six
 * activity-result launchers and six view-model observers all delegate to three handler classes.
 * Each handler is built with this activity and an index: 0 and 1 for launcher results, 2 and 3 for
 * observed values. In onCreate the observers attach first, and then the view model and the pincode
 * observer join the lifecycle so they receive its callbacks. launchAccountSetting opens account
 * setting, and its result goes to the navigation handler with index 1.
 */
package jp.elrirel.wallet.presentation.view.start

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.common.PincodeLauncher
import app.databinding.AuthRepository as AbstractEmptyBinding
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.PincodeResultObserver
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.account.UserAccountSettingActivity
import app.wallet.integration.AnalyticsLogger
import app.wallet.integration.PushNotificationSetting
import app.startup.InitializeActivityBase
import app.startup.InitializeLauncherHandler
import app.startup.InitializeNavigationHandler
import app.startup.InitializeStateHandler

@AndroidEntryPoint
class InitializeActivity : InitializeActivityBase() {

    val viewModel: InitializeViewModel by viewModels()
    /**
     * Lazy, so the observer is built on its first read in onCreate; the field holds the Lazy
     * itself.
     */
    @JvmField val pincodeObserver = lazy {
        PincodeResultObserver(activityResultRegistry)
    }
    /**
     * Hilt fills these during super.onCreate, and reading them earlier throws.
     */
    @Inject
    lateinit var pushNotification: PushNotificationSetting
    @Inject
    lateinit var pincodeNavigator: PincodeLauncher
    @Inject
    lateinit var analytics: AnalyticsLogger

    /**
     * Registered in property initializers, so before the activity reaches STARTED, as
     * registerForActivityResult requires.
     */
    @JvmField val forceNoticeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), InitializeLauncherHandler(this, 0))
    @JvmField val termLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), InitializeStateHandler(this, 0))

    @JvmField val settlementLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), InitializeNavigationHandler(this, 0))

    @JvmField val tutorialLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), InitializeLauncherHandler(this, 1))
    @JvmField val registerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), InitializeStateHandler(this, 1))
    val accountSettingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), InitializeNavigationHandler(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<AbstractEmptyBinding>(
            this,
            R.layout.activity_empty
        )

        // Observers attach before the view model is added to the lifecycle and its onCreate starts
        // loading.
        initializeObserver()
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(pincodeObserver.value)
    }

    private fun initializeObserver() {
        viewModel.settings.observe(this, InitializeLauncherHandler(this, 2))
        viewModel.isLoaded.observe(this, InitializeStateHandler(this, 2))
        viewModel.forceNotice.observe(this, InitializeNavigationHandler(this, 2))

        viewModel.wallet.observe(this, InitializeLauncherHandler(this, 3))
        viewModel.isUpdated.observe(this, InitializeStateHandler(this, 3))
        viewModel.error.observe(this, InitializeNavigationHandler(this, 3))
    }

    fun launchAccountSetting() {
        val transactionType = TransactionType.ACCOUNT_SETTING_FROM_INITIALIZE
        // Example: the account setting screen opens with ACCOUNT_SETTING_FROM_INITIALIZE and the
        // no-balance flag set to true, and its result goes to InitializeNavigationHandler(this,
        // 1).
        accountSettingLauncher.launch(
            Intent(this, UserAccountSettingActivity::class.java).apply {
                putExtra(
                    "EXTRA_TRANSACTION_TYPE_TAG",
                    transactionType
                )
                putExtra("EXTRA_IS_NO_BALANCE_TAG", true)
            }
        )
    }

    companion object {
        const val DEFAULT_TAG = 0
    }
}
