package jp.elrirel.wallet.presentation.view.pincode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.AuthRepository as AbstractEmptyBinding
import app.common.PincodeLauncher as PincodeNavigator
import app.common.startSchemePincodeActivity
import app.dialog.ErrorDialog
import app.dispatch.SchemeFinishFifthAction
import app.dispatch.SchemeFinishFirstAction
import app.dispatch.SchemeFinishFourthAction
import app.dispatch.SchemeFinishSecondAction
import app.dispatch.SchemeFinishThirdAction
import app.dispatch.SchemeOpenCouponDetailAction
import app.dispatch.SchemeOpenPaymentAction
import app.dispatch.SchemeOpenTicketAcquisitionAction
import app.dispatch.SchemeOpenTransferSelectAction
import app.dispatch.SchemeOpenUrlPaymentAction
import app.model.ApiErrorHandler
import app.model.AppSetting
import app.model.User
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.start.SplashActivity
import app.dispatch.BaseSchemePincodeActivity
import jp.elrirel.wallet.presentation.common.PincodeResultObserver
import jp.elrirel.toyamakankou.R
import javax.inject.Inject

class SchemePincodeActivity : BaseSchemePincodeActivity() {

    private val viewModel: SchemePincodeViewModel by viewModels()

    private val resultObserver by lazy { PincodeResultObserver(activityResultRegistry) }

    @Inject
    lateinit var pincodeNavigator: PincodeNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<AbstractEmptyBinding>(this, R.layout.activity_empty)
        // Fires on any emitted value; the view model emits only when no pincode exists, so this
        // restarts at the splash screen (whose start-up flow sets up the pincode) and closes this one.
        viewModel.hasPincodeSetting.observe(this) {
            pincodeNavigator.startPincodeSetting(this)
            finish()
        }
        viewModel.pair.observe(this) { (appSetting, user) ->
            resultObserver.launchPincode(appSetting, user)
        }
        viewModel.error.observe(this) { error ->
            showError(error)
        }
        // Observers are added after the LiveData observers, so values set during the view model's
        // onCreate are delivered to them.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(resultObserver)
    }

    /** The splash screen's start-up flow asks for pincode setup when none is stored. */
    private fun PincodeNavigator.startPincodeSetting(activity: Activity) {
        activity.startActivity(Intent(activity, SplashActivity::class.java))
    }

    /**
     * An active user is asked for the pincode with the transaction type of the deep link's last
     * path segment; a link without data or with an unknown segment closes this screen.
     */
    private fun PincodeResultObserver.launchPincode(appSetting: AppSetting, user: User) {
        if (!user.isActive()) {
            // The first flag is true only when the user status is 3.
            ErrorDialog.showErrorDialog(this@SchemePincodeActivity, user.status == 3, true)
            return
        }
        val activity = this@SchemePincodeActivity
        val uri = intent.data ?: run {
            finish()
            return
        }
        when (uri.lastPathSegment) {
            "coupon" -> startSchemePincodeActivity(activity, TransactionType.DEEPLINK_COUPON_ACQUISITION, appSetting, this, SchemeOpenCouponDetailAction(activity, uri), SchemeFinishFourthAction(activity))
            "bookticket" -> startSchemePincodeActivity(activity, TransactionType.DEEPLINK_TICKET_ACQUISITION, appSetting, this, SchemeOpenTicketAcquisitionAction(activity, uri), SchemeFinishFirstAction(activity))
            "payment" -> startSchemePincodeActivity(activity, TransactionType.DEEPLINK_PAYMENT, appSetting, this, SchemeOpenPaymentAction(activity, uri), SchemeFinishSecondAction(activity))
            "billing" -> startSchemePincodeActivity(activity, TransactionType.DEEPLINK_URL_PAYMENT, appSetting, this, SchemeOpenUrlPaymentAction(activity, uri), SchemeFinishThirdAction(activity))
            "transfer" -> startSchemePincodeActivity(activity, TransactionType.DEEPLINK_TRANSFER, appSetting, this, SchemeOpenTransferSelectAction(activity, uri), SchemeFinishFifthAction(activity))
            else -> finish()
        }
    }

    /** The observer the pincode screens report through. */
    fun getLauncher(): PincodeResultObserver = resultObserver

    /** This screen shows no progress view of its own, so there is nothing to hide. */
    fun hideProgress() {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private fun showError(error: ApiErrorHandler) {
        ErrorDialog.ErrorDialogBuilder(this).apply {
            setErrorMessage(error)
            showCloseDialog()
        }
    }
}
