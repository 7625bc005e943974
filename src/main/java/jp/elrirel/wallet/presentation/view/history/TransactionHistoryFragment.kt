/*
 * When the view is created, the fragment restores the main screen's toolbar and navigation. It
 * subscribes HistoryDataObserver and HistoryListObserver to the view model's histories, selection,
 * filtered list and error. It then loads the month in dateTime with the progress bar shown. The
 * retry button, pull to refresh and the month title pass their events to listeners built with
 * integer codes. BreakdownPagerAdapter builds one page per entry of pages and looks up titles by
 * the same index.
 */
package jp.elrirel.wallet.presentation.view.history

import app.common.DispatchListener
import app.listeners.ViewClickListener
import app.listeners.ViewClickListener2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.PagerAdapter
import app.core.PieChartHelper
import app.databinding.PieChartBinding
import app.databinding.RefreshListBinding
import app.format.AmountFormatter
import app.history.BreakdownTabClickListener
import app.history.HistoryDataObserver
import app.history.HistoryFragmentBase
import app.history.HistoryListObserver
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.MainActivity
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The history tab: one month of histories as a list grouped by day, with an income/expense
 * breakdown card above it. The observers in app.history fill the views from the view model.
 */
class TransactionHistoryFragment : HistoryFragmentBase() {

    val viewModel: TransactionHistoryViewModel by activityViewModels()

    lateinit var binding: RefreshListBinding

    /**
     * Set in onAttach; it is null when the host is not MainActivity, and then the toolbar setup in
     * onViewCreated is skipped.
     */
    @JvmField
    var activity: MainActivity? = null

    /** The month shown; the date picker changes its year and month. */
    var dateTime: ZonedDateTime = ZonedDateTime.now()

    /**
     * A read-only view of dateTime.
     */
    val selectedMonth: ZonedDateTime
        get() = dateTime

    /** A history whose label sheet waits for its dealer's category. */
    var pendingHistory: History? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = requireActivity() as? MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chart and the detail set their title and up arrow and hide the toolbar buttons, the
        // payment button and (the chart) the bottom navigation: the list, shown again, puts back
        // the main screen's title and all of them as every tab shows them.
        activity?.apply {
            binding.titleView.setText(R.string.app_name)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            showNavigation(true)
            listOf(binding.firstToolbarButton, binding.secondToolbarButton, binding.fab).forEach { it.visibility = View.VISIBLE }
        }
        val owner = viewLifecycleOwner
        viewModel.histories.observe(owner, HistoryDataObserver(this, 0))
        viewModel.selectedHistory.observe(owner, HistoryDataObserver(this, 1))
        viewModel.filteredHistories.observe(owner, HistoryListObserver(this, 1))
        viewModel.error.observe(owner, HistoryListObserver(this, 0))
        // the dealer looked up for a history's label sheet opens the sheet
        viewModel.merchantDealer.observe(owner, DispatchListener(23, this))
        binding.errorArea.retryButton.setOnClickListener(ViewClickListener2(28, this))
        binding.refreshLayout.setOnRefreshListener(HistoryListObserver(this, 0))
        // the month in the title opens the month picker
        binding.subtitleView.setOnClickListener(ViewClickListener(20, this))
        // The title is set before the load, so it shows the month while the data is still pending.
        setYearMonth(dateTime.year, dateTime.monthValue)
        binding.progressbar.visibility = View.VISIBLE
        // Loads the histories for the month of dateTime; the progress bar shown just before is not
        // hidden by this method.
        viewModel.find(dateTime)
    }

    /** Shows the month in the title, e.g. 2024年6月. */
    fun setYearMonth(year: Int, month: Int) {
        // Formats only: dateTime itself is not changed, so a caller picking a month must update it
        // as well. withMonth clamps the day, for example from the 31st to February's last day,
        // which does not change the text.
        binding.subtitleView.text = dateTime.withYear(year).withMonth(month).format(YEAR_MONTH_FORMAT)
    }

    /** The breakdown tabs: their page position and title. */
    enum class BreakdownType(val position: Int, val title: Int) {
        /**
         * position matches the page index, with expense first.
         */
        OUT(0, R.string.history_out),
        IN(1, R.string.history_in),
    }

    /**
     * The breakdown pages of the month (expense, income): each shows its total and a pie chart by
     * label, and its button opens the chart screen for that type and month.
     */
    inner class BreakdownPagerAdapter(@JvmField val yearMonth: String) : PagerAdapter() {
        /**
         * pages and titles are parallel lists. getCount follows pages, so titles needs an entry
         * for every page, or getPageTitle throws IndexOutOfBoundsException.
         */
        @JvmField
        val pages = ArrayList<List<History>>()

        @JvmField
        val titles = ArrayList<String>()

        override fun getCount(): Int = pages.size

        override fun getPageTitle(position: Int): CharSequence = titles[position]

        /**
         * instantiateItem returns the page's root view, so comparing identity matches a view to
         * its page.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page: PieChartBinding = DataBindingUtil.inflate(
                LayoutInflater.from(container.context), R.layout.components_monthly_breakdown_chart, container, false
            )
            val histories = pages[position]
            // The total is the sum of every history's amount; for example, 500 and 1200 give 1700
            // before formatting.
            page.summaryView.text = AmountFormatter.formatAmount(histories.sumOf { it.amount })
            PieChartHelper.styleChart(page.chartView, 70f, 10f)
            PieChartHelper.populatePieChart(page.chartView, container.context, false, histories)
            page.actionButton.setOnClickListener(BreakdownTabClickListener(this, position))
            container.addView(page.root)
            // The page is added to the container here and removed in destroyItem. Nothing is
            // cached, so a page that comes back into view is inflated again.
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
        const val DEFAULT_VALUE = 0

        /**
         * M is not zero-padded, so month 6 shows as 6月, not 06月.
         */
        val YEAR_MONTH_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy年M月")
    }
}
