/*
 * Builds a label for one scheduled item on the confirm screen from four parts: the item name, a
 * full-width colon, the formatted coupon sum for that item, and the string resource whose id is
 * item.count.
 */
package app.coupon.acquisition

import app.format.AmountFormatter
import app.model.ScheduledItem
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionConfirmFragment
import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionViewModel

class CouponLabelFormatter(
    private val viewModel: CouponAcquisitionViewModel, private val fragment: CouponAcquisitionConfirmFragment
) : (ScheduledItem) -> String{
    override operator fun invoke(item: ScheduledItem): String {
        // Zero when no coupon is selected.
        val sumAmount = viewModel.selectedCoupon?.sumAmountByKey(item.id) ?: 0L

        return StringBuilder().apply {
            append(item.name).append('：')
            append(AmountFormatter.format(sumAmount))
            append(fragment.getString(item.count))
        }.toString()
    }
}
