package jp.elrirel.wallet.presentation.view.health

import adapter.BindingAdapter
import adapter.BindingListAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.format.AmountFormatter
import healthcare.HealthCareFragmentBase
import jp.elrirel.toyamakankou.R
import jp.elrirel.toyamakankou.databinding.FragmentHealthCareAchievementHistoryBinding
import jp.elrirel.toyamakankou.databinding.RowHealthCareAchievementHistoryBinding
import model.HealthCareAchievedDetailCondition
import app.model.HealthCareHistory
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import java.util.Locale

class HealthCareAchievementHistoryFragment : HealthCareFragmentBase() {

    /**
     * Scoped to the activity, so this is the same HealthCareViewModel instance that
     * HealthCareActivity registers as a lifecycle observer.
     */
    private val viewModel: HealthCareViewModel by activityViewModels()

    private lateinit var binding: FragmentHealthCareAchievementHistoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHealthCareAchievementHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as HealthCareActivity).binding.apply {
            title.text =
                getString(R.string.health_care_achievement_history_title)
            btnClose.visibility = View.GONE
        }
        (requireActivity() as AppCompatActivity).apply {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Loading starts before the observer is attached. The LiveData then delivers the current
        // value to the new observer, so a result that arrives first is not lost.
        viewModel.loadAchievedHistories()
        viewModel.achievedHistories.observe(viewLifecycleOwner) {
            val context = requireContext()
            // Each emission replaces the whole adapter and rebuilds one row per history.
            binding.list.adapter = BindingListAdapter(
                it.map { history -> AchievementHistoryAdapter(context, history) }
            )
        }
        viewModel.progress.observe(viewLifecycleOwner) {
            (requireActivity() as ProgressIndicator).setProgress(it)
        }
    }

    class AchievementHistoryAdapter(
        private val context: Context,
        private val history: HealthCareHistory
    ) : BindingAdapter() {
        companion object {
            /**
             * The pattern gives four-digit year, two-digit month and two-digit day with the
             * Japanese unit characters, e.g. 2024年01月09日.
             */
            private val DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
        }

        override fun getLayoutId(): Int {
            return R.layout.row_health_care_achievement_history
        }

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            binding as RowHealthCareAchievementHistoryBinding

            // The !! throws if achievedHistory is null. Past this line Kotlin smart-casts it, so
            // later lines read it without !!.
            binding.date.text = history.achievedHistory!!.giveDate.format(DATE_FORMAT)
            binding.stepCount.text =
                context.getString(
                    R.string.health_care_step_count_with_unit,
                    AmountFormatter.format(history.data.toLong())
                )
            // This only ever turns the badge on. The hidden state comes from the row layout.
            if (history.achievedHistory.isNewAchievement) {
                binding.newAchievementBadge.visibility = View.VISIBLE
            }
            // The total of all detail points; empty details give 0.
            val point = history.achievedHistory.details.sumBy { detail -> detail.point }
            val pointName = context.getString(R.string.point)
            binding.pointText.text = String.format("%s%s", point.toString(), pointName)
            // One line per detail. The when is an expression, so it must cover every condition
            // value, and a new enum value will not compile until handled here.
            binding.detailsText.text = history.achievedHistory.details.joinToString("\n") {
                when (it.condition) {
                    HealthCareAchievedDetailCondition.ONCE_WEEK -> context.getString(
                        R.string.achievement_once_week_text,
                        it.dayOfWeek.getDisplayName(
                            TextStyle.FULL,
                            Locale.getDefault()
                        )
                    )
                    // Shows how many used days there are, not the days themselves.
                    HealthCareAchievedDetailCondition.EXCEPT_ONCE_MONTH -> context.getString(
                        R.string.achievement_except_once_month_text,
                        it.usedDays.size.toString()
                    )
                    HealthCareAchievedDetailCondition.REACHED_GOAL_STEP_COUNT -> context.getString(
                        R.string.achievement_reached_goal_step_count_text,
                        AmountFormatter.format(it.stepCount.toLong())
                    )
                }
            }
        }
    }
}
