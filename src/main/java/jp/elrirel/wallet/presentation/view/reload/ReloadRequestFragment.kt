/*
 * Fills a reload form from the ReloadViewModel it shares with its host activity. The header shows
 * pointsAmount with the yen string appended. The info area shows the first Coin and first Point
 * found in reloadItems, plus the total of every item's heldAmount. reloadItems is read once here
 * rather than observed, so items posted later do not redraw the info area. Clicks and the
 * combinedLiveData and message streams go to handler objects built with this fragment. Those
 * observers use viewLifecycleOwner, so they detach when the view is destroyed.
 */
package jp.elrirel.wallet.presentation.view.reload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ReloadFormBinding
import app.handlers.ClickRouter
import app.dispatch.CallbackDispatcher
import app.merchant.search.MultiObserver
import app.model.Coin as Coin2
import app.model.Point
import app.format.AmountFormatter
import app.wallet.integration.AnalyticsLogger
import jp.elrirel.toyamakankou.R
import androidx.fragment.app.Fragment as BaseFragment

class ReloadRequestFragment : BaseFragment() {

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ReloadFormBinding
    var callbacks: AnalyticsLogger? = null

    private val viewModel: ReloadViewModel by activityViewModels()

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // A new logger is built from the context on every attach.
        callbacks = AnalyticsLogger(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ReloadFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "%s%s" format joins the formatted amount and the yen string with no separator
        // between them.
        binding.amountText.text = String.format("%s%s", AmountFormatter.format(viewModel.pointsAmount), getString(R.string.yen))

        binding.submitButton.setOnClickListener(ClickRouter(10, this))

        // When the value is null the whole block is skipped, total included. Only the first Coin
        // and first Point are displayed, but every item counts toward the total.
        viewModel.reloadItems.value?.let {
            it.filterIsInstance<Coin2>().firstOrNull()?.let { coin ->

                binding.reloadInfoArea.balanceLabel.text =
                    getString(R.string.reload_balance_label, coin.name)
                binding.reloadInfoArea.balanceValue.text =
                    AmountFormatter.format(coin.amount)
            }
            it.filterIsInstance<Point>().firstOrNull()?.let { point ->

                binding.reloadInfoArea.pointArea.visibility = View.VISIBLE
                binding.reloadInfoArea.pointLabel.text =
                    getString(R.string.reload_balance_label, point.name)
                binding.reloadInfoArea.pointValue.text =
                    AmountFormatter.format(point.amount)
                // Shown only when description is non-null; an empty string still makes the view
                // visible.
                point.description?.let { desc ->
                    binding.reloadInfoArea.pointDescription.visibility = View.VISIBLE
                    binding.reloadInfoArea.pointDescription.text = desc
                }
            }
            // Total of all balances, shown with a flash animation
            binding.reloadInfoArea.totalAmount.apply {
                // For example, a coin holding 500 and a point holding 200 give a total of 700.
                text = AmountFormatter.format(it.sumOf { item -> item.heldAmount })
            }.startFlashing()
        }

        viewModel.combinedLiveData.observe(viewLifecycleOwner, CallbackDispatcher(14, this))
        viewModel.message.observe(viewLifecycleOwner, MultiObserver(25, this))
    }

}
