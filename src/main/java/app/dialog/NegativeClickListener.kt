package app.dialog

import android.content.DialogInterface

/**
 * Cancel button of the coupon count dialog: closes it and keeps the count chosen before.
 */
class NegativeClickListener(
    private val kind: Int,
    private val couponDialog: CouponAcquisitionDialog
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
