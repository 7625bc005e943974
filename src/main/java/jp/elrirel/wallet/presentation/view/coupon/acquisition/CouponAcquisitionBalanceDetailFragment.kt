/*
 * Lets the user split a coupon's price across the available balances. Each balance of the selected
 * coupon becomes one list row. Editing a row's amount writes it into the selected coupon and
 * recomputes the payable state on the shared view model. The payable, amount and canPay streams
 * are observed for as long as this fragment's view lives.
 */
package jp.elrirel.wallet.presentation.view.coupon.acquisition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.coupon.acquisition.BalanceObserver as BalanceDetailObserver
import app.coupon.acquisition.BalanceDetailFragmentBase as CouponBaseFragment
import app.coupon.acquisition.DismissClickListener
import app.adapter.ItemAdapter
import com.xwray.groupie.GroupieViewHolder
import app.common.DispatchListener
import app.databinding.ProgressListBinding
import app.dialog.DispatchClickListener
import jp.elrirel.toyamakankou.R
import app.model.Balance2
import app.model.balanceId
import app.listeners.CallbackDispatcher
import app.listeners.ViewClickListener2
import app.util.Logger2
import paymentbalance.PaymentAmountListener
import paymentbalance.PaymentBalanceSpecifyRow

class CouponAcquisitionBalanceDetailFragment : CouponBaseFragment() {

    val viewModel by activityViewModels<CouponAcquisitionViewModel>()

    lateinit var binding: ProgressListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_acquisition_balance_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the current value once instead of observing it, so firstButton gets a listener
        // only if the result's second part is already present when the view is created.
        viewModel.mediatorResult.value?.second?.apply {

            binding.firstButton.setOnClickListener(DispatchClickListener(2, this@CouponAcquisitionBalanceDetailFragment, this))
        }

        // When no coupon is selected or it has no points, the list is left without an adapter.
        viewModel.selectedCoupon?.points?.apply {
            bindBalanceItems(this)
        }

        binding.secondButton.setOnClickListener(ViewClickListener2(21, this))
        binding.actionButton.apply {
            // Starts disabled each time the view is built.
            isEnabled = false
            setOnClickListener(DismissClickListener(0))
        }
        viewModel.payable.observe(viewLifecycleOwner, BalanceDetailObserver(this, 0))
        viewModel.amountInfo.observe(viewLifecycleOwner, DispatchListener(14, this))
        viewModel.amount.observe(viewLifecycleOwner, CallbackDispatcher(10, this))
        viewModel.canPay.observe(viewLifecycleOwner, BalanceDetailObserver(this, 1))
    }

    /**
     * Nothing here hides the hint again, so it stays visible until the view is rebuilt.
     */
    fun showMessage(@StringRes messageResId: Int) {
        binding.hintText.apply {
            text = getString(messageResId)
            visibility = View.VISIBLE
        }
    }

    fun bindBalanceItems(balances: List<Balance2>) {
        // Each call makes a new adapter, so calling again replaces the whole list rather than
        // appending to it.
        val adapter = ItemAdapter<GroupieViewHolder>()
        binding.list.setAdapter(adapter)
        val items = balances.map { balance ->
            PaymentBalanceSpecifyRow(requireContext(), balance, object : PaymentAmountListener {
                // Each row's listener captures its own balance. With two balances, typing 500 in
                // the second row calls setPayment with the second balance's id and 500.
                override fun onAmountChanged(newAmount: Long) {
                    viewModel.run {
                        val pointId = balance.balanceId
                        Logger2.d("    指定したコイン・ポイントID: $pointId 指定金額: $newAmount")
                        // If no coupon is selected when the amount changes, the edit is dropped.
                        selectedCoupon?.let {
                            it.setPayment(pointId, newAmount)
                            updatePayableState(it, false)
                        }
                    }
                }
            })
        }
        adapter.update(items)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

}
