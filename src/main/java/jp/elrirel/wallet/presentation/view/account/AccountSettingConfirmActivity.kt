/*
 * Shows the address passed in the intent and sends it through the view model when the button is
 * pressed. A loading dialog covers the request. A saveEnabled emission closes the screen, while a
 * result emission shows an error dialog and keeps the user on this screen.
 */
package jp.elrirel.wallet.presentation.view.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.click.BaseActivity
import app.listeners.LoadingDialog
import app.listeners2.settingAccountCoroutine
import app.platform.Email
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import kotlinx.coroutines.launch

/**
 * Confirms the address entered on the account setting screen and registers it for the anonymous
 * wallet; a registered address ends this screen with RESULT_OK.
 */
class AccountSettingConfirmActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Lazy, so the Hilt component is built on first use rather than when the activity is
     * constructed.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so that viewModels() can create Hilt-injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    val viewModel: UserAccountViewModel by viewModels()

    private val helper by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_setting_confirm)
        // A missing extra becomes an empty string, which is still shown and still sent.
        val email = intent.getStringExtra(EXTRA_EMAIL_TAG).orEmpty()
        findViewById<TextView>(R.id.email)?.text = email
        findViewById<Button>(R.id.btn_send_mail)?.setOnClickListener {
            helper.show()
            viewModel.launch { viewModel.settingAccountCoroutine(Email(email)) }
        }
        // saveEnabled is set once the server accepted the address; result carries a failure.
        viewModel.saveEnabled.observe(this) {
            helper.dismiss()
            setResult(RESULT_OK)
            finish()
        }
        viewModel.result.observe(this) { helper.showErrorDialog(it) }
    }

    companion object {
        const val EXTRA_TRANSACTION_TYPE_TAG = "EXTRA_TRANSACTION_TYPE_TAG"
        const val EXTRA_EMAIL_TAG = "EXTRA_EMAIL_TAG"

        /**
         * Builds the intent that starts this screen; the email is stored under EXTRA_EMAIL_TAG,
         * which onCreate reads back.
         */
        fun generateIntent(context: Context, transactionType: TransactionType, email: String): Intent =
            Intent(context, AccountSettingConfirmActivity::class.java).apply {
                putExtra(EXTRA_TRANSACTION_TYPE_TAG, transactionType)
                putExtra(EXTRA_EMAIL_TAG, email)
            }
    }
}
