package app.dialog

import android.content.DialogInterface

/**
 * OK button of the coupon count dialog: hands the entered count to the dialog's listener.
 */
class PositiveClickListener(
    private val kind: Int,
    private val couponDialog: CouponAcquisitionDialog
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val text = couponDialog.binding.num.text?.toString().orEmpty().replace(",", "")
        couponDialog.num = text.toLongOrNull() ?: couponDialog.num
        couponDialog.numListener?.invoke(couponDialog.num)
    }
}
