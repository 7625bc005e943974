/*
 * Shows a paged tutorial whose pages depend on the transaction type passed in the launch intent.
 * onCreate inflates the layout and builds the pager adapter. It sizes the page indicator from the
 * adapter's count, then attaches the adapter and a page-change listener to the pager. It logs a
 * start event only for the first-launch tutorial. It then observes the view model's loading,
 * finish and close events, and registers the view model for lifecycle events.
 */
package jp.elrirel.wallet.presentation.view.tutorial

import android.os.Bundle

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.wallet.integration.AnalyticsLogger
import app.databinding.PagerIndicatorBinding
import model.ActPayUtilityBillsRepository
import tutorial.TutorialBaseActivity
import app.tutorial.view.TutorialFragment
import app.tutorial.view.TutorialPageChangeListener
import app.tutorial.view.UtilityBillsTutorialFragment

import javax.inject.Inject

import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.CommonDialogs
import jp.elrirel.wallet.presentation.common.TransactionType

class TutorialActivity : TutorialBaseActivity() {
    companion object

    private val viewModel by viewModels<TutorialViewModel>()

    lateinit var binding: PagerIndicatorBinding

    @Inject
    lateinit var analytics: AnalyticsLogger

    /**
     * Read on first access, which is in onCreate. A missing or differently typed extra makes this
     * non-null cast throw, so every caller must put "EXTRA_TRANSACTION_TYPE".
     */
    val transactionType: TransactionType by lazy {
        intent.getSerializableExtra("EXTRA_TRANSACTION_TYPE") as TransactionType
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)

        val adapter = TutorialPagerAdapter(this@TutorialActivity, transactionType)
        adapter.run {
            // Reading itemCount here computes the lazy page count before the pager asks for it, so
            // the indicator and the pager agree.
            binding.pageIndicator.setCount(itemCount)
            binding.viewPager.adapter = this
            binding.viewPager.registerOnPageChangeCallback(TutorialPageChangeListener(this@TutorialActivity, this))
        }

        // Every other transaction type starts the tutorial without logging.
        when (transactionType) {
            //初回起動チュートリアルの場合
            TransactionType.TUTORIAL_FROM_INITIALIZE -> {
                analytics.sendManuallyEvent(
                    "初回起動処理_初回チュートリアル開始",
                    "tutorial_start"
                )
            }
            else -> {}
        }

        // Each loading value shows or hides the shared loading dialog through the support fragment
        // manager.
        viewModel.loading.observe(this) {
            CommonDialogs.updateLoading(supportFragmentManager, it)
        }
        // Either button ends the tutorial; the caller goes on with its next step on RESULT_OK.
        viewModel.finishEvent.observe(this, app.ui.callback.DispatchCallback(17, this))
        viewModel.closeRequested.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
        // Lets the view model's lifecycle callbacks run with this activity, such as its onCreate
        // that fetches account info.
        lifecycle.addObserver(viewModel)
    }

    class TutorialPagerAdapter(
        fa: FragmentActivity,
        private val transactionType: TransactionType
    ) : FragmentStateAdapter(fa) {
        /**
         * Computed once and then fixed for the adapter's life. With flags [true, false, true], the
         * count is 2 and the pages use positions 0 and 1, not the flag indices 0 and 2.
         */
        private val pageCount: Int by lazy {
            when(transactionType) {
                TransactionType.PAYMENT_ACT_UTILITY_BILLS_FROM_TUTORIAL -> {
                    1
                }
                else -> {
                    // only the pages flagged as shown are counted
                    ActPayUtilityBillsRepository.tutorialPageFlags(fa).filter { it }.count()
                }
            }
        }
        override fun getItemCount(): Int { return pageCount }

        /**
         * The position is passed as "EXTRA_TAG" so each fragment knows which page it is. The
         * utility bills type has one page, so it only ever gets position 0.
         */
        override fun createFragment(position: Int): Fragment {
            when(transactionType) {
                TransactionType.PAYMENT_ACT_UTILITY_BILLS_FROM_TUTORIAL -> {
                    return UtilityBillsTutorialFragment().apply {
                        arguments = Bundle().apply {
                            putInt("EXTRA_TAG", position)
                        }
                    }
                }
                else -> {}
            }
            return TutorialFragment().apply {
                arguments = Bundle().apply {
                    putInt("EXTRA_TAG", position)
                }
            }
        }
    }
}
