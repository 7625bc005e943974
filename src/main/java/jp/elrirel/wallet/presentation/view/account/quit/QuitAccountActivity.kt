package jp.elrirel.wallet.presentation.view.account.quit

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.click.BaseActivity
import app.databinding.FormToolbarBinding
import app.listeners.LoadingDialog
import app.util.underline
import jp.elrirel.wallet.presentation.view.start.SplashActivity as LaunchActivity
import jp.elrirel.toyamakankou.R

class QuitAccountActivity : BaseActivity() {
    val viewModel: QuitAccountViewModel by viewModels()

    lateinit var binding: FormToolbarBinding

    /**
     * The loading dialog is created only on first use; hiding it through this lazy handle is meant
     * to avoid building a dialog just to dismiss it.
     */
    @JvmField
    val contentLazy = lazy { LoadingDialog(this) }

    /**
     * アクティビティが作成されたときに呼び出され、レイアウトや初期化処理を行います。
     * @param savedInstanceState 以前の状態から復元された場合のバンドル
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quit_account)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }
        binding.helpLink.underline()
        binding.helpLink.setOnClickListener {
        }
        binding.cancelButton.setOnClickListener {
            finish()
        }

        viewModel.message.observe(this) {
            Alert(
                title = getString(R.string.system_confirm),
                message = it,
                owner = this,
                onOkClicked = { _, _ ->
                    createIntentFor<LaunchActivity>().run {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // Clearing the task together with starting a new one drops every activity
                        // in the back stack, so Back from the launch screen cannot return to this
                        // flow.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(this)
                    }
                },
            )()
        }

        // The result is set and the dialog hidden whether or not the request was confirmed; only a
        // true value restarts the app from the launch screen.
        viewModel.confirmed.observe(this) { confirmed ->
            setResult(RESULT_OK)
            if (contentLazy.isInitialized()) contentLazy.value.dismiss()
            if (confirmed) createIntentFor<LaunchActivity>().run {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
            }
        }

        // An error also reports RESULT_OK and, once the alert is acknowledged, restarts the app
        // from the launch screen in the same way as the success path.
        viewModel.error.observe(this) { error ->
            setResult(RESULT_OK)
            if (contentLazy.isInitialized()) contentLazy.value.dismiss()
            Alert(
                title = getString(R.string.system_error),
                message = error.message ?: getString(R.string.error_unknown),
                owner = this,
                onOkClicked = { _, _ -> createIntentFor<LaunchActivity>().run {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(this)
                } },
            )()
        }

        // Registering the view model as an observer is what fires its onCreate, which starts the
        // quit confirmation request; the message, confirmed and error observers above are already
        // in place by then.
        lifecycle.addObserver(viewModel)
    }
}
