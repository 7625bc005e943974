/*
 * Hosts the counter reload steps and implements Hilt's component manager by hand, so
 * ReloadViewModel is built through Hilt's default factory. onCreate copies the wallet, the
 * merchant and the amount unit from the launch extras into the shared view model. It then
 * registers the view model as a lifecycle observer so the view model can react to lifecycle
 * events.
 */
package jp.elrirel.wallet.presentation.view.reload

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.click.BaseActivity
import app.databinding.SimpleToolbarBinding
import app.model.Merchant2
import app.model.Wallet as Wallet2
import app.observers.ClickDispatcher
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import jp.elrirel.toyamakankou.R

/**
 * 窓口チャージ: the reload at a merchant's counter read from its QR code. The steps (amount input,
 * confirm, request code) share [ReloadViewModel]; the wallet, the merchant and the amount unit come
 * from the QR reader.
 */
class ReloadActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Lazy so the component is created only when first requested, after the activity itself
     * exists.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the platform's default factory in Hilt's, so viewModels() can build view models whose
     * constructors take injected arguments.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    lateinit var binding: SimpleToolbarBinding

    val viewModel: ReloadViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reload)
        setSupportActionBar(binding.toolbar)
        // The close button asks before going back to the top.
        binding.backButton.setOnClickListener(ClickDispatcher(4, this))

        (intent.getSerializableExtra(EXTRA_MY_WALLET_TAG) as? Wallet2)?.let { viewModel.walletLiveData.value = it }
        (intent.getSerializableExtra(EXTRA_MERCHANT_TAG) as? Merchant2)?.let { viewModel.balanceLiveData.value = it }
        // The amount entered must be a multiple of this unit (1000 when the code names none).
        viewModel.retryDelayMillis = intent.getLongExtra(EXTRA_AMOUNT_UNIT, 1000L)
        // Added after the extras are copied, so any lifecycle callback the view model reacts to
        // already sees the wallet, the merchant and the unit.
        lifecycle.addObserver(viewModel)
    }

    companion object {
        const val EXTRA_MY_WALLET_TAG = "EXTRA_MY_WALLET_TAG"
        const val EXTRA_MERCHANT_TAG = "EXTRA_MERCHANT_TAG"
        const val EXTRA_AMOUNT_UNIT = "EXTRA_AMOUNT_UNIT"
    }
}
