/*
 * Fetches the user's coupons for one availability status, maps each to ProductItem.Holding and
 * sorts them. Used coupons are sorted by used date, newest first; all others by end date, latest
 * first. Nothing here catches errors from the API call, so on normal completion the result is
 * always Success.
 */
package app.repository

import app.core.toHolding
import app.model.AvailabilityStatus
import app.model.ProductItem
import app.model.Result2

class FindAllCouponsByHoldingTask(
    private val holding: AvailabilityStatus,
    private val repository: CouponRepository,
) : suspend () -> Result2<List<ProductItem.Holding>> {
    /** 利用日の降順でソートする為の比較クラス  */
    class CouponUsedDateComparator : Comparator<ProductItem.Holding> {
        override fun compare(coupon1: ProductItem.Holding, coupon2: ProductItem.Holding): Int {
            // The arguments are swapped to sort descending. Because compareValues ranks null
            // lowest, a null date sorts last here.
            return compareValues(coupon2.usedDateTime, coupon1.usedDateTime)
        }
    }

    /** 期限の降順でソートする為の比較クラス  */
    class CouponExpiryComparator : Comparator<ProductItem.Holding> {
        override fun compare(coupon1: ProductItem.Holding, coupon2: ProductItem.Holding): Int {
            return compareValues(coupon2.enableEndDateTime, coupon1.enableEndDateTime)
        }
    }

    override suspend fun invoke(): Result2<List<ProductItem.Holding>> {
        // The when covers all four statuses; adding an AvailabilityStatus value makes this stop
        // compiling until it is mapped.
        val status = when (holding) {
            AvailabilityStatus.AVAILABLE -> "UNUSE"
            AvailabilityStatus.NOT_YET_AVAILABLE -> "BEFORE"
            AvailabilityStatus.USED -> "USED"
            AvailabilityStatus.EXPIRED -> "EXPIRED"
        }
        val result = repository.couponsApi.getAcquisitionCoupons(
            status,
            null,
            null,
        ).map {
            toHolding(it)
        }
        val sorted = when (holding) {
            // USED is the only status sorted by used date; the other three use the end date.
            AvailabilityStatus.USED -> result.sortedWith(CouponUsedDateComparator())
            else -> result.sortedWith(CouponExpiryComparator())
        }
        return Result2.Success(sorted)
    }
}
