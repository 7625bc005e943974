package jp.elrirel.wallet.presentation.view.account.quit

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.click.BaseActivity
import app.databinding.FormToolbarBinding
import app.listeners.LoadingDialog
import app.util.underline
import jp.elrirel.wallet.presentation.view.start.SplashActivity as LaunchActivity
import jp.elrirel.toyamakankou.R

class QuitAccountActivity : BaseActivity(), GeneratedComponentManager<Any> {
    // Hilt's activity component and view-model factory, as the other screens' Hilt bases give them.
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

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
                // OK to the server's confirmation quits; the confirmed observer below then starts
                // the app over from the launch screen.
                onOkClicked = { _, _ ->
                    contentLazy.value.show()
                    viewModel.quitAccount()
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
