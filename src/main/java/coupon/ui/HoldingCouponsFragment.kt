/*
 * Shows one tab of held coupons, chosen by the status in the fragment's arguments. onViewCreated
 * observes the matching LiveData on a view model shared with the host activity, then asks it to
 * load that status. showCoupons renders rows into a fresh Groupie adapter, and each CouponItem
 * binds the usage date or the available period and opens the detail screen.
 */
package coupon.ui

import app.listeners.TaggedCallback
import app.listeners2.ViewClickHandler
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.elrirel.toyamakankou.R
import app.databinding.CouponListBinding3 as FragmentHoldingCouponsTabBinding
import app.databinding.CouponItemBinding as RowCouponBinding
import app.model.AvailabilityStatus as CouponStatus
import app.util.Logger2
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import app.model.ProductItem
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity
import jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsActivity
import jp.elrirel.wallet.presentation.view.coupon.holding.HoldingCouponsViewModel
import jp.elrirel.wallet.presentation.common.TransactionType
import org.threeten.bp.format.DateTimeFormatter

class HoldingCouponsFragment : BaseHoldingCouponsFragment()  {

    private lateinit var binding: FragmentHoldingCouponsTabBinding
    /**
     * The view model is scoped to the activity, so every tab fragment of one activity reads and
     * loads through the same instance.
     */
    private val viewModel: HoldingCouponsViewModel by activityViewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_holding_coupons_tab, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if no arguments were set, and the cast fails if the key is
        // missing or holds another type.
        when (requireArguments().getSerializable("EXTRA_COUPON_STATUS_TAG") as CouponStatus) {
            CouponStatus.AVAILABLE -> {
                // Tying the observer to viewLifecycleOwner stops updates once this fragment's view
                // is destroyed.
                viewModel.availableCoupons.observe(viewLifecycleOwner, TaggedCallback(12, this))
                Logger2.log("保有クーポン（利用可能）を取得します。")
                viewModel.findAllByStatus(CouponStatus.AVAILABLE)
            }
            CouponStatus.NOT_YET_AVAILABLE -> {
                viewModel.notYetAvailableCoupons.observe(viewLifecycleOwner, TaggedCallback(12, this))
                Logger2.log("保有クーポン（まだ利用できない）を取得します。")
                viewModel.findAllByStatus(CouponStatus.NOT_YET_AVAILABLE)
            }
            CouponStatus.USED -> {
                viewModel.usedCoupons.observe(viewLifecycleOwner, TaggedCallback(12, this))
                Logger2.log("保有クーポン（利用済）を取得します。")
                viewModel.findAllByStatus(CouponStatus.USED)
            }
            CouponStatus.EXPIRED -> {
                viewModel.expiredCoupons.observe(viewLifecycleOwner, TaggedCallback(12, this))
                Logger2.log("保有クーポン（期限切れ）を取得します。")
                viewModel.findAllByStatus(CouponStatus.EXPIRED)
            }
        }
    }

    /**
     * Hides the progress bar in both cases. An empty list shows only the empty text. Otherwise
     * each call installs a new adapter, so earlier rows are discarded, not diffed.
     */
    fun showCoupons(coupons: List<ProductItem.Holding>) {
        binding.progressBar.visibility = View.GONE

        if (coupons.isEmpty()) {
            binding.itemList.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.emptyText.visibility = View.GONE

            var adapter = GroupAdapter<GroupieViewHolder<*>>()
            binding.itemList.adapter = adapter

            binding.itemList.visibility = View.VISIBLE

            val items = coupons.map { CouponItem(requireActivity(), it) }
            adapter.update(items)
        }
    }

    class CouponItem(
        private val activity: Activity,
        private val coupon: ProductItem.Holding
    ) : BindableItem<RowCouponBinding>() {

        override fun getLayout() = R.layout.row_coupon

        /**
         * The cast throws unless the host is a HoldingCouponsActivity, and the detail screen's
         * result comes back through its resultLauncher.
         */
        fun onItemClick() {
            CouponDetailActivity.Launcher.startForResult(activity, coupon.id, TransactionType.COUPON, coupon, (activity as HoldingCouponsActivity).resultLauncher)
        }

        override fun bind(viewBinding: RowCouponBinding, position: Int) {
            viewBinding.setItem(coupon)

            // a used coupon shows its usage date instead of its available period
            val usedDate = coupon.usedDateTime
            // Used coupons put the date and time, as yyyy/MM/dd HH:mm, in labelText. Other coupons
            // put the start and end dates, as yyyy/MM/dd, in titleText through the period format.
            // Views a branch doesn't touch keep the visibility the layout or a previous bind of
            // the recycled row gave them.
            if (usedDate != null) {
                viewBinding.labelText.setText(usedDate.format(dateTimeFormatter))
                viewBinding.statusText.visibility = View.VISIBLE
                viewBinding.labelText.visibility = View.VISIBLE
            } else {
                viewBinding.titleText.text = activity.getString(
                    R.string.coupon_detail_period_format,
                    coupon.enableStartDateTime.format(dateFormatter),
                    coupon.enableEndDateTime.format(dateFormatter)
                )
                viewBinding.subtitleText.visibility = View.VISIBLE
                viewBinding.titleText.visibility = View.VISIBLE
            }


            viewBinding.cardView.setOnClickListener(ViewClickHandler(13, this))
        }

    }

    companion object {
        /**
         * One instance of each formatter serves every item, since threeten formatters are
         * immutable.
         */
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
        val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
    }
}
