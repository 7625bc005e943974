/*
 * Opens one merchant's detail screen from the id carried in its launching intent. The id goes to
 * the view model's fetch, which runs in the view model's own coroutine scope. The activity then
 * hooks the back button and three LiveData observers to handlers, and registers the view model for
 * its lifecycle. Last, it logs one analytics screen event. Observers are attached after the fetch
 * starts, but LiveData hands each new observer the latest value, so a result that is already set
 * still reaches them.
 */
package jp.elrirel.wallet.presentation.view.merchant.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

import app.databinding.TabPagerBinding5 as TabPagerBinding

import app.merchant.ui.HiltActivity
import app.merchant.ui.MerchantMapFragment
import app.merchant.ui.CouponFragment
import app.merchant.ui.MerchantTabCallbacks
import app.merchant.ui.MerchantTopFragment

import app.wallet.integration.AnalyticsLogger
import app.common.DispatchListener
import app.listeners.CallbackDispatcher
import app.listeners.ViewClickListener

import jp.elrirel.toyamakankou.R

@AndroidEntryPoint
class MerchantDetailActivity : HiltActivity() {

    private val mDetailViewModel: MerchantDetailViewModel by viewModels()
    lateinit var binding: TabPagerBinding

    @Inject
    lateinit var analytics: AnalyticsLogger

    /**
     * The page count is fixed when the adapter is built, so changing hasExtraPage means building a
     * new adapter. With the flag true there are pages 0 to 2; with it false only 0 and 1.
     */
    class MerchantDetailPagerAdapter(
        activity: MerchantDetailActivity,
        private val hasExtraPage: Boolean
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = if (hasExtraPage) 3 else 2

        /**
         * Positions map to top, map and coupon pages. Any other position falls back to the top
         * page instead of throwing. With hasExtraPage false the pager never asks for position 2,
         * because getItemCount returns 2.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MerchantTopFragment()
                1 -> MerchantMapFragment()
                2 -> CouponFragment()
                else -> MerchantTopFragment()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Writes the merchant id under the same "EXTRA_TAG" key that onCreate reads, so the two keys
     * must stay equal.
     */
    object MerchantDetailLauncher {
        @JvmStatic
        fun start(context: Context, merchantId: Long) {
            val intent = Intent(context, MerchantDetailActivity::class.java)
            intent.putExtra("EXTRA_TAG", merchantId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_detail)
        // An intent without the extra yields -1, and that value goes to the fetch unchanged.
        val mMerchantId = intent.getLongExtra("EXTRA_TAG", -1)
        val viewModel = mDetailViewModel
        // The suspend fetch runs in the view model's scope, so onCreate returns before loading
        // ends; results come back only through the observed LiveData.
        viewModel.launch {
            viewModel.fetchMerchantDetail(mMerchantId)
        }

        supportActionBar?.hide()
        binding.backButton.setOnClickListener(ViewClickListener(25, this))

        // a third page is shown only when there are items for it
        mDetailViewModel.merchants.observe(this, MerchantTabCallbacks(this))
        // Set once the detail's loads have all answered.
        mDetailViewModel.showDialog.observe(this, DispatchListener(28, this))
        // A failed load shows the server's error; its OK closes the screen.
        mDetailViewModel.location.observe(this, CallbackDispatcher(21, this))
        // addObserver takes only a LifecycleObserver, so the view model receives this activity's
        // lifecycle events from here on.
        lifecycle.addObserver(mDetailViewModel)

        Timber.d("Firebase analytics イベント送信 merchant_detail 加盟店検索_詳細画面表示")
        // The event is logged on every onCreate, so a recreated activity, for example after
        // rotation, logs it again.
        val bundle = Bundle()
        bundle.putString("screen_name", "加盟店検索_詳細画面表示")
        analytics.analytics.logEvent("merchant_detail", bundle)
    }

}
