/*
 * Builds and shows a dialog that asks how many coupons to acquire. The caller sets couponDetail,
 * and may set num, before calling show(). show() derives maxNum from the coupon's remaining total
 * and per-user limits, fills in the message and the count field, builds the AlertDialog, and
 * connects the field's changes to CouponNumChangeHandler. maxNum is state shared with that
 * handler, which reads it on every change. enableSubmit is the common path for valid input.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.core.EditTextFlows
import app.databinding.InputFieldBinding2
import app.util.Logger2
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText
import app.model.ProductItem as Coupon
import app.predicate.NumberFilter
import subscriptions.FlowCombiner as ObservableSubscriber
import app.rx.FilteredObservable
import app.format.AmountFormatter
import app.view.clearErrorState
import jp.elrirel.toyamakankou.R

class CouponAcquisitionDialog(
    activity: FragmentActivity,
) {
    @JvmField
    val context: Context = activity

    @JvmField
    val binding = ContextCompat.getSystemService(context, LayoutInflater::class.java)?.let {
        DataBindingUtil.inflate<InputFieldBinding2>(it, R.layout.dialog_coupon_acquisition_num, null, false)
    } ?: throw IllegalStateException("クーポン購入ダイアログの生成でエラーが発生しました。")

    /**
     * couponDetail must be assigned before show(); if it is null, show() throws immediately.
     */
    @JvmField
    var couponDetail: Coupon.Detail? = null

    /**
     * num is the count written into the field when the dialog opens. It defaults to 1.
     */
    @JvmField
    var num: Long = 1
    @JvmField
    var numListener: ((Long) -> Unit)? = null

    /**
     * maxNum is null when there is no limit. It is only meaningful after show() has run, and
     * CouponNumChangeHandler reads it.
     */
    var maxNum: Long? = null

    fun show() {
        if (couponDetail == null) throw IllegalStateException("クーポン発行枚数のダイアログでエラー。Coupon.Detailがnullです。コードでちゃんと渡しているか確認してください。")

        val remainUserIssuedNum = couponDetail?.let { d ->
            // 合計発行数に設定する場合
            val totalNum = d.totalIssueLimitNum?.let { m ->
                m - (d.totalIssueNum ?: return@let null)
            }

            val remainUserIssuedNum = d.ownIssueLimitNum?.let { m ->
                m - (d.ownIssueNum ?: return@let null)
            }

            // When both limits apply, the smaller remainder wins. For example, 5 left in total and
            // 3 left for this user gives 3.
            if (totalNum != null && remainUserIssuedNum != null) {
                Logger2.debug("このクーポンは総発行と1ユーザーあたりの発行上限どちらも設定されています。発行可能な残り総数=$totalNum > このユーザーの残り発行可能数=$remainUserIssuedNum")
                return@let if (remainUserIssuedNum > totalNum) {
                    Logger2.debug("  残総発行 < 1ユーザーあたりの残発行 発行可能数は少ない方にする必要があるので「残総発行」です。")
                    totalNum
                } else {
                    Logger2.debug("  残総発行 > 1ユーザーあたりの残発行 発行可能数は少ない方にする必要があるので「1ユーザーあたりの残発行」です。")
                    remainUserIssuedNum
                }

            } else if (totalNum != null && remainUserIssuedNum == null) {
                Logger2.debug("このクーポンは総発行のみ設定されています。残り発行可能数は ${totalNum} 枚です。")
                return@let totalNum
            } else if (totalNum == null && remainUserIssuedNum != null) {
                Logger2.debug("このクーポンは1ユーザーあたりの発行上限のみ設定されています。残り発行可能数は ${remainUserIssuedNum} 枚です。")
                return@let remainUserIssuedNum
            }

            // This line is also reached when a limit is set but its issued count is null.
            Logger2.debug("このクーポンは発行枚数に上限がありません。")
            return@let null

        }

        // The cap is 99, so 150 becomes 99 while 40 stays 40. A negative remainder passes through
        // unchanged.
        maxNum = remainUserIssuedNum?.let {
            // 入力を99に制限
            if (it < 99) it else 99
        }

        // Four messages are possible: free or not, crossed with limited or unlimited. Only the
        // limited ones include maxNum.
        binding.messageText.text = if (couponDetail != null && couponDetail!!.isFree) {
            if (maxNum != null) {
                // 無料付き
                context.getString(
                    R.string.coupon_acquisition_num_dialog_overview_free_coupon,
                    maxNum.toString()
                )
            } else {
                context.getString(R.string.coupon_acquisition_num_un_limit_dialog_overview_free_coupon)
            }

        } else {
            if (maxNum != null) {
                context.getString(R.string.coupon_acquisition_num_dialog_overview, maxNum.toString())
            } else {
                context.getString(R.string.coupon_acquisition_num_un_limit_dialog_overview)
            }

        }

        // The field is prefilled with num, and the caret is placed at the end.
        binding.num.setText(this.num.toString())
        binding.num.text?.let {
            binding.num.setSelection(it.length)
        }

        // Because the dialog is not cancelable, back presses and outside touches do not close it;
        // only the two buttons do.
        val dialog = AlertDialog.Builder(this.context)
            .setView(binding.root)
            .setPositiveButton(
                context.getString(R.string.dialog_ok),
                PositiveClickListener(0, this))
            .setNegativeButton(
                context.getString(R.string.dialog_cancel),
                NegativeClickListener(1, this))
            .setCancelable(false)
            .create()

        // Each value from the count field passes through FilteredObservable with NumberFilter(1)
        // to CouponNumChangeHandler. The handler also receives this AlertDialog so it can toggle
        // the positive button.
        val numChanges = EditTextFlows.longChanges(binding.num)
        ObservableSubscriber.subscribe(
            FilteredObservable(numChanges, NumberFilter(1)),
            CouponNumChangeHandler(this, dialog),
        )

        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to be shown as soon as the dialog window
        // takes focus.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE,
        )

        dialog.show()
    }

    companion object {
        /**
         * Clears both the layout's error text and the field's error state, then enables the
         * positive button.
         */
        fun enableSubmit(
            couponDialog: CouponAcquisitionDialog,
            dialog: AlertDialog,
        ) {
            couponDialog.binding.inputLayout.error = null
            couponDialog.binding.num.clearErrorState()
            AmountFormatter.enableButton(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        }
    }
}

/** The count field of the dialog layout. */
val InputFieldBinding2.num: ExAppCompatEditText get() = inputField
