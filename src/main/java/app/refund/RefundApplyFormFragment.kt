/*
 * Refund input screen. It lists the wallet's enabled balances as coin rows through
 * OptionsController and shows the chosen amount. The wallet comes from the activity intent's
 * EXTRA_TAG extra. The shared RefundApplyActivity view model is observed for the view's lifetime:
 * event, amount and detail changes go to dispatchers of kinds 21, 15 and 10, and the back button
 * goes to kind 12.
 */
package app.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.RecyclerListBinding
import app.dispatch.CallbackDispatcher
import app.format.AmountFormatter
import app.listeners.LoadingDialog
import app.merchant.search.MultiObserver
import app.merchant.search.ScreenClickListener
import app.model.Wallet
import app.observers.ObserverDispatcher
import app.options.OptionsController
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.refund.di.RefundFragmentBase
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.refund.RefundApplyActivity

/**
 * The refund form: the coins that can be refunded and the amount; an API error closes the loading
 * dialog and is shown.
 */
class RefundApplyFormFragment : RefundFragmentBase() {
    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
    }

    /** The hosting refund activity, set when the view is made. */
    @JvmField
    var activity: RefundApplyActivity? = null

    @JvmField
    val loadingDialogLazy: Lazy<LoadingDialog> = lazy { LoadingDialog(requireActivity()) }

    /** [loadingDialogLazy] under the name the detail callback reads. */
    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = loadingDialogLazy

    lateinit var binding: RecyclerListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity = requireActivity() as RefundApplyActivity
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_refund_apply_input, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = (requireActivity() as RefundApplyActivity).viewModel.value
        viewModel.event.observe(viewLifecycleOwner, MultiObserver(21, this))
        // the wallet's coins, each a row to enter the amount to refund in
        val controller = OptionsController(viewModel)
        // The extra must hold a Wallet; if it is missing, the cast throws.
        val wallet = requireActivity().intent.getSerializableExtra("EXTRA_TAG") as Wallet
        binding.itemList.adapter = GroupAdapter<GroupieViewHolder>().apply {
            // A null balance list gives no rows, and disabled balances are skipped. For example,
            // three balances with one disabled give two rows.
            addAll(wallet.balances.orEmpty().filter { it.isEnabled }.map { OptionsController.Row(requireContext(), controller, it) })
        }
        // Each amount change goes to dispatcher kind 15, which can show it through updateAmount.
        viewModel.amount.observe(viewLifecycleOwner, ObserverDispatcher(15, this))
        binding.backButton.setOnClickListener(ScreenClickListener(12, this))
        // A confirmed refund is shown on the confirm screen.
        viewModel.detail.observe(viewLifecycleOwner, CallbackDispatcher(10, this))
    }

    /** Shows the amount to refund in the form's amount field. */
    fun updateAmount(amount: Long) {
        // Before the view exists, or when that id is not found, the null-checked calls skip the
        // write. A value of 1200 is shown in the form AmountFormatter gives.
        view?.findViewById<TextView>(R.id.refund_input_amount)?.text = AmountFormatter.format(amount)
    }
}
