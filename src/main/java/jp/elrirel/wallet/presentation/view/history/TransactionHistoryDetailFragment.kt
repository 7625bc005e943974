/*
 * Shows the details of one transaction: amount, date, type, id, line items, label and memo. The
 * history comes from the history property when it has been set, otherwise from the navigation
 * argument. onAttach stores the MainActivity host, and onViewCreated uses it to set up the
 * toolbar. onViewCreated then fills the binding, wires the label-change and place-search buttons,
 * and observes the shared view model's dealer, loading and error LiveData. Last, it asks the view
 * model to look up the dealer image.
 */
package jp.elrirel.wallet.presentation.view.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import org.threeten.bp.format.DateTimeFormatter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.click.ActionClickListener
import app.listeners.ViewClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HistoryDetailBinding
import app.databinding.TwoTextBinding
import app.adapter.ItemAdapter
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import formatting.formatAmount
import formatting.formatNumber
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.MainActivity
import kotlin.math.abs
import app.wallet.integration.AnalyticsLogger
import app.history.DetailActionObserver
import app.history.DetailChangeObserver
import app.history.DetailFragmentBase
import app.history.DetailImageObserver
import app.history.TransactionHistoryDetailFragmentArgs

@AndroidEntryPoint
class TransactionHistoryDetailFragment : DetailFragmentBase() {
    companion object {
        /**
         * The month, day and hour fields use the 24-hour clock; month and day are not zero-padded,
         * while hour and minute always have two digits.
         */
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm")
    }

    /**
     * Inside this class, activity means this field, not Fragment.getActivity(). It is assigned
     * only when the host is a MainActivity, and onViewCreated reads it unconditionally.
     */
    internal lateinit var activity: MainActivity
    lateinit var binding: HistoryDetailBinding

    @Inject
    lateinit var analytics: AnalyticsLogger

    val viewModel: TransactionHistoryViewModel by activityViewModels()
    private val args: TransactionHistoryDetailFragmentArgs by navArgs()
    /**
     * A non-null value here takes precedence over args.history when the view is built.
     */
    var history: History? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (requireActivity() as? MainActivity)?.let {
            activity = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged every time the view is created, including when the fragment returns from the back
        // stack.
        analytics.logHistoryDetail()

        // This local shadows the property, so the code below always uses a non-null History.
        val history = history ?: args.history
        val title = getString(R.string.history_detail_title)

        activity.apply {
            hideToolbarButtons()

            binding.appBar.setVisibility(View.VISIBLE)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.backButton.setVisibility(View.GONE)
            binding.titleView.setBackground(null)
            binding.titleView.setText(title)
        }

        binding.let {
            it.history = history
            it.balanceText.setText(history.amount.formatAmount())
            it.serviceDateText.setText(
                history.doneAt?.format(DATE_FORMAT) ?: getString(R.string.history_no_expired)
            )
            it.typeText.setText(
                History.typeLabel(
                    requireContext(),
                    history.type
                )
            )
            it.transactionNumberText.setText(history.id.toString())

            // 取引情報区切り線
            ContextCompat.getDrawable(requireContext(), android.R.drawable.divider_horizontal_bright)?.let { drawable ->
                val divider =
                    DividerItemDecoration(
                        requireContext(),
                        1
                    ).apply {
                        setDrawable(drawable)
                    }
                // If the drawable cannot be loaded, no divider is added; the orientation argument
                // 1 is vertical, drawing a line between stacked rows.
                it.receiptList.addItemDecoration(divider)
            }

            // A new adapter is built for each view, and rows follow the order of dealDetails.
            val adapter = ItemAdapter<GroupieViewHolder<ViewDataBinding>>()
            it.receiptList.setAdapter(adapter)
            history.dealDetails.forEach { dealDetail ->
                adapter.add(
                    DetailItem(
                        dealDetail.name,
                        abs(dealDetail.amount).formatNumber()
                    )
                )
            }

            it.labelIconImage.setImageResource(
                history.label?.iconRes() ?: R.drawable.ic_history_notset
            )
            it.labelNameText.setText(
                history.label?.name ?: "未設定"
            )
            it.memoText.setText(history.memo)

            // The listener holds the History resolved above, not the history property.
            it.labelChangeButton.setOnClickListener(ActionClickListener(4, this@TransactionHistoryDetailFragment, history))

            it.dealerSearchPlacesButton.setOnClickListener(ViewClickListener(19, this@TransactionHistoryDetailFragment))
        }

        // Each observer class is registered twice, with index 0 here and 1 below, and each
        // registration is on a different LiveData. All of them are bound to viewLifecycleOwner.
        viewModel.merchantDealer.observe(viewLifecycleOwner, DetailChangeObserver(this@TransactionHistoryDetailFragment, 0))
        viewModel.dealerWalletNo.observe(viewLifecycleOwner, DetailActionObserver(this@TransactionHistoryDetailFragment, 0))
        viewModel.labelsLoading.observe(viewLifecycleOwner, DetailImageObserver(this@TransactionHistoryDetailFragment, 0))

        viewModel.candidatesLoading.observe(viewLifecycleOwner, DetailChangeObserver(this@TransactionHistoryDetailFragment, 1))
        viewModel.error.observe(viewLifecycleOwner, DetailActionObserver(this@TransactionHistoryDetailFragment, 1))
        viewModel.labelsError.observe(viewLifecycleOwner, DetailImageObserver(this@TransactionHistoryDetailFragment, 1))

        // Runs on every view creation, using the dealerWalletNo of the history being shown.
        viewModel.findDealerImage(history.dealerWalletNo)
    }

    /**
     * value may be null; TextView.setText(null) leaves the subtitle empty.
     */
    class DetailItem(
        private val label: String,
        private val value: String?
    ) : BindableItem<ViewDataBinding>() {
        override fun getLayout(): Int = R.layout.row_transaction_history_detail_item

        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            // The binding generated for row_transaction_history_detail_item must be
            // TwoTextBinding, otherwise this cast throws.
            viewBinding as TwoTextBinding
            viewBinding.titleText.setText(label)
            viewBinding.subtitleText.setText(value)
        }
    }
}
