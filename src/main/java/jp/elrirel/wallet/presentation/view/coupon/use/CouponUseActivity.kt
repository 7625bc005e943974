package jp.elrirel.wallet.presentation.view.coupon.use

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import org.threeten.bp.format.DateTimeFormatter
import app.coupon.HiltCouponUseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FlashToolbarBinding
import app.dialog.ErrorDialog
import jp.elrirel.toyamakankou.R
import app.listeners.LoadingDialog
import app.listeners.CallbackDispatcher
import app.listeners.TaggedCallback
import app.listeners.ViewClickListener
import app.listeners.ViewClickListener2
import app.common.DispatchListener
import app.model.ProductItem as Coupon
import app.format.AmountFormatter

@AndroidEntryPoint
class CouponUseActivity : HiltCouponUseActivity()  {

    private val viewModel: CouponUseViewModel by viewModels()
    /**
     * Read on first use and cast without a check, so starting this screen without a Coupon.Holding
     * under "EXTRA_TAG" fails at that point.
     */
    private val holdingCoupon: Coupon.Holding by lazy { intent.getSerializableExtra("EXTRA_TAG") as Coupon.Holding }
    lateinit var binding: FlashToolbarBinding
    val activityHelper = lazy { LoadingDialog(this) }

    /** The loading dialog under the name the used-coupon observer reads. */
    @JvmField
    val loadingDialog = activityHelper

    fun showCloseDialog() {
        ErrorDialog.ErrorDialogBuilder(this).apply {
            setFormattedMessage(R.string.coupon_use_coupon_close_dialog_message)
            hasNegativeButton = true
            positiveAction = {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }.show()
    }

    /** Confirms the used coupon: reports RESULT_OK and closes, as the action button does. */
    fun confirmUse() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Back never leaves directly; the user must confirm in the dialog, whose positive action
     * returns RESULT_OK.
     */
    override fun onBackPressed() {
        showCloseDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_use)
        // Shown before the view model exists so the screen is covered from the start; the loading
        // observer dismisses it once useCoupon reports false.
        if (savedInstanceState == null) activityHelper.value.show()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.backButton.setOnClickListener(ViewClickListener2(24, this))
        binding.viewModel = holdingCoupon
        binding.balanceText.text = getString(
            R.string.coupon_detail_price_format,
            AmountFormatter.format(holdingCoupon.price),
            getString(R.string.coin)
        )
        binding.actionButton.setOnClickListener(ViewClickListener(17, this))
        // Any value posted here means the coupon was used: show the toast, then the used code and
        // its use date for the shop's staff; the action button closes the screen.
        viewModel.couponDetail.observe(this) {
            Toast.makeText(this, "クーポンを使用しました", Toast.LENGTH_LONG).show()
            TaggedCallback(13, this).onChanged(it)
        }
        viewModel.loading.observe(this) {
            if (it) activityHelper.value.show() else activityHelper.value.dismiss()
        }
        viewModel.errorMessage.observe(this, CallbackDispatcher(12, this))
        viewModel.operationTimeout.observe(this, DispatchListener(19, this))

        // Registered before useCoupon so the view model receives lifecycle events for the whole
        // screen.
        lifecycle.addObserver(viewModel)
        // Runs only on the first onCreate; after a configuration change the retained view model
        // replays its last result.
        if (savedInstanceState == null) viewModel.useCoupon(holdingCoupon)
    }

    /**
     * Checked on each resume, not only at creation, so returning to the screen checks the
     * operation start time again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkOperationStartTime()
    }

    companion object {
        @JvmField
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd\nHH:mm")
    }
}
