/*
 * Shows the amount-entry step, where the user types a total and can split it across balances. It
 * works on the paymentParameters of the activity-shared PaymentViewModel. Amount text changes go
 * through a mapping step and a filter and then reach AmountChangeListener. Each balance row writes
 * its own amount back into the parameters and pushes them through updatePaymentParameters. View
 * model events drive error display, and updateErrorMessage turns the parameters' status into a
 * message under the field.
 */
package jp.elrirel.wallet.presentation.view.payment

import app.wallet.integration.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import disposal.DisposableHelper as ImageBindingAdapter
import app.listeners2.ViewClickHandler
import app.core.EditTextFlows
import app.databinding.PaymentFormBinding3 as PaymentFormBinding
import app.dialog.ValidationMapper
import app.function.UnaryFunction
import disposable.DisposableBag
import app.view.clearErrorState
import extensions.disableInput
import extensions.hideKeyboard
import app.view.showErrorState
import extensions.showKeyboard
import formatting.formatAmount
import app.handlers.AmountChangeListener
import app.handlers.BalanceDetailHandler
import app.handlers.PaymentBaseFragment
import paymentbalance.PaymentAmountListener
import paymentbalance.PaymentBalanceSpecifyRow
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import app.listeners.TaggedCallback
import app.util.Logger2 as Logger
import app.model.Balance2 as Balance
import app.model.balanceId
import app.adapter.ItemAdapter
import app.rx.FilteredObservable
import app.rx.MappedObservable
import app.merchant.search.MultiObserver
import app.merchant.search.ScreenClickListener
import subscriptions.FlowCombiner

class PaymentBalanceDetailFragment : PaymentBaseFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_POSITION = 0
    }

    val viewModel by activityViewModels<PaymentViewModel>()

    lateinit var binding: PaymentFormBinding

    @Inject
    lateinit var analytics: AnalyticsLogger

    /**
     * Holds the amount-field subscription for the life of the view. It is cleared in onDestroyView
     * so a recreated view does not keep emitting into a stale binding.
     */
    private val disposables = DisposableBag(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Text changes of the amount field are mapped, then filtered, then delivered to
        // AmountChangeListener. The resulting subscription is added to disposables, so it ends
        // with the view.
        ImageBindingAdapter.addTo(
            FlowCombiner.subscribe(
                FilteredObservable(
                    MappedObservable(
                        EditTextFlows.textChanges(binding.editPaymentAmount),
                        BalanceDetailHandler(this, 2)
                    ),
                    ValidationMapper(2) as UnaryFunction<Any?, Long>
                ),
                AmountChangeListener(this)
            ),
            disposables
        )

        // Missing parameters show a formatted 0, so the field never starts blank.
        binding.editPaymentAmount.setText((viewModel.paymentParameters?.inputPayAmount ?: 0L).formatAmount())

        // A positive fixed amount locks the field and hides the keyboard. Zero or a negative value
        // means the user types the amount.
        if (viewModel.fixedAmount() > 0L) {
            with(binding.editPaymentAmount) {
                disableInput()
                clearFocus()
                hideKeyboard()
            }
        } else {
            // 入力できるようにする
            binding.editPaymentAmount.showKeyboard()
        }

        // With null parameters or null points, no balance rows are shown.
        viewModel.paymentParameters?.points?.let { balances ->
            showItems(balances)
        }

        binding.primaryButton.setOnClickListener(
            ViewClickHandler(26, this@PaymentBalanceDetailFragment)
        )

        binding.secondaryButton.apply {
            isEnabled = false
            setOnClickListener(ScreenClickListener(5, this@PaymentBalanceDetailFragment))
        }

        viewModel.adjustToOneYenEvent.observe(viewLifecycleOwner, BalanceDetailHandler(this, 0))
        viewModel.adjustLimitEvent.observe(viewLifecycleOwner, TaggedCallback(25, this))
        viewModel.invalidAmountEvent.observe(viewLifecycleOwner, MultiObserver(3, this))
        viewModel.payParametersEvent.observe(viewLifecycleOwner, BalanceDetailHandler(this, 1))
    }

    /**
     * Each call installs a new adapter, so rows are rebuilt from the given list rather than merged
     * with earlier ones.
     */
    fun showItems(balances: List<Balance>) {
        val adapter = ItemAdapter<com.xwray.groupie.GroupieViewHolder>()
        binding.list.adapter = adapter
        adapter.update(
            balances.map { balance ->
                PaymentBalanceSpecifyRow(requireContext(), balance, object : PaymentAmountListener {
                    override fun onAmountChanged(amount: Long) {
                        // The listener captures its row's balance, so each amount is stored under
                        // that balance's ID. Changes are dropped while paymentParameters is null.
                        Logger.debug("    指定したコイン・ポイントID: ${balance.balanceId} 指定金額: $amount")

                        viewModel.paymentParameters?.let {
                            it.setPayment(balance.balanceId, amount)
                            // The same parameters object is changed in place and then handed back
                            // with false as the second argument.
                            viewModel.updatePaymentParameters(it, false)
                        }
                    }
                })
            }
        )
    }

    /** The balances to specify amounts for, as the view model publishes them. */
    fun showBalances(balances: List<Balance>) = showItems(balances)

    /**
     * Takes a string resource, while showErrorMessage takes an already formatted text; both mark
     * the field as in error and show label2.
     */
    fun showAmountError(@StringRes errorResId: Int) {
        with(binding.editPaymentAmount) {
            showErrorState()
            binding.label2.setText(getString(errorResId))
            binding.label2.visibility = View.VISIBLE
        }
    }

    fun showErrorMessage(errorMessage: String) {
        with(binding.editPaymentAmount) {
            showErrorState()
            binding.label2.setText(errorMessage)
            binding.label2.visibility = View.VISIBLE
        }
    }

    fun updateErrorMessage() {
        // Null parameters count as VALID, which reaches the else branch and clears any shown
        // error.
        when (viewModel.paymentParameters?.status ?: PaymentStatus.VALID) {
            PaymentStatus.LACK_AMOUNT -> {
                showAmountError(R.string.payment_specify_lack_amount)
            }
            PaymentStatus.LACK_BALANCE -> {
                showAmountError(R.string.payment_lack_amount)
            }
            PaymentStatus.OVER_PAY_AMOUNT -> {
                showAmountError(R.string.payment_specify_over_pay_amount)
            }
            PaymentStatus.OVER_BALANCE_AMOUNT -> {
                showAmountError(R.string.payment_specify_over_hold_amount)
            }
            PaymentStatus.AMOUNT_UNDER_VALUE -> {
                // The under-limit and over-day-limit messages embed the view model's lower or
                // upper limit, formatted the same way as the amount field.
                showErrorMessage(
                    getString(
                        R.string.payment_limit_under_amount,
                        viewModel.lowerLimitAmount().formatAmount()
                    )
                )
            }
            PaymentStatus.OVER_DAY_LIMIT -> {
                showErrorMessage(
                    getString(
                        R.string.payment_limit_over_amount,
                        viewModel.upperLimitAmount().formatAmount()
                    )
                )
            }
            else -> {
                binding.editPaymentAmount.clearErrorState()
                // This matches onViewCreated: the keyboard only reopens when there is no positive
                // fixed amount.
                if (viewModel.fixedAmount() <= 0L) {
                    binding.editPaymentAmount.showKeyboard()
                }
                with(binding.label2) {
                    text = ""
                    // INVISIBLE rather than GONE keeps the label's space, so the layout does not
                    // shift when an error appears or clears.
                    visibility = View.INVISIBLE
                }
            }
        }
    }
}
