package qr.transfer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import app.click.HistoryClickListener
import app.databinding.CardDetailBinding
import app.databinding.TransferSelectBinding
import app.listeners.FavoriteClickListener
import app.model.DealDetailLockTimeLabel
import app.model.DealDetailNameLabel
import app.model.TransferHistory

import com.xwray.groupie.databinding.BindableItem

import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel

import org.threeten.bp.format.DateTimeFormatter

class TransferSelectFragment : TransferSubFragmentBase() {
    private lateinit var binding: TransferSelectBinding
    val viewModel by activityViewModels<TransferSelectViewModel>()
    /**
     * Set in onAttach, so it must not be read before the fragment is attached.
     */
    internal lateinit var activity: TransferSelectActivity

    /**
     * Lazy because requireContext() throws until the fragment is attached.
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
        // Null values are skipped, so clearing a LiveData never redraws the list.
        viewModel.histories.observe(viewLifecycleOwner) { histories ->
            histories?.let { history ->
                activity.updateView(history)
            }
        }
        viewModel.prepareResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                processPrepareResult(result)
            }
        }
        // Bundles the target for the next fragment, which is chosen by target.point.
        viewModel.transferTarget.observe(viewLifecycleOwner) { target ->
            target?.let {
                val bundle = Bundle().apply {
                    putParcelable(Constant.INTENT_FIELD_OBJECT_1, target)
                }
                nextFragment(target.point, bundle)
            }
        }
    }

    /**
     * Binds one history row, colouring the amount text and wiring the star and card clicks.
     */
    inner class TransferHistoryAdapter(private val context: Context, private val transferHistory: TransferHistory) : BindableItem<CardDetailBinding>() {
        override fun getLayout(): Int {
            return R.layout.row_transfer_history
        }

        override fun bind(viewBinding: CardDetailBinding, position: Int) {
            viewBinding.titleText.text = transferHistory.name
            viewBinding.fourthText.text = String.format("(%s)", transferHistory.walletNo)
            // A history not yet done has a null doneAt and shows an empty date.
            viewBinding.firstText.text = transferHistory.doneAt?.format(DATE_FORMAT) ?: ""
            viewBinding.thirdText.text = transferHistory.dealDetails.joinToString("\n", transform = DealDetailNameLabel)
            viewBinding.secondText.text = transferHistory.dealDetails.joinToString("\n", transform = DealDetailLockTimeLabel)

            // The sign of the first deal's amount decides the text colour.
            val newBalance = transferHistory.dealDetails.first().grantAmt

            // Zero counts as non-positive and is shown in red, like a negative amount.
            if (newBalance > 0L) {
                viewBinding.secondText.setTextColor(ContextCompat.getColor(context, R.color.blue))
            } else {
                viewBinding.secondText.setTextColor(ContextCompat.getColor(context, R.color.red))
            }

            // The star reflects isFavorite at bind time, and the row needs a rebind to change it.
            val drawable = if (transferHistory.isFavorite) starActiveDrawable else starDrawable
            viewBinding.iconView.setImageDrawable(drawable)
            viewBinding.iconView.setOnClickListener(FavoriteClickListener(
                this, this@TransferSelectFragment, viewBinding
            ))
            viewBinding.cardView.setOnClickListener(
                HistoryClickListener(this@TransferSelectFragment, this)
            )
        }

    }

    companion object {
        /**
         * Formats as, for example, 2024/03/05 09:07, with a 24-hour clock.
         */
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
    }
}
