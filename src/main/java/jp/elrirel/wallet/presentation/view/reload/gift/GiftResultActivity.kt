/*
 * Shows the result of redeeming a gift. It builds the screen, routes five LiveData streams of
 * GiftResultViewModel to observers, and on a fresh start asks the view model for a gift. The gift
 * comes from a serialized intent extra, or else is built from the sn and cd query parameters of
 * the intent's data URI. A missing URI or campaign code shows an error dialog and sends no
 * request.
 */
package jp.elrirel.wallet.presentation.view.reload.gift

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.callback.GiftResultBaseActivity as ConfirmHelpAction
import app.ui.callback.DispatchCallback
import app.ui.callback.GiftResultStateObserver as ResultObserver
import app.ui.callback.GiftResultModeObserver as StatusObserver
import app.databinding.GiftResultBinding
import app.dialog.ErrorDialog
import app.handlers.ClickRouter
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import app.util.Logger2
import app.merchant.search.ScreenClickListener
import app.model.Gift

class GiftResultActivity : ConfirmHelpAction() {

    companion object {
        const val REQUEST_CODE = 0
    }

    lateinit var binding: GiftResultBinding
    val viewModel by viewModels<GiftResultViewModel>()

    /**
     * The safe cast `as?` means a missing or wrongly typed extra falls back to
     * APPLY_CAMPAIGN_FROM_OUT_APP instead of throwing.
     */
    @JvmField
    val giftType: Lazy<TransactionType> = lazy {
        (intent?.getSerializableExtra("EXTRA_TYPE_TAG") as? TransactionType) ?: TransactionType.APPLY_CAMPAIGN_FROM_OUT_APP
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)

        //Binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_result)

        //Title
        setSupportActionBar(binding.toolbar)
        with (supportActionBar) {
            this?.setDisplayShowTitleEnabled(false)
            this?.setDisplayHomeAsUpEnabled(true)
        }

        //Back button
        binding.backButton.setOnClickListener(ScreenClickListener(0x11, this))

        //Action Button
        binding.actionButton.setOnClickListener(ClickRouter(0x0F, this))

        //Observe
        viewModel.status.observe(this, StatusObserver(this, 0))
        // Two observer classes are reused by index: status and campaign go to the mode observer
        // with 0 and 1, while giftResult and error go to the state observer with 0 and 1.
        viewModel.giftResult.observe(this, ResultObserver(this, 0))
        viewModel.defines.observe(this, DispatchCallback(0, this))
        viewModel.campaign.observe(this, StatusObserver(this, 1))
        viewModel.error.observe(this, ResultObserver(this, 1))

        //Bind
        lifecycle.addObserver(viewModel)

        // Only on the first create: after a turn the retained view model replays its result.
        if (saveInstanceState == null) (intent?.getSerializableExtra("EXTRA_GIFT_TAG") as? Gift)?.let{ gift ->
            viewModel.requestGift(gift = gift)
        } ?: run {
            // This runs only when there is no Gift extra; the elvis sits inside the if, so a
            // restored activity runs neither branch.
            handleIntentUri()
        }
    }

    fun handleIntentUri() {
        // An intent with no data URI ends with the generic unknown error.
        val uri = intent?.data ?: let {
            showError(getString(R.string.error_unknown))
            return
        }

        Logger2.log("受け取ったuri=$uri")
        // A missing sn becomes an empty serial number, so a URI carrying only cd=X builds
        // Gift(code = X, serialNo = ""), which requestGift sends to
        // applyAlreadyLotteryLossCoroutine.
        val serialNo = uri.getQueryParameter("sn").orEmpty()
        // Cd is required: without it the dialog shows the serial number and returns before any
        // request.
        val campaignCode = uri.getQueryParameter("cd") ?: let {
            showError(message = "パラメータを取得できませんでした。 serialNo=$serialNo campaignCode=null")
            return
        }

        val gift = Gift(code = campaignCode, serialNo = serialNo)
        viewModel.requestGift(gift = gift)
    }

    fun showError(message: String) {
        // The progress bar is hidden first, so the spinner does not stay visible behind the
        // dialog.
        binding.progressBar.visibility = View.GONE
        ErrorDialog.ErrorDialogBuilder(this).also {
            it.setMessage(message)
        }.showCloseDialog()
    }

}
