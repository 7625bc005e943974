package coupon.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import jp.elrirel.toyamakankou.R
import jp.elrirel.toyamakankou.databinding.FragmentHoldingCouponsTabBinding
import jp.elrirel.toyamakankou.databinding.RowCouponBinding
import jp.elrirel.wallet.model.CouponStatus
import app.model.ProductItem
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity
import jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsViewModel
import org.threeten.bp.format.DateTimeFormatter

class HoldingCouponsFragment : BaseHoldingCouponsFragment()  {

    private lateinit var binding: FragmentHoldingCouponsTabBinding
    private val viewModel: HoldingCouponsViewModel by activityViewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHoldingCouponsTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tab status must be in the arguments as a CouponStatus, or the cast throws. Each tab
        // observes only its own LiveData and then starts the load for that status.
        when (f0().getSerializable("EXTRA_COUPON_STATUS_TAG") as CouponStatus) {
            CouponStatus.AVAILABLE -> {
                // The observer is bound to the view lifecycle, so it is removed when the view is
                // destroyed even though the view model is activity-scoped.
                viewModel.availableCoupons.observe(viewLifecycleOwner, this::showCoupons)
                mk.a_2.a("保有クーポン（利用可能）を取得します。")
                viewModel.findAllByStatus(CouponStatus.AVAILABLE)
            }
            CouponStatus.NOT_YET_AVAILABLE -> {
                viewModel.notYetAvailableCoupons.observe(viewLifecycleOwner, this::showCoupons)
                mk.a_2.a("保有クーポン（まだ利用できない）を取得します。")
                viewModel.findAllByStatus(CouponStatus.NOT_YET_AVAILABLE)
            }
            CouponStatus.USED -> {
                viewModel.usedCoupons.observe(viewLifecycleOwner, this::showCoupons)
                mk.a_2.a("保有クーポン（利用済）を取得します。")
                viewModel.findAllByStatus(CouponStatus.USED)
            }
            CouponStatus.EXPIRED -> {
                viewModel.expiredCoupons.observe(viewLifecycleOwner, this::showCoupons)
                mk.a_2.a("保有クーポン（期限切れ）を取得します。")
                viewModel.findAllByStatus(CouponStatus.EXPIRED)
            }
        }
    }

    fun showCoupons(coupons: List<ProductItem.Holding>) {
        // The progress bar is hidden on every result, including an empty one.
        binding.progressbar.visibility = View.GONE

        if (coupons.isEmpty()) {
            binding.couponsRecyclerView.visibility = View.GONE
            binding.noDataLabel.visibility = View.VISIBLE
        } else {
            binding.noDataLabel.visibility = View.GONE

            // A new adapter is attached on each emission, so each result replaces the previous
            // rows.
            var adapter = ec.e_2<Nothing>()
            binding.couponsRecyclerView.adapter = adapter

            binding.couponsRecyclerView.visibility = View.VISIBLE

            // Every row holds the host activity so it can start the detail screen.
            val items = coupons.map { CouponItem(e0(), it) }
            adapter.r(items)
        }
    }

    class CouponItem(
        private val activity: Activity,
        private val coupon: ProductItem.Holding
    ) : fc.a_2<RowCouponBinding>() {

        override fun f() = R.layout.row_coupon

        fun onItemClick() {
            CouponDetailActivity.start(activity, coupon)
        }

        override fun g(viewBinding: RowCouponBinding, position: Int) {
            viewBinding.setItem(coupon)

            // a used coupon shows its usage date instead of its available period
            val usedDate = coupon.usedDate
            // A non-null usedDate selects the used layout, with a date and time. Otherwise the
            // available period is shown as dates only. Only the chosen label and value are made
            // visible here.
            if (usedDate != null) {
                viewBinding.usedDate.setText(usedDate.format(dateTimeFormatter))
                viewBinding.usedDateLabel.visibility = View.VISIBLE
                viewBinding.usedDate.visibility = View.VISIBLE
            } else {
                viewBinding.availablePeriod.text = activity.getString(
                    R.string.coupon_detail_period_format,
                    coupon.availableFrom.format(dateFormatter),
                    coupon.availableTo.format(dateFormatter)
                )
                viewBinding.availablePeriodLabel.visibility = View.VISIBLE
                viewBinding.availablePeriod.visibility = View.VISIBLE
            }


            viewBinding.cardView.setOnClickListener { onItemClick() }
        }

    }

    companion object {
        /**
         * These formatters are shared by all rows, so they are not rebuilt on every bind.
         */
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
    }
}
