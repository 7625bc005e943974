/*
 * Builds the account-quit screen. It inflates the toolbar layout, sets up the help link and the
 * cancel button, and passes the view model's three LiveData streams to numbered listener objects
 * that receive this activity. The activity is also its own Hilt component manager, so its view
 * model is built by the Hilt activity factory and not the plain default one. The view model is
 * added as a lifecycle observer last in onCreate, so its own onCreate starts the confirmation
 * request only after every observer above is attached.
 */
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
import app.common.DispatchListener
import app.listeners.CallbackDispatcher
import app.listeners.LoadingDialog
import app.listeners.TaggedCallback
import app.listeners.ViewClickListener
import app.util.underline
import jp.elrirel.wallet.presentation.view.start.SplashActivity as LaunchActivity
import jp.elrirel.toyamakankou.R

class QuitAccountActivity : BaseActivity(), GeneratedComponentManager<Any> {
    // Hilt's activity component and view-model factory, as the other screens' Hilt bases give them.
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * viewModels() uses the defaultViewModelProviderFactory overridden above, so the Hilt factory
     * builds QuitAccountViewModel with its constructor argument.
     */
    val viewModel: QuitAccountViewModel by viewModels()

    lateinit var binding: FormToolbarBinding

    @JvmField
    val contentLazy = lazy { LoadingDialog(this) }

    /**
     * アクティビティが作成されたときに呼び出され、レイアウトや初期化処理を行います。
     * @param savedInstanceState 以前の状態から復元された場合のバンドル
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setSupportActionBar, because binding.toolbar exists only after the
        // layout is inflated.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quit_account)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }
        binding.helpLink.underline()
        binding.helpLink.setOnClickListener {
        }
        binding.cancelButton.setOnClickListener(ViewClickListener(13, this))

        // The server's confirmation is the screen's message; the agree check enables 退会する.
        viewModel.message.observe(this, DispatchListener(12, this))

        // A quit ends the screen with KEY_QUIT_ACCOUNT_PROCESS, for the main screen to clear the wallet.
        viewModel.confirmed.observe(this, CallbackDispatcher(7, this))

        // Failures from both the confirmation request and quitAccount arrive on this one stream.
        viewModel.error.observe(this, TaggedCallback(9, this))

        lifecycle.addObserver(viewModel)
    }
}
