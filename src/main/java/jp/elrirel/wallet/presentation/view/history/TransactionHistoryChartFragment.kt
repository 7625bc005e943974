/*
 * Shows a chart screen of transaction history for the year-month and type given in the navigation
 * arguments, with pull-to-refresh and a clickable summary. Data comes from the activity-scoped
 * TransactionHistoryViewModel, whose histories and error LiveData are observed for the view's
 * lifetime. The nested Groupie items render the breakdown list: a header row, then one row per
 * label with its icon, name, percentage and amount.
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
import app.databinding.ChartScreenBinding
import app.databinding.DetailBinding2
import app.databinding.LinearTextBinding
import androidx.databinding.DataBindingUtil
import com.xwray.groupie.databinding.BindableItem
import formatting.formatAmount
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Label
import jp.elrirel.wallet.presentation.view.MainActivity
import app.listeners2.ViewClickHandler
import app.common.DispatchListener
import app.history.ChartFragmentBase
import app.history.ChartRefreshObserver
import app.history.TransactionHistoryChartFragmentArgs

class TransactionHistoryChartFragment : ChartFragmentBase() {

    /**
     * Assigned in onCreateView, so any access before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChartScreenBinding

    /**
     * activityViewModels returns one instance per activity, so any fragment in the same activity
     * that requests it this way sees the same histories.
     */
    val viewModel: TransactionHistoryViewModel by activityViewModels()

    companion object {
        const val DEFAULT_TYPE = 0
    }
    val args: TransactionHistoryChartFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history_chart, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // args.type.title must be a string resource id, because it is resolved with getString
        // before being passed into the title format.
        val title = getString(
            R.string.history_chart_title,
            args.yearMonth,
            getString(args.type.title)
        )
        (activity as? MainActivity)?.apply {
            // Because of the as? cast, a host that is not MainActivity skips this whole block,
            // including the binding changes inside it.
            hideToolbarButtons()

            binding.appBar.setVisibility(View.VISIBLE)
            binding.titleView.setBackground(null)
            binding.titleView.setText(title)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.bottomNavigation.setVisibility(View.GONE)
        }

        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.theme_color)
            // The same observer class also receives viewModel.error below.
            setOnRefreshListener(ChartRefreshObserver(this@TransactionHistoryChartFragment))
        }

        binding.summaryView.container.setOnClickListener(ViewClickHandler(18, this@TransactionHistoryChartFragment))

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so they never touch a binding from an earlier view.
        viewModel.histories.observe(viewLifecycleOwner, DispatchListener(22, this@TransactionHistoryChartFragment))
        viewModel.error.observe(viewLifecycleOwner, ChartRefreshObserver(this@TransactionHistoryChartFragment))
    }

    class HeaderItem(
        private val context: Context

    ) : BindableItem<ViewDataBinding>() {

        override fun getLayout(): Int = R.layout.row_header

        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            // Throws ClassCastException unless the binding generated for row_header is
            // LinearTextBinding, so this cast and getLayout must change together.
            viewBinding as LinearTextBinding
            viewBinding.label.setText(context.getString(R.string.history_breakdown))
        }
    }

    class LabelItem(
        private val context: Context,
        private val label: Label,
        private val amount: Long,
        private val percentage: Float,
        private val isLast: Boolean,
        val onClick: () -> Unit

    ) : BindableItem<ViewDataBinding>() {

        override fun getLayout(): Int = R.layout.row_transaction_history_label

        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            viewBinding as DetailBinding2
            viewBinding.iconImage.setImageResource(label.iconRes())
            viewBinding.primaryText.setText(label.name)
            viewBinding.secondaryText.setText(
                context.getString(R.string.history_chart_label_percentage,
                            String.format("%.1f", percentage))
            )
            viewBinding.headerText.setText(amount.formatAmount())
            viewBinding.contentLayout.setOnClickListener(ViewClickHandler(19, this@LabelItem))
            // The caller marks only the final row with isLast, so the list does not end with a
            // divider.
            viewBinding.divider.setVisibility(if (isLast) View.GONE else View.VISIBLE)
        }
    }
}
