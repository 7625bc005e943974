/*
 * Wires the LiveData of two activity-scoped view models to DashboardObserver, StepChartObserver
 * and a banner list, and starts loads through CoroutineLauncher bound to HealthCareViewModel. On
 * start it loads the banners and the latest weight, and it syncs steps when access is granted. The
 * period buttons, the weight save button and the sync icon start further loads. showLoading hides
 * the chart before each chart reload.
 */
package jp.elrirel.wallet.presentation.view.health

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import adapter.ItemAdapter
import app.databinding.HealthCareBannerBinding
import app.databinding.MerchantFilterBinding
import app.healthcare.BannersLoader
import app.healthcare.DashboardFragmentBase
import app.healthcare.DashboardObserver
import app.healthcare.LoadYearHistory
import app.healthcare.SaveCurrentWeight
import app.coupon.acquisition.DismissClickListener
import app.healthcare.StepChartObserver
import app.healthcare.WeeklyHistoryLoader
import app.healthcare.findLatestWeightCoroutine
import app.listeners.ClickDispatcher
import app.listeners.ViewClickListener
import app.model.HealthCareData
import coroutines.CoroutineLauncher
import item.BaseItem
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.HealthCareBanner
import jp.elrirel.wallet.service.GoogleFit
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Health care dashboard: today's step count, the step chart by week, month or year, the point
 * conditions and the last saved weight. The parts are filled by DashboardObserver and
 * StepChartObserver from the view models.
 */
class HealthCareDashboardFragment : DashboardFragmentBase() {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Zero-padded year, month and day separated by slashes; only showDayDetail uses it.
         */
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    }

    /**
     * Activity-scoped, so the other health care fragments in the same activity share this
     * instance.
     */
    val viewModel: HealthCareViewModel by activityViewModels()

    /** The health care view model under the name the observers read. */
    val healthCareViewModel: HealthCareViewModel get() = viewModel

    /** Google Fit, whose steps drive the step count and the saved history. */
    val dashboardViewModel: GoogleFit by activityViewModels()

    /**
     * Set in onCreateView; every listener and observer below reads it, so none may run before
     * then.
     */
    lateinit var binding: MerchantFilterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_health_care_dashboard, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen's own title and close button (the achievement history and the base info change set theirs).
        (requireActivity() as HealthCareActivity).apply {
            binding.title.text = getString(R.string.home_health_care_title)
            binding.btnClose.visibility = View.VISIBLE
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        dashboardViewModel.steps.observe(viewLifecycleOwner, DashboardObserver(this, 0))
        viewModel.loading.observe(viewLifecycleOwner, DashboardObserver(this, 1))
        viewModel.result.observe(viewLifecycleOwner, DashboardObserver(this, 2))
        viewModel.navigation.observe(viewLifecycleOwner, StepChartObserver(this, 0))
        viewModel.selectedItem.observe(viewLifecycleOwner, StepChartObserver(this, 1))
        viewModel.banners.observe(viewLifecycleOwner) { banners ->
            binding.amountProgressBar.visibility = View.GONE
            binding.ruleList.adapter = ItemAdapter<BaseItem>().apply {
                setItems(banners.map { ConditionRow(requireContext(), it) })
            }
        }

        // The period buttons reload the chart for their period.
        binding.nextButton.setOnClickListener(ViewClickListener(18, this))
        binding.confirmButton.setOnClickListener {
            // showLoading comes first so the old chart is hidden while the weekly or yearly data
            // loads.
            showLoading()
            CoroutineLauncher.launch(viewModel) { WeeklyHistoryLoader(viewModel).load() }
        }
        binding.submitButton.setOnClickListener {
            showLoading()
            CoroutineLauncher.launch(viewModel) { LoadYearHistory(viewModel).invoke(this) }
        }

        binding.closeButton.setOnClickListener {
            findNavController().navigate(R.id.action_dashboard_to_achievementHistory)
        }
        // The base info change, and today's weight saved to the server (then shown as the last record).
        binding.retryButton.setOnClickListener(DismissClickListener(1))
        binding.saveButton.setOnClickListener {
            // Only a whole number is saved: "65" gives 65, while "65.5" or an empty field returns
            // without saving and without a message.
            val weight = binding.chargeAmountEdittext.text.toString().toIntOrNull() ?: return@setOnClickListener
            // LocalDate.now() uses the device's default time zone, so the record is dated on the
            // local day.
            CoroutineLauncher.launch(viewModel) { SaveCurrentWeight(LocalDate.now(), weight, viewModel)(this) }
        }
        // Today's steps read from Google Fit again.
        binding.iconView.setOnClickListener { dashboardViewModel.syncSteps(requireContext()) }
        // selectedOption reaches the same StepChartObserver code as selectedItem, so both end in
        // one handler.
        viewModel.selectedOption.observe(viewLifecycleOwner, StepChartObserver(this, 1))

        CoroutineLauncher.launch(viewModel) { BannersLoader(viewModel).load() }
        CoroutineLauncher.launch(viewModel) { findLatestWeightCoroutine(viewModel) }
        // Steps are synced only when Google Fit access is granted, as on the home screen.
        if (dashboardViewModel.hasGrantedScopes(requireContext())) {
            dashboardViewModel.syncSteps(requireContext())
        }
    }

    /** Hides the chart behind its progress bar until the next chart data arrives. */
    fun showLoading() {
        binding.compareProgressBar.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the chart's space, so the layout does not shift while
        // loading.
        binding.compareChart.visibility = View.INVISIBLE
    }

    /** Shows the date and weight of the last saved body record. */
    fun showDayDetail(data: HealthCareData) {
        binding.chargeAmountTitleLabelTextview.text = data.date.format(DATE_FORMAT)
        // A null weight shows empty text rather than "null".
        binding.formattedAvailBalance.text = data.weight?.toString().orEmpty()
    }

    /** One point condition banner; a tap opens its page. */
    inner class ConditionRow(val context: Context, val item: HealthCareBanner) : BaseItem() {
        override val layoutId: Int = R.layout.row_health_care_banner

        override fun bind(binding: ViewDataBinding, position: Int) {
            // Any other binding type throws ClassCastException here. The click listener is set
            // again on every bind and replaces the previous one.
            binding as HealthCareBannerBinding
            binding.setBanner(item)
            // The listener receives both the row and the fragment, which is why ConditionRow is an
            // inner class.
            binding.root.setOnClickListener(ClickDispatcher(8, this, this@HealthCareDashboardFragment))
        }
    }
}
