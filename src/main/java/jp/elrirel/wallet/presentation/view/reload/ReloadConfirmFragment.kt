/*
 * Reads the activity-shared ReloadViewModel once, when the view is created, to fill the confirm
 * card: the amount with a yen suffix, the first coin and the first point among the reload items,
 * and the total held amount. The OK button and three LiveData observers hand the reload request
 * and its results to dispatcher classes. The cancel button pops this step off the back stack.
 */
package jp.elrirel.wallet.presentation.view.reload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import app.databinding.ConfirmDialogBinding
import app.dispatch.CallbackDispatcher
import app.format.AmountFormatter
import app.handlers.ClickRouter
import app.listeners.LoadingDialog
import app.merchant.search.MultiObserver
import app.model.Coin as Coin2
import app.model.Point
import app.observers.ObserverDispatcher
import jp.elrirel.toyamakankou.R

/**
 * Counter reload, second step: the merchant, the amount and the coins it adds. OK (after the
 * confirm dialog) requests the reload; the request code opens the last step.
 */
class ReloadConfirmFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ConfirmDialogBinding

    val viewModel: ReloadViewModel by activityViewModels()

    /** Shown while the reload is requested; the result observers dismiss it. */
    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(requireActivity()) }

    @JvmField
    val loadingLazy: Lazy<LoadingDialog> = loadingDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reload_confirm, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The formatted amount and the yen string are joined with no separator; for example, a
        // pointsAmount of 5000 is formatted first and the yen text is appended directly after it.
        binding.messageText.text = String.format("%s%s", AmountFormatter.format(viewModel.pointsAmount), getString(R.string.yen))
        // The confirmed coins: the first coin and, when there is one, the first point; the total of all.
        viewModel.reloadItems.value?.let { items ->
            items.filterIsInstance<Coin2>().firstOrNull()?.let { coin ->
                binding.reloadConfirmBinding.balanceLabel.text = getString(R.string.reload_balance_label, coin.name)
                binding.reloadConfirmBinding.balanceValue.text = AmountFormatter.format(coin.amount)
            }
            items.filterIsInstance<Point>().firstOrNull()?.let { point ->
                binding.reloadConfirmBinding.pointArea.visibility = View.VISIBLE
                binding.reloadConfirmBinding.pointLabel.text = getString(R.string.reload_balance_label, point.name)
                binding.reloadConfirmBinding.pointValue.text = AmountFormatter.format(point.amount)
            }
            // The total sums heldAmount over every item, coins and points alike, not only the two
            // rows shown. For example, held amounts of 3000 and 500 give 3500.
            binding.reloadConfirmBinding.totalAmount.text = AmountFormatter.format(items.sumOf { it.heldAmount })
        }
        binding.positiveButton.setOnClickListener(ClickRouter(9, this))
        // The controller is found from the clicked view's ancestors, so this works from any button
        // inside the nav host.
        binding.negativeButton.setOnClickListener { Navigation.findNavController(it).popBackStack() }
        // Tied to viewLifecycleOwner, so these observers stop with this view and are not doubled
        // when the view is recreated.
        viewModel.combinedLiveData.observe(viewLifecycleOwner, MultiObserver(23, this))
        viewModel.message.observe(viewLifecycleOwner, ObserverDispatcher(17, this))
        viewModel.error.observe(viewLifecycleOwner, CallbackDispatcher(12, this))
    }
}
