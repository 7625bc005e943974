/*
 * Shows the final confirmation step of the coupon flow, using the view model shared with the
 * activity. It relabels the submit button for free coupons and wires the submit and back buttons.
 * It then observes the result, QR data, amount, detail, error, coupon list and state streams for
 * as long as the view lives. Back presses are intercepted from attach onward, and the disposable
 * bag is released only when the fragment itself is destroyed.
 */
package jp.elrirel.wallet.presentation.view.coupon.acquisition

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import acquisition.BackClickListener
import app.coupon.acquisition.CouponConfirmAmountObserver
import app.coupon.acquisition.ConfirmFragmentBase as CouponConfirmBaseFragment
import app.coupon.acquisition.CouponConfirmObserver
import app.coupon.acquisition.CouponConfirmSupportObserver
import app.databinding.PaymentFormBinding2
import disposable.DisposableBag
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.component.PaymentSound
import app.listeners.LoadingDialog
import app.listeners.ViewClickListener
import util.selectStr

class CouponAcquisitionConfirmFragment : CouponConfirmBaseFragment() {

    val viewModel by activityViewModels<CouponAcquisitionViewModel>()

    lateinit var binding: PaymentFormBinding2

    @JvmField
    var paymentSound: PaymentSound? = null

    /**
     * Created on first use, not at construction, so it receives whatever activity the fragment is
     * attached to at that moment.
     */
    val presenter by lazy {
        LoadingDialog(activity)
    }

    var paymentStarted = false

    @JvmField
    val disposables = DisposableBag(0)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so it is removed on destroy. While
        // enabled it consumes every back press: it pops the back stack only when no detail has
        // arrived yet, and otherwise does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (viewModel.detail.value == null) {
                Navigation.findNavController(requireView()).popBackStack()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_acquisition_confirm, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed in onDestroy rather than onDestroyView, so subscriptions held here survive the
        // view being recreated.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The label is read once from the current value, so a coupon selected after the view is
        // built does not change it.
        viewModel.selectedCouponLiveData.value?.let {
            if (it.isFree) {
                binding.submitButton.text = getString(R.string.coupon_acquisition_change_amount_link_free_coupon)
            }
        }

        binding.submitButton.selectStr()

        binding.submitButton.setOnClickListener(BackClickListener(0))
        binding.backButton.setOnClickListener(ViewClickListener(14, this))

        viewModel.mediatorResult.observe(viewLifecycleOwner, CouponConfirmObserver(this, 0))
        viewModel.qrCodeData.observe(viewLifecycleOwner, CouponConfirmSupportObserver(this, 0))
        viewModel.amount.observe(viewLifecycleOwner, CouponConfirmAmountObserver(this, 0))

        viewModel.detail.observe(viewLifecycleOwner, CouponConfirmObserver(this, 1))
        viewModel.error.observe(viewLifecycleOwner, CouponConfirmSupportObserver(this, 1))
        viewModel.couponList.observe(viewLifecycleOwner, CouponConfirmAmountObserver(this, 1))

        viewModel.state.observe(viewLifecycleOwner, CouponConfirmObserver(this, 2))
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

}
