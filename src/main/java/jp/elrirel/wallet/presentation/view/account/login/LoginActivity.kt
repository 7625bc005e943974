/*
 * Hosts the login flow in a toolbar layout and relays its view model's events and auth results to
 * handler objects. onCreate binds the layout, wires the close button and observers, and attaches
 * the view model to the lifecycle. It posts IdleEvent only on first creation, and later steps call
 * updateToolbar to retitle the bar. A back press with fragments stacked leads to showCloseConfirm,
 * whose positive action finishes the activity. Each resume shows a balance dialog unless the
 * intent marks the user as having no balance.
 */
package jp.elrirel.wallet.presentation.view.account.login

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.auth.ui.InjectableActivity
import app.auth.ui.LoginActivityObserver
import app.common.DispatchListener
import app.databinding.ToolbarBinding3
import app.dialog.ErrorDialog
import app.listeners.CallbackDispatcher
import app.listeners.ViewClickListener2
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import timber.log.Timber

@AndroidEntryPoint
class LoginActivity: InjectableActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: ToolbarBinding3
    private val viewModel: LoginViewModel by viewModels()

    /**
     * Read on first access. A missing extra makes the cast to the non-null type throw.
     */
    val transactionType: TransactionType by lazy {
        intent.getSerializableExtra("EXTRA_TRANSACTION_TYPE_TAG") as TransactionType
    }

    /**
     * Defaults to false, so an intent without this extra shows the balance dialog on each resume.
     */
    private val isNoBalance: Boolean by lazy {
        intent.getBooleanExtra("EXTRA_IS_NO_BALANCE_TAG", false)
    }

    /**
     * Both launchers are registered as fields initialise, which the result API requires to happen
     * before the activity reaches STARTED.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(4, this))
    @JvmField
    val exitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginActivityObserver(this))

    fun updateToolbar(@StringRes title: Int, hasUp: Boolean, hasClose: Boolean) {
        binding.titleText.text = getString(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(hasUp)
        binding.btnClose.visibility = if (hasClose) View.VISIBLE else View.GONE
    }

    fun showCloseConfirm() {
        ErrorDialog.ErrorDialogBuilder(this).apply {
            setFormattedMessage(R.string.login_auth_close_message)
            hasNegativeButton = true
            positiveAction = { finish() }
        }.show()
    }

    override fun onBackPressed() {
        // With at least one fragment on the back stack, back asks before finishing instead of
        // popping it. With none, the default handling runs.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            showCloseConfirm()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            show()
        }
        binding.btnClose.setOnClickListener(ViewClickListener2(6, this))

        viewModel.event.observe(this, LoginActivityObserver(this))
        viewModel.authResult.observe(this, DispatchListener(7, this))

        // Lets the view model's onCreate run, which starts its auth-environment lookup. The view
        // model is retained, so this repeats on every recreation.
        lifecycle.addObserver(viewModel)

        // On recreation the retained view model's LiveData redelivers the last event to the new
        // observers, so the initial event is posted only once.
        if (savedInstanceState == null) {
                Timber.d("savedInstanceStateがnullなのでログイン画面に遷移します。")
                viewModel.postEvent(LoginViewModel.LoginEvent.IdleEvent)

        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dialog reappears after returning from another screen while
        // the flag stays false.
        if (!isNoBalance) {
            ErrorDialog.ErrorDialogBuilder(this)
                    .apply { setFormattedMessage(R.string.error_login_exist_balance) }
                    .showCloseDialog()
        }
    }
}
