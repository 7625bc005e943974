/*
 * Lists the public coupons for sale. A button opens the held-coupons screen, and a check box
 * narrows the list. Results from that screen come back through resultLauncher to
 * PublicCouponResultHandler, the same handler that receives the view model's errors. Loading, list
 * and error LiveData are observed with the activity as owner. The view model is added as a
 * lifecycle observer, so its onStart fetch runs each time the activity starts.
 */
package jp.elrirel.wallet.presentation.view.coupon.publicstatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ItemCardBinding
import app.databinding.SearchListBinding2
import com.xwray.groupie.databinding.BindableItem
import jp.elrirel.toyamakankou.R
import app.common.DispatchListener
import app.listeners.ViewClickListener2
import app.listeners2.CheckedChangeHandler
import app.model.ProductItem
import app.coupon.publicstatus.PublicCouponListActivityBase
import app.coupon.publicstatus.PublicCouponResultHandler
import app.coupon.publicstatus.PublicCouponSearchHandler
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity
import jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsActivity

class PublicCouponListActivity : PublicCouponListActivityBase() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: SearchListBinding2
    val viewModel: PublicCouponListViewModel by viewModels()
    /**
     * Created as a field initializer because registration must happen before the activity is
     * started; the action button's launches reuse it.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PublicCouponResultHandler(this)
    )

    /**
     * Builds one Groupie row per coupon; bind fills the row's binding with the coupon it was built
     * with.
     */
    class CouponListAdapter(
            val activity: Activity,
            val coupon: ProductItem.Sale,
            val launcher: ActivityResultLauncher<Intent>
    ) : BindableItem<ViewDataBinding>() {
        override fun getLayout() = R.layout.row_coupon

        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            val rowBinding = viewBinding as ItemCardBinding
            rowBinding.setItem(coupon)
            // The detail screen's result comes back through the shared launcher.
            rowBinding.cardView.setOnClickListener(ViewClickListener2(23, this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_public_coupon_list)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        binding.actionButton.setOnClickListener {
            val intent = Intent(this, HoldingCouponsActivity::class.java)
            resultLauncher.launch(intent)
        }

        // Checking the box keeps and orders the coupons of recently used shops; changing it
        // re-filters the coupons already loaded and fetches nothing.
        binding.checkBox.setOnCheckedChangeListener(CheckedChangeHandler(2, this))

        // Because the activity is the owner, each observer gets updates only while the activity is
        // at least started, and it is removed on destroy. Coming back from the held-coupons screen
        // starts the activity again, so the view model fetches the list again.
        viewModel.loadingState.observe(this, PublicCouponSearchHandler(this))
        viewModel.couponListState.observe(this, DispatchListener(18, this))
        viewModel.errorMessage.observe(this, PublicCouponResultHandler(this))

        lifecycle.addObserver(viewModel)
    }
}
