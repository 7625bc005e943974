/*
 * Shows the user's achieved health-care histories as a list inside HealthCareActivity, sharing one
 * HealthCareViewModel with that activity. When its view is created, it retitles the activity's
 * toolbar, hides the close button and shows the up arrow. It then asks the view model to load the
 * histories and observes the view model's results. Each history becomes one
 * AchievementHistoryAdapter row, which fills in the date, step count, new badge, point total and
 * detail lines. File-private extension properties give the reused row binding's views their row
 * meanings.
 */
package jp.elrirel.wallet.presentation.view.health

import adapter.ItemAdapter
import item.BaseItem as BindingAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.format.AmountFormatter
import healthcare.HealthCareFragmentBase
import jp.elrirel.toyamakankou.R
import app.databinding.ListWithProgressBinding2 as FragmentHealthCareAchievementHistoryBinding
import app.databinding.CardInfoBinding as RowHealthCareAchievementHistoryBinding
import app.model.HealthCareHistory
import org.threeten.bp.format.DateTimeFormatter

class HealthCareAchievementHistoryFragment : HealthCareFragmentBase() {

    /**
     * Scoped to the activity, so this fragment and the activity's other fragments share the same
     * instance and its loaded data.
     */
    private val viewModel: HealthCareViewModel by activityViewModels()

    lateinit var binding: FragmentHealthCareAchievementHistoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the container only supplies layout parameters, and the
        // fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_health_care_achievement_history, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as HealthCareActivity).binding.apply {
            title.text =
                getString(R.string.health_care_achievement_history_title)
            btnClose.visibility = View.GONE
        }
        (requireActivity() as AppCompatActivity).apply {
            // The activity starts with the up arrow disabled, so this screen turns it on.
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // The load starts before the observers are registered; LiveData still hands each observer
        // the latest value once it begins observing.
        viewModel.loadAchievedHistories()
        // An empty list shows the no-data label; otherwise one row per history.
        viewModel.ageOptions.observe(viewLifecycleOwner, app.common.DispatchListener(20, this))
        // An API error's dialog loads the histories again on OK.
        viewModel.result.observe(viewLifecycleOwner, app.listeners.CallbackDispatcher(14, this))
    }

    class AchievementHistoryAdapter(
        val context: Context,
        private val history: HealthCareHistory
    ) : BindingAdapter() {
        companion object {
            /**
             * Built once and shared by every row; month and day are zero-padded to two digits.
             */
            private val DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
        }

        override val layoutId: Int = R.layout.row_health_care_achievement_history

        override fun bind(binding: ViewDataBinding, position: Int) {
            binding as RowHealthCareAchievementHistoryBinding

            // Requires achievedHistory to be non-null; a null throws here before any view of the
            // row is set.
            binding.date.text = history.achievedHistory!!.giveDate.format(DATE_FORMAT)
            binding.stepCount.text =
                context.getString(
                    R.string.health_care_step_count_with_unit,
                    AmountFormatter.format(history.data.toLong())
                )
            // The badge shows only for a new achievement and is hidden otherwise.
            if (history.achievedHistory.isNewAchievement) {
                binding.newAchievementBadge.visibility = View.VISIBLE
            } else {
                binding.newAchievementBadge.visibility = View.GONE
            }
            // Adds up the points of all details, so a history with no details gives 0; details of
            // 10 and 5 points show 15 followed by the point resource string.
            val point = history.achievedHistory.details.sumBy { detail -> detail.point }
            val pointName = context.getString(R.string.point)
            binding.pointText.text = String.format("%s%s", point.toString(), pointName)
            // One line per detail: its condition name and point.
            binding.detailsText.text = history.achievedHistory.details.joinToString(
                "\n",
                transform = AchievementRowMessageMapper(this)
            )
        }
    }
}

// The views of the history row (AchievementItemBinding).
private val RowHealthCareAchievementHistoryBinding.date get() = balanceText
private val RowHealthCareAchievementHistoryBinding.stepCount get() = titleText
private val RowHealthCareAchievementHistoryBinding.newAchievementBadge get() = divider
private val RowHealthCareAchievementHistoryBinding.pointText get() = valueText
private val RowHealthCareAchievementHistoryBinding.detailsText get() = subtitleText
