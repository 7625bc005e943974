package jp.elrirel.wallet.presentation.view.pincode

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractEmptyBinding
import app.common.PincodeNavigator
import app.dispatch.BaseSchemePincodeActivity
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
        // opens pincode setup and closes this screen.
        viewModel.hasPincodeSetting.observe(this) {
            pincodeNavigator.startPincodeSetting(this)
            finish()
        }
        viewModel.pair.observe(this) { (appSetting, user) ->
            resultObserver.launchPincode(appSetting, user)
        }
        viewModel.error.observe(this) { error ->
            showError(error)
        }
        // Observers are added after the LiveData observers, so values set during the view model's
        // onCreate are delivered to them.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(resultObserver)
    }
}
