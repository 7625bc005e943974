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
import item.BindingItem
import jp.elrirel.toyamakankou.R
import listeners.CouponListObserver
import app.model.ProductItem
import app.coupon.publicstatus.PublicCouponListActivityBase
import app.coupon.publicstatus.PublicCouponResultHandler
import app.coupon.publicstatus.PublicCouponSearchHandler

class PublicCouponListActivity : PublicCouponListActivityBase() {
    private lateinit var binding: SearchListBinding2
    private val viewModel: PublicCouponListViewModel by viewModels()
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PublicCouponResultHandler(this)
    )

    /**
     * One row per sale coupon; tapping it opens the participation screen through the shared
     * launcher so its result comes back to this activity.
     */
    class CouponListAdapter(
            private val activity: Activity,
            private val coupon: ProductItem.Sale,
            private val launcher: ActivityResultLauncher<Intent>
    ) : BindingItem() {
        override fun getLayoutId() = R.layout.row_coupon

        override fun bindItem(viewBinding: ViewDataBinding, position: Int) {
            val rowBinding = viewBinding as ItemCardBinding
            rowBinding.item = coupon
            rowBinding.cardView.setOnClickListener {
                val intent = Intent(activity, ParticipateCouponActivity::class.java)
                // The provider id and coupon id both go along so the next screen can identify the
                // coupon.
                intent.putExtra(ParticipateCouponActivity.EXTRA_ID_TAG, coupon.providerId)
                intent.putExtra(ParticipateCouponActivity.EXTRA_COUPON_ID_TAG, coupon.id)
                launcher.launch(intent)
            }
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
            val intent = Intent(this, ListByDateActivity::class.java)
            resultLauncher.launch(intent)
        }

        // Changing the checkbox re-filters the coupons already loaded and fetches nothing.
        binding.checkBox.setOnCheckedChangeListener { button, _ ->
            viewModel.hideEmpty = !button.isChecked
            viewModel.filterCoupons()
        }

        // Loading, list and error states are observed with this activity as owner, so updates stop
        // when it is destroyed.
        viewModel.loadingState.observe(this, PublicCouponSearchHandler(this))
        viewModel.couponListState.observe(this, CouponListObserver(this))
        viewModel.errorMessage.observe(this, PublicCouponResultHandler(this))

        lifecycle.addObserver(viewModel)
    }
}
