/*
 * Reacts to each count typed into CouponAcquisitionDialog by comparing it with that dialog's
 * maxNum. It enables the positive button, disables it silently, or disables it with a limit-over
 * error, whose wording depends on whether the coupon is free. Every call then rewrites the field
 * with the formatted count.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog
import app.format.AmountFormatter
import app.view.clearErrorState
import app.view.showErrorState
import jp.elrirel.toyamakankou.R

class CouponNumChangeHandler(
    private val couponDialog: CouponAcquisitionDialog,
    private val dialog: AlertDialog,
) : (Long) -> Unit {
    override fun invoke(input: Long) {


        val couponMaxNum = couponDialog.maxNum

        when {
            // With no limit, any positive count enables the button. Zero or a negative count
            // disables it without showing an error.
            couponMaxNum == null -> {
                if (input > 0L) {
                    CouponAcquisitionDialog.enableSubmit(couponDialog, dialog)
                } else {
                    // 購入枚数０か未入力の場合はボタンを制御する
                    couponDialog.binding.num.clearErrorState()
                    AmountFormatter.disableButton(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
                }
            }

            // With a limit, counts from 1 to maxNum are accepted. For example, with a maxNum of 5,
            // an input of 5 enables the button and 6 falls through to the else branch.
            input > 0L && input <= couponMaxNum -> {
                CouponAcquisitionDialog.enableSubmit(couponDialog, dialog)
            }

            // Zero disables the button without an error. A negative count reaches the else branch
            // and shows the limit-over message.
            input == 0L -> {
                // 購入枚数０か未入力の場合はボタンを制御する
                couponDialog.binding.num.clearErrorState()
                AmountFormatter.disableButton(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
            }

            else -> {
                // 最大数より大きい部数を入力した場合はボタンをdisableにする
                couponDialog.binding.inputLayout.error =
                    if (couponDialog.couponDetail != null && couponDialog.couponDetail!!.isFree) {
                        // 無料クーポンのみ
                        couponDialog.context.getString(
                            R.string.coupon_acquisition_num_limit_over_message_free_coupon,
                            couponMaxNum.toString(),
                        )
                    } else {
                        // 無料クーポン以外
                        couponDialog.context.getString(
                            R.string.coupon_acquisition_num_limit_over_message,
                            couponMaxNum.toString(),
                        )
                    }

                couponDialog.binding.num.showErrorState()
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
            }
        }

        // The field is always rewritten with the trimmed, formatted count, and the caret is moved
        // back to the end.
        couponDialog.binding.num.setText(AmountFormatter.format(input).trim())
        couponDialog.binding.num.text?.let {
            couponDialog.binding.num.setSelection(it.length)
        }

    }
}
