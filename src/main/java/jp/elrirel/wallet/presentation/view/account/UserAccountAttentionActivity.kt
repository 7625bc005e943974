/*
 * Shows the wait screen while account setup finishes, logging an analytics event when it opens.
 * The view model's status and error streams are observed through tagged callbacks.
 * navigateToMainAfterSetup logs the completion event, opens MainActivity and closes this screen.
 */
package jp.elrirel.wallet.presentation.view.account

import app.listeners2.BaseAttentionActivity as AttentionBaseActivity
import app.wallet.integration.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarButtonBinding
import java.io.Serializable
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.MainActivity
import app.listeners.BundleUtils
import app.listeners.CallbackDispatcher
import app.listeners.LoadingDialog
import app.listeners.TaggedCallback
import app.listeners.ViewClickListener2

class UserAccountAttentionActivity : AttentionBaseActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: ToolbarButtonBinding
    val viewModel by viewModels<UserAccountAttentionViewModel>()
    val actionHandler by lazy { LoadingDialog(this) }

    @Inject
    lateinit var analytics: AnalyticsLogger


    /**
     * finish() removes this screen, so going back from MainActivity does not return here.
     */
    fun navigateToMainAfterSetup() {
        analytics.log(
            "account_setting_wait_complete_end",
            BundleUtils.createBundle(
                "Firebase analytics イベント送信 account_setting_wait_complete_end 初回起動処理_アカウント設定完了待ち画面で認証完了",
                arrayOf<Any>(), "screen_name", "初回起動処理_アカウント設定完了待ち画面で認証完了"
            )
        )
        startActivity(Intent(this, MainActivity::class.java).also {
            // The cast picks the Serializable overload of putExtra, so the extra is present but
            // null.
            it.putExtra("EXTRA_WALLET_TAG", null as Serializable?)
        })
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_account_attention)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.hide()
        binding.actionButton.setOnClickListener(ViewClickListener2(5, this))
        // Codes 3 and 4 tell the status observer and the error observer apart.
        viewModel.status.observe(this, CallbackDispatcher(3, this))
        viewModel.error.observe(this, TaggedCallback(4, this))

        lifecycle.addObserver(viewModel)

        // Logged in every onCreate, so it is sent again if the activity is recreated.
        analytics.log(
            "account_setting_wait_complete_start",
            BundleUtils.createBundle(
                "Firebase analytics イベント送信 account_setting_wait_complete_start 初回起動処理_アカウント設定完了待ち画面表示",
                arrayOf<Any>(), "screen_name", "初回起動処理_アカウント設定完了待ち画面表示"
            )
        )
    }
}
