/*
 * Lets the user pick a transfer target, either through TransferSelectFragment on a normal start or
 * through a deep link with cd and wn query parameters. The view model's wallet pair, daily-limit
 * state, error and transfer values are routed to observers built with this activity. canTransfer
 * checks whether a wallet pair may be used and reports the first failed rule as a string resource.
 * isForeground and isDeepLinkActive are exposed as plain fields; this class only writes them.
 */
package jp.elrirel.wallet.presentation.view.remittance.transfer

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.databinding.ProgressToolbarBinding
import app.dialog.ErrorDialog
import app.listeners.LoadingDialog
import app.merchant.search.ScreenClickListener
import app.model.User
import app.model.Wallet as Wallet2
import app.observers.ObserverDispatcher
import app.ui.callback.DispatchCallback
import jp.elrirel.toyamakankou.R
import kotlinx.coroutines.launch
import app.util.Logger2
import qr.transfer.ReachDayUsageLimitCoroutine
import qr.transfer.TransferSelectActivityBase
import qr.transfer.TransferSelectFragment
import qr.transfer.TransferSelectObserver
import java.util.regex.Pattern

class TransferSelectActivity : TransferSelectActivityBase(){
    lateinit var binding: ProgressToolbarBinding

    @JvmField
    var isDeepLinkActive = false

    /** True between onResume and onPause; errors that arrive while in the background are not shown. */
    @JvmField
    var isForeground = false

    override fun onResume() {
        super.onResume()
        isForeground = true
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(this) }

    val viewModel: TransferSelectViewModel by viewModels()

    /**
     * intent.data is null on a normal start, so both values are null then; a missing parameter
     * also gives null.
     */
    @JvmField
    val queryCode: Lazy<String?> = lazy { intent.data?.getQueryParameter("cd") }
    @JvmField
    val walletNumber: Lazy<String?> = lazy { intent.data?.getQueryParameter("wn") }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Checks run in a fixed order and stop at the first failure, so showError is called at
         * most once. Example: a wallet scanning its own QR code has a transferable balance, but
         * the numbers are equal, so transfer_error_read_qr_own is shown, false is returned and the
         * identity checks are skipped.
         */
        @JvmStatic
        fun canTransfer(myWallet: Wallet2, toWallet: Wallet2, showError: (Int) -> Unit): Boolean {
            // A null balances list fails here the same way as a list with no transferable entry.
            val transferable = myWallet.balances?.find { it.transferable }
            if (transferable == null) {
                showError(R.string.transfer_not_have_transferable_balance)
                return false
            }
            if (myWallet.no == toWallet.no) {
                showError(R.string.transfer_error_read_qr_own)
                return false
            }
            // The own identity is cast to User, so the caller's wallet must belong to a User.
            if(!(myWallet.identity as User).isVerified){
                showError(R.string.transfer_error_own_not_verified)
                return false
            }

            val identity = toWallet.identity
            // A target that is not a User fails with the not-user error before activity or
            // verification is checked.
            return if (identity is User) {
                if (!identity.isActive()) {
                    showError(R.string.transfer_error_target_not_active)
                    return false
                }
                if (!identity.isVerified) {
                    showError(R.string.transfer_error_target_not_verified)
                    return false
                }
                true
            } else {
                showError(R.string.transfer_error_read_qr_not_user)
                false
            }
        }
    }

    fun showSelectFragment() {
        val fragment = TransferSelectFragment()
        binding.btnClose.visibility = View.VISIBLE
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, fragment)
        ft.commit()
    }

    /**
     * The wrapped positive action first clears the pending wallet and target, then runs the given
     * action; passing null only clears.
     */
    fun showConfirmDialog(@StringRes message: Int, positiveAction: (() -> Unit)?) {
        ErrorDialog.ErrorDialogBuilder(this).apply {
            setFormattedMessage(message)
            this.positiveAction = {
                viewModel.setPendingWallet(null)
                viewModel.setPendingTarget(null)
                positiveAction?.invoke()
            }
        }.show2()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The count is read after super has handled the press, so the close button is restored
        // once the last stacked screen is gone.
        if (supportFragmentManager.backStackEntryCount < 1) {
            binding.btnClose.visibility = View.VISIBLE
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_select)

        viewModel.walletPair.observe(this, TransferSelectObserver(this, 0))
        viewModel.reachDayUsageLimit.observe(this, DispatchCallback(8, this))
        viewModel.error.observe(this, ObserverDispatcher(28, this))
        viewModel.transfer.observe(this, TransferSelectObserver(this, 1))

        lifecycle.addObserver(viewModel)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.show()
        binding.btnClose.setOnClickListener(ScreenClickListener(24, this))


        // With neither parameter present this is a normal start: the select fragment is added only
        // on first creation, and the deep-link steps are skipped.
        if (queryCode.value == null && walletNumber.value == null) {
            if (savedInstanceState == null) {
                showSelectFragment()
            }
            return
        }

        // 上記の条件ではじかれないということはディープリンクを意味する
        Logger2.log("DeepLinkからの起動処理に入ります。")
        binding.progressBar.visibility = View.VISIBLE
        // Set before validation, so it stays true even when the wallet number is rejected below.
        isDeepLinkActive = true
        // The whole value must be four groups of four digits joined by hyphens:
        // 1234-5678-9012-3456 passes, 1234567890123456 fails. An absent wn with cd present skips
        // this check. On failure a close dialog is shown and the limit check is never started.
        if(walletNumber.value != null &&
            !Pattern.compile("^\\d{4}-\\d{4}-\\d{4}-\\d{4}$").matcher(walletNumber.value!!).find()){
            ErrorDialog.ErrorDialogBuilder(this).apply {
                setMessage(getString(R.string.transfer_error_invalid_format_wallet_no))
            }.showCloseDialog()
            return
        }

        // The deep-link flow continues with the daily usage limit check, whose result arrives
        // through the reachDayUsageLimit observer registered above.
        viewModel.launch(block = ReachDayUsageLimitCoroutine(viewModel, null))
    }
}
