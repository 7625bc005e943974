/*
 * Drives the first-launch login guide: it inflates the two-button layout and routes the
 * next-button click and three view model LiveData streams to dispatcher classes built with this
 * activity and a numeric code. It also registers the view model as a lifecycle observer so that
 * the view model's onCreate starts loading the overall settings. The have-account path goes
 * through navigateToLogin, which logs an analytics event and opens LoginActivity for a result.
 * StartResultHandler handles that result and is the same class that observes the entry errors.
 */
package jp.elrirel.wallet.presentation.view.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.callback.DispatchCallback
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TwoButtonBinding3
import app.dispatch.CallbackDispatcher
import app.listeners.BundleUtils
import app.listeners.LoadingDialog
import app.wallet.integration.AnalyticsLogger
import app.wallet.integration.PushNotificationSetting
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.PincodeResultObserver
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.account.login.LoginActivity
import app.observers.ClickDispatcher
import app.common.PincodeLauncher
import app.startup.StartBaseActivity
import app.startup.StartResultHandler
import util.selectStr

/**
 * 初回起動 ログイン案内画面アクティビティ
 *
 * @property loginLauncher Activity.Resultコールバックハンドラ
 * @property analytics AnalyticsLogger
 */
@AndroidEntryPoint
class StartActivity : StartBaseActivity() {
    val viewModel: StartViewModel by viewModels()
    lateinit var binding: TwoButtonBinding3
    /**
     * The loading dialog is built only on first access to value, so a run that never shows it
     * never creates it.
     */
    @JvmField val contentView = lazy {
        LoadingDialog(
            this
        )
    }
    @JvmField val pincodeObserver = lazy {
        PincodeResultObserver(
            activityResultRegistry
        )
    }

    @Inject
    lateinit var pushNotification: PushNotificationSetting

    @Inject
    lateinit var analytics: AnalyticsLogger

    @Inject
    lateinit var pincodeNavigator: PincodeLauncher

    /**
     * Registered as a field because result launchers cannot be registered once the activity is
     * started.
     */
    val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        StartResultHandler(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_start,
            )

        binding.startHaveAccountButton.selectStr()

        binding.nextButton.setOnClickListener(ClickDispatcher(12, this))
        // INVISIBLE hides the button but keeps its space in the layout, so the surrounding views
        // do not shift.
        binding.startHaveAccountButton.visibility =
            if ("com.example.wallet".contains("demopay"))
                View.INVISIBLE
            else View.VISIBLE

        viewModel.loginState.observe(this, CallbackDispatcher(23, this))
        viewModel.ready.observe(this, DispatchCallback(10, this))
        viewModel.entry.observe(this, StartResultHandler(this))
        lifecycle.addObserver(viewModel)
        // Reading value here forces the lazy observer to be created so it can be attached to the
        // lifecycle during onCreate.
        lifecycle.addObserver(pincodeObserver.value)
    }

    fun navigateToLogin() {
        analytics.log(
            "start_to_login",
            BundleUtils.createBundle(
                "Firebase analytics \u30a4\u30d9\u30f3\u30c8\u9001\u4fe1 start_to_login \u521d\u56de\u8d77\u52d5\u51e6\u7406_\u30a2\u30ab\u30a6\u30f3\u30c8\u3092\u304a\u6301\u3061\u306e\u65b9\u30ea\u30f3\u30af\u30bf\u30c3\u30d7",
                arrayOf<Any>(),
                "screen_name",
                "\u521d\u56de\u8d77\u52d5\u51e6\u7406_\u30a2\u30ab\u30a6\u30f3\u30c8\u3092\u304a\u6301\u3061\u306e\u65b9\u30ea\u30f3\u30af\u30bf\u30c3\u30d7"
            )
        )
        // LoginActivity receives the start-screen transaction type and a no-balance flag set to
        // true, and its result comes back through loginLauncher.
        val transactionType = TransactionType.USER_ACCOUNT_LOGIN_FROM_START
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("EXTRA_TRANSACTION_TYPE_TAG", transactionType)
        intent.putExtra("EXTRA_IS_NO_BALANCE_TAG", true)
        loginLauncher.launch(intent)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
