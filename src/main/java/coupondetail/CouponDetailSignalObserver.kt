/*
 * One observer class serves two Boolean LiveData on the coupon detail screen, chosen by the kind
 * given at construction.
 */
package coupondetail

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.Observer
import app.coupondetail.FindCouponByCodeCoroutine
import app.dialog.ErrorDialog
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity
import kotlinx.coroutines.launch

/**
 * Boolean signals of the coupon detail screen. Kind 0 is the daily usage limit check of a deep
 * link launch: over the limit shows the error and closes, otherwise the coupon of the link's code
 * is looked up. Any other kind is the free acquisition result: on success the screen closes with
 * an OK result.
 */
class CouponDetailSignalObserver(
    private val activity: CouponDetailActivity,
    private val kind: Int
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        when (kind) {
            0 -> if (value) {
                activity.adapter.dismiss()
                ErrorDialog.ErrorDialogBuilder(activity).apply {
                    setMessage(R.string.error_day_usage_limit)
                }.showCloseDialog()
            } else {
                val viewModel = activity.viewModel
                // A deep-link launch must have set the code; a null code makes checkNotNull throw
                // IllegalStateException.
                val code = checkNotNull(activity.deepLinkCode)
                // The lookup is handed to FindCouponByCodeCoroutine inside the view model's
                // launch.
                viewModel.launch { FindCouponByCodeCoroutine(viewModel, code) }
            }

            else -> {
                // Dismissed on both outcomes; a false result leaves the screen open with no
                // message from here.
                activity.adapter.dismiss()
                if (value) {
                    Toast.makeText(activity, "クーポンを取得しました", Toast.LENGTH_LONG).show()
                    // The result is set before finish so it is delivered with the closing screen.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }
}
