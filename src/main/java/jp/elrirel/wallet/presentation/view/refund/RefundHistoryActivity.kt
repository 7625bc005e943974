/*
 * Shows the refund history as a list that can be narrowed by status and by request year and month.
 * onCreate sets up the adapter and observers, then starts loadHistory. Each change of the loaded
 * items dismisses the loading dialog and reapplies the filter, and each filtered result replaces
 * the adapter's rows. The nested row class binds one refund and offers a cancel button only while
 * it is requested.
 */
package jp.elrirel.wallet.presentation.view.refund

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import app.databinding.AbstractButtonsBinding
import app.databinding.SummaryLayoutBinding
import app.format.AmountFormatter
import jp.elrirel.toyamakankou.R
import kotlinx.coroutines.launch
import app.dispatch.CallbackDispatcher
import app.listeners.LoadingDialog
import app.observers.ObserverDispatcher
import app.refund.di.FavoriteClickListener
import app.model.RefundHistory
import app.model.RefundStatus
import org.threeten.bp.format.DateTimeFormatter
import app.refund.di.RefundHistoryBaseActivity as BaseListActivity
import refunds.loadHistory

class RefundHistoryActivity : BaseListActivity() {

    lateinit var binding: AbstractButtonsBinding
    @JvmField
    val adapter = GroupAdapter<GroupieViewHolder<*>>()
    val viewModel: RefundHistoryViewModel by viewModels()
    /**
     * null means every status passes; changed only through selectSearchType.
     */
    private var statusFilter: RefundStatus? = null

    /**
     * Index 0 is null for no selection, followed by every RefundStatus in declaration order. The
     * search-type dialog's index points into this list.
     */
    private val statusItems: List<RefundStatus?> by lazy {
        listOf<RefundStatus?>(null) + RefundStatus.values()
    }
    @JvmField
    val searchTypeLabels: Lazy<Array<String>> = lazy {
        statusItems.map {
            when (it) {
                null -> getString(R.string.refund_history_search_type_no_select)
                RefundStatus.REQUESTED -> getString(R.string.refund_history_status_requested)
                RefundStatus.ACCEPTED -> getString(R.string.refund_history_status_accepted)
                RefundStatus.CANCELED -> getString(R.string.refund_history_status_cancel)
            }
        }.toTypedArray()
    }
    /**
     * Shown by CancelRefundTask before a cancel and dismissed on every items change; created on
     * first use.
     */
    val datePicker: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /** [datePicker], the loading dialog of the list, as the list observers read it. */
    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = lazy { datePicker }

    /** The status filter picked from the search-type dialog (index into [statusItems]). */
    fun selectSearchType(index: Int) {
        statusFilter = statusItems[index]
        applyFilter()
    }
    /**
     * -1 means unset; the date filter applies only when both year and month are set.
     */
    private var selectedYear = -1
    private var selectedMonth = -1

    /** The chosen year and month (-1 when none), as the date picker button reads them. */
    fun getSearchYear(): Int = selectedYear

    fun getSearchMonth(): Int = selectedMonth

    /** Takes the year and month picked (-1 and -1 when cleared): shows them and filters the list. */
    fun selectDate(year: Int, month: Int) {
        selectedYear = year
        selectedMonth = month
        binding.button1.text = formatSearchLabel()
        applyFilter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_history)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        binding.filterLayoutBottomBoarder.visibility = View.INVISIBLE
        binding.list.adapter = adapter
        // The loaded refunds: the list, or the "nothing" text, and the filter buttons.
        viewModel.items.observe(this, CallbackDispatcher(11, this))
        // Filters from allItems, not from the emitted list, so allItems must already hold the new
        // refunds when items changes.
        viewModel.items.observe(this) {
            // A reload after a cancel ends the cancel's loading dialog.
            datePicker.dismiss()
            applyFilter()
        }
        viewModel.filteredItems.observe(this) {
            adapter.run {
                // Clearing first drops rows of refunds the filter no longer keeps.
                clear()
                addAll(it.map { RefundHistoryItem(it) })
            }
        }
        viewModel.message.observe(this, ObserverDispatcher(16, this))
        val model = viewModel
        // Not guarded by savedInstanceState, so the history is loaded again after every
        // recreation.
        model.launch { loadHistory(model) }
    }

    /**
     * Applies the status filter first, then the date filter; while allItems is null the result is
     * empty. For example, with ACCEPTED picked and a year and month set, a REQUESTED refund is
     * dropped. An ACCEPTED one is kept if its requestAt has that year and monthValue (counted 1 to
     * 12), or if it has no requestAt.
     */
    private fun applyFilter(): Unit = viewModel.run {
        mutableFilteredItems.value = allItems?.filter {
            statusFilter == null || it.status == statusFilter
        }?.filter {
            val date = it.requestAt

            // Entries without a date, or when no month is selected, are always kept
            selectedYear == -1 || selectedMonth == -1 || date == null ||
                (selectedYear == date.year && selectedMonth == date.monthValue)
        } ?: emptyList()
    }

    /**
     * Both values must be set for the date text; a year alone still shows the initial label.
     */
    private fun formatSearchLabel(): String =
        when {
            selectedYear != -1 && selectedMonth != -1 -> {
                getString(
                    R.string.refund_history_search_date_show_text, selectedYear, selectedMonth
                )
            }
            else -> getString(R.string.refund_history_search_select_init)
        }

    /**
     * An inner class, so each row reads strings through this activity. Its id is the refund id,
     * which lets the adapter match rows across updates.
     */
    inner class RefundHistoryItem(
        private val refundHistory: RefundHistory
    ) : BindableItem<SummaryLayoutBinding>() {

        /** The row as the list observers build it, naming the activity explicitly. */
        constructor(activity: RefundHistoryActivity, refundHistory: RefundHistory) : this(refundHistory)

        @JvmField
        val context: Context = this@RefundHistoryActivity

        override fun getLayout(): Int = R.layout.row_refund_history

        override fun getId(): Long = refundHistory.id

        override fun bind(viewBinding: SummaryLayoutBinding, position: Int) {
            // A null status reaches else and hides the tag.
            when (refundHistory.status) {
                RefundStatus.REQUESTED -> {
                    viewBinding.refundHistoryItemStatus.setBackgroundResource(R.drawable.tag_requested)
                    viewBinding.refundHistoryItemStatus.text =
                        context.getString(R.string.refund_history_status_requested)
                }
                RefundStatus.ACCEPTED -> {
                    viewBinding.refundHistoryItemStatus.setBackgroundResource(R.drawable.tag_accepted)
                    viewBinding.refundHistoryItemStatus.text =
                        context.getString(R.string.refund_history_status_accepted)
                }
                RefundStatus.CANCELED -> {
                    viewBinding.refundHistoryItemStatus.setBackgroundResource(R.drawable.tag_canceled)
                    viewBinding.refundHistoryItemStatus.text =
                        context.getString(R.string.refund_history_status_cancel)
                }
                else -> viewBinding.refundHistoryItemStatus.visibility = View.INVISIBLE
            }
            val yen = context.getString(R.string.yen)
            viewBinding.amountText.text = "${AmountFormatter.formatAmount(refundHistory.amount)}$yen"

            // A missing requestAt shows a fallback string; otherwise DATE_FORMAT renders
            // year/month/day hour:minute.
            viewBinding.expiredAtText.text = refundHistory.requestAt?.format(DATE_FORMAT) ?: context.getString(
                R.string.refund_history_search_no_expired_at_with_time)
            // Each deal detail becomes name：amount via NameAmountFormatter, and the details are
            // joined by an ideographic space.
            viewBinding.dealDetailsText.text = refundHistory.dealDetails.joinToString(
                "\u3000", transform = NameAmountFormatter
            )
            viewBinding.feeText.text = "${AmountFormatter.formatAmount(refundHistory.fee)}$yen"
            viewBinding.taxText.text = "${refundHistory.tax}$yen"
            // The listener is set or cleared in both branches, so a reused row view never keeps
            // the handler of an earlier refund.
            if (refundHistory.status == RefundStatus.REQUESTED) {
                viewBinding.refundHistoryItemCancel.visibility = View.VISIBLE
                viewBinding.cancelButton.setOnClickListener(FavoriteClickListener(this, this@RefundHistoryActivity, refundHistory, 0))
            } else {
                viewBinding.refundHistoryItemCancel.visibility = View.GONE
                viewBinding.cancelButton.setOnClickListener(null)
            }
        }

    }

    companion object {
        /**
         * One formatter, built once and reused by every row's bind.
         */
        @JvmField
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
    }
}
