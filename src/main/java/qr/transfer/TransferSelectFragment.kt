/*
 * Lists transfer histories for a TransferSelectActivity and shares its activity-scoped
 * TransferSelectViewModel. onAttach stores the activity, onCreateView inflates the binding, and
 * onViewCreated wires the action button and observes histories, prepareResult and error for the
 * view's lifetime. Each row is a TransferHistoryAdapter item that fills in one history and hands
 * star and card taps back to this fragment.
 */
package qr.transfer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import app.click.ActionClickListener
import app.databinding.CardDetailBinding
import app.databinding.TransferSelectBinding
import app.dispatch.CallbackDispatcher
import app.handlers.ClickRouter
import app.model.Wallet
import app.observers.ObserverDispatcher
import app.refund.di.FavoriteClickListener
import app.ui.callback.DispatchCallback
import app.model.DealDetailLockTimeLabel
import app.model.DealDetailNameLabel
import app.model.TransferHistory

import com.xwray.groupie.databinding.BindableItem

import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel

import org.threeten.bp.format.DateTimeFormatter

class TransferSelectFragment : TransferSubFragmentBase() {
    lateinit var binding: TransferSelectBinding
    /**
     * The activity and its other fragments get the same instance, so values they set are seen
     * here.
     */
    val viewModel by activityViewModels<TransferSelectViewModel>()
    /**
     * Set in onAttach; the click handlers and actions reach the activity through it, so it must
     * not be read before attach.
     */
    internal lateinit var activity: TransferSelectActivity

    /**
     * Lazy because requireContext only works once the fragment is attached; the first row bind
     * fetches the drawable.
     */
    private val starActiveDrawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_action_star_active)
    }
    private val starDrawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_action_star)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = requireActivity() as TransferSelectActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TransferSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener {
            processReadQrCode()
        }
        // Tied to viewLifecycleOwner, so the observers stop with the view and are not doubled when
        // it is recreated.
        viewModel.histories.observe(viewLifecycleOwner, ObserverDispatcher(29, this))
        // A null result is skipped, so setting prepareResult back to null triggers nothing.
        viewModel.prepareResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                processPrepareResult(result)
            }
        }
        viewModel.error.observe(viewLifecycleOwner, DispatchCallback(9, this))
    }

    /** Opens the reader in place of the list (back returns to it). */
    fun processReadQrCode() = ClickRouter(22, this).onClick(binding.actionButton)

    /** The wallets a tapped row was read into: checked, then handed on as the transfer. */
    fun processPrepareResult(result: Pair<Wallet, Wallet>) = CallbackDispatcher(22, this).onChanged(result)

    /**
     * One Groupie row per history; it is inner so bind can use the fragment's star drawables and
     * pass the fragment to listeners.
     */
    inner class TransferHistoryAdapter(val context: Context, val transferHistory: TransferHistory) : BindableItem<CardDetailBinding>() {
        override fun getLayout(): Int {
            return R.layout.row_transfer_history
        }

        override fun bind(viewBinding: CardDetailBinding, position: Int) {
            viewBinding.titleText.text = transferHistory.name
            viewBinding.fourthText.text = String.format("(%s)", transferHistory.walletNo)
            // A history with a null latestDoneAt shows an empty date.
            viewBinding.firstText.text = transferHistory.latestDoneAt?.format(DATE_FORMAT) ?: ""
            // One line per deal detail; both texts join the same list in order, so their lines
            // match up.
            viewBinding.thirdText.text = transferHistory.latestDealDetails.joinToString("\n", transform = DealDetailNameLabel)
            viewBinding.secondText.text = transferHistory.latestDealDetails.joinToString("\n", transform = DealDetailLockTimeLabel)

            // The sign of the first deal's amount decides the text colour.
            val newBalance = transferHistory.latestDealDetails.first().amount

            // Zero is not positive, so an amount of 0 shows red, like -300; an empty
            // latestDealDetails makes first() throw before this.
            if (newBalance > 0L) {
                viewBinding.secondText.setTextColor(ContextCompat.getColor(context, R.color.blue))
            } else {
                viewBinding.secondText.setTextColor(ContextCompat.getColor(context, R.color.red))
            }

            val drawable = if (transferHistory.favorite) starActiveDrawable else starDrawable
            viewBinding.iconView.setImageDrawable(drawable)
            // Listeners are set on every bind, replacing any left from the view's earlier item.
            viewBinding.iconView.setOnClickListener(FavoriteClickListener(
                this, this@TransferSelectFragment, viewBinding, 1
            ))
            viewBinding.cardView.setOnClickListener(
                ActionClickListener(17, this@TransferSelectFragment, this)
            )
        }

    }

    companion object {
        @JvmField
        val DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
    }
}
