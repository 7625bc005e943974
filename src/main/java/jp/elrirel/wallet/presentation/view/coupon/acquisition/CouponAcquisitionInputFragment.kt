/*
 * Drives the amount-input step of the coupon flow through the view model shared with the activity.
 * Building the view shows a loading dialog, disables the fix button and wires the button and
 * switch handlers. It then observes the result, payable, amount, availability, canPay and state
 * streams. navigateToDetail moves to the detail destination with empty arguments.
 */
package jp.elrirel.wallet.presentation.view.coupon.acquisition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.coupon.acquisition.CouponInputAmountObserver
import app.coupon.acquisition.CouponInputBalanceObserver
import app.coupon.acquisition.InputFragmentBase as CouponInputBaseFragment
import app.coupon.acquisition.CouponInputDetailObserver
import com.xwray.groupie.ExpandableGroup as ItemBinder
import app.common.KeyUtils
import app.databinding.AbstractDetailBinding
import app.listeners2.CheckedChangeHandler
import app.listeners2.ViewClickHandler
import jp.elrirel.toyamakankou.R
import app.listeners.LoadingDialog
import app.util.NavControllerProvider

class CouponAcquisitionInputFragment : CouponInputBaseFragment() {

    lateinit var binding: AbstractDetailBinding

    val viewModel by activityViewModels<CouponAcquisitionViewModel>()

    @JvmField
    var balanceGroup: ItemBinder? = null

    /**
     * Exposed as the Lazy itself, so other code can test isInitialized() before reading value and
     * thereby creating the dialog.
     */
    @JvmField
    val presenter: Lazy<LoadingDialog> = lazy {
        LoadingDialog(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_acquisition_input, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading value creates the dialog on first use; the dialog is shown again each time the
        // view is built.
        presenter.value.show()

        binding.fixButton.apply {
            // Starts disabled on every view creation.
            isEnabled = false
            setOnClickListener(ViewClickHandler(10, this@CouponAcquisitionInputFragment))
        }
        binding.enableSwitch.setOnCheckedChangeListener(CheckedChangeHandler(1, this))

        viewModel.mediatorResult.observe(viewLifecycleOwner, CouponInputDetailObserver(this, 0))
        viewModel.payable.observe(viewLifecycleOwner, CouponInputBalanceObserver(this, 0))
        viewModel.amount.observe(viewLifecycleOwner, CouponInputAmountObserver(this, 0))

        viewModel.isAvailable.observe(viewLifecycleOwner, CouponInputDetailObserver(this, 1))
        viewModel.canPay.observe(viewLifecycleOwner, CouponInputBalanceObserver(this, 1))

        viewModel.state.observe(viewLifecycleOwner, CouponInputAmountObserver(this, 1))
    }

    /**
     * The nav controller is looked up each time the lambda runs, not when this field is
     * initialized.
     */
    @JvmField
    val navigateToDetail: () -> Unit = {
        KeyUtils.navigateWithEmptyArgs(NavControllerProvider.findNavController(this), R.id.action_input_to_detail)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

}
