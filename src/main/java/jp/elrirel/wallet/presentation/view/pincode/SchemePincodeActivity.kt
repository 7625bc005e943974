package jp.elrirel.wallet.presentation.view.pincode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.AuthRepository as AbstractEmptyBinding
import app.common.PincodeLauncher as PincodeNavigator
import jp.elrirel.wallet.presentation.view.start.SplashActivity
import app.dispatch.BaseSchemePincodeActivity
import app.merchant.search.MultiObserver
import app.observers.ObserverDispatcher
import jp.elrirel.wallet.presentation.common.PincodeResultObserver
import jp.elrirel.toyamakankou.R
import javax.inject.Inject

class SchemePincodeActivity : BaseSchemePincodeActivity() {

    private val viewModel: SchemePincodeViewModel by viewModels()

    private val resultObserver by lazy { PincodeResultObserver(activityResultRegistry) }

    @Inject
    lateinit var pincodeNavigator: PincodeNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<AbstractEmptyBinding>(this, R.layout.activity_empty)
        // Fires on any emitted value; the view model emits only when no pincode exists, so this
        // restarts at the splash screen (whose start-up flow sets up the pincode) and closes this one.
        viewModel.hasPincodeSetting.observe(this) {
            pincodeNavigator.startPincodeSetting(this)
            finish()
        }
        // An active user is asked for the pincode with the transaction type of the deep link's
        // last path segment; a link without data or with an unknown segment closes this screen.
        viewModel.pair.observe(this, MultiObserver(11, this))
        viewModel.error.observe(this, ObserverDispatcher(8, this))
        // Observers are added after the LiveData observers, so values set during the view model's
        // onCreate are delivered to them.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(resultObserver)
    }

    /** The splash screen's start-up flow asks for pincode setup when none is stored. */
    private fun PincodeNavigator.startPincodeSetting(activity: Activity) {
        activity.startActivity(Intent(activity, SplashActivity::class.java))
    }

    /** The observer the pincode screens report through. */
    fun getLauncher(): PincodeResultObserver = resultObserver

    /** This screen shows no progress view of its own, so there is nothing to hide. */
    fun hideProgress() {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
