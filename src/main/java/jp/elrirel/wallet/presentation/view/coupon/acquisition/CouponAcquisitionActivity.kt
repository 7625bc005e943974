/*
 * Hosts the coupon acquisition flow. It inflates the screen, shows the toolbar as the action bar
 * with an up arrow, and starts initializing the coupon passed in the launching intent. The view
 * model created here is the one the flow's fragments get through activityViewModels, so the state
 * loaded here is shared with them.
 */
package jp.elrirel.wallet.presentation.view.coupon.acquisition

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.coupon.acquisition.InjectableActivity as CouponBaseActivity
import app.coupon.acquisition.initializeCoupon
import app.coupon.acquisition.OperationStartTimeCheckCoroutine
import app.common.DispatchListener
import app.databinding.AppBarImageBinding
import jp.elrirel.toyamakankou.R
import app.model.ProductItem as Coupon
import kotlinx.coroutines.launch
import app.listeners.CallbackDispatcher

class CouponAcquisitionActivity : CouponBaseActivity() {

    /**
     * Scoped to this activity, so it survives fragment swaps and is the same instance every
     * fragment of the flow receives.
     */
    private val viewModel by viewModels<CouponAcquisitionViewModel>()

    lateinit var binding: AppBarImageBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_acquisition)

        setSupportActionBar(binding.topBackGround)
        supportActionBar?.apply {
            show()
            setDisplayHomeAsUpEnabled(true)
        }

        // The launcher must put a Coupon.Detail under this key; if the extra is missing, casting
        // null to the non-null type throws and creation fails.
        val detail = intent.getSerializableExtra("EXTRA_TAG") as Coupon.Detail
        val model = viewModel
        model.launch { initializeCoupon(model, detail) }

        viewModel.detail.observe(this, DispatchListener(13, this))

        viewModel.loading.observe(this, CallbackDispatcher(9, this))

        // The view model follows this activity's lifecycle
        lifecycle.addObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()

        val model = viewModel
        // Runs on every return to the foreground, not only the first start, so the check repeats
        // after the user leaves and comes back.
        model.launch { OperationStartTimeCheckCoroutine(model)() }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

}
