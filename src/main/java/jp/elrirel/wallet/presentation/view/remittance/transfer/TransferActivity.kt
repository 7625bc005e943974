/*
 * Runs the transfer flow from a Transfer passed in the intent. TransferViewModel is prepared
 * either by launching InitContinuation or, when isFavorite is already set, by storing the transfer
 * and marking it ready. Then either the confirm screen (for billing requests) or the input screen
 * is shown. The view model observes the activity lifecycle, its isLocked value goes to
 * ObserverDispatcher, and every resume launches a check of the operation start time. Back presses
 * pop a stacked screen only while nothing is loading; otherwise a dialog asks before leaving.
 */
package jp.elrirel.wallet.presentation.view.remittance.transfer

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ToolbarTitleBinding
import app.dialog.ErrorDialog
import app.listeners.LoadingDialog
import app.model.Transfer
import app.observers.ClickDispatcher
import app.observers.ObserverDispatcher
import jp.elrirel.toyamakankou.R
import kotlinx.coroutines.launch
import app.util.Logger2
import qr.transfer.CheckOperationStartTimeContinuation
import qr.transfer.InitContinuation
import qr.transfer.InjectableTransferActivity
import qr.transfer.TransferConfirmFragment
import qr.transfer.TransferInputFragment

class TransferActivity : InjectableTransferActivity() {
    lateinit var binding: ToolbarTitleBinding

    /**
     * The loading dialog is built on first access, once the activity exists, and the Lazy is
     * exposed as a plain field for Java callers.
     */
    @JvmField
    val presenterHolder: Lazy<LoadingDialog> = lazy { LoadingDialog(this) }

    val viewModel: TransferViewModel by viewModels()

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    fun showHomeFragment() {
        // popBackStack is asynchronous, so the pop and the replace below are both queued and run
        // in that order.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
        }
        binding.titleText.text = getString(R.string.transfer_title)
        val fragment = TransferInputFragment()
        showFragment(fragment)
    }

    fun showFragment(fragment: Fragment) {
        binding.btnClose.visibility = View.VISIBLE
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, fragment)
        ft.commit()
    }

    override fun onBackPressed() {
        // A null isLoading counts as not loading; while it is true, even stacked screens are not
        // popped and the dialog is shown instead.
        if ((viewModel.isLoading.value != true) && supportFragmentManager.backStackEntryCount >= 1) {
            Logger2.log("バックスタックが1つ以上あるので戻ります")
            super.onBackPressed()
            binding.btnClose.visibility = View.VISIBLE
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        } else {
            val builder = ErrorDialog.ErrorDialogBuilder(this)
            builder.setFormattedMessage(R.string.dialog_return_top)
            builder.hasNegativeButton = true
            builder.showCloseDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer)

        // The cast throws if the extra is missing or of another type, so this activity cannot
        // start without a Transfer.
        val transfer = intent.getSerializableExtra("EXTRA_TRANSFER_TAG") as Transfer
        // A null isFavorite means the transfer still needs preparing; otherwise it is used as
        // given and marked ready at once.
        if(transfer.isFavorite == null){
            viewModel.launch(block = InitContinuation(viewModel, transfer, null))
        } else {
            viewModel.setTransfer(transfer)
            viewModel.setReady(true)
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.show()
        binding.btnClose.setOnClickListener(ClickDispatcher(9, this))

        viewModel.isLocked.observe(this, ObserverDispatcher(25, this))
        lifecycle.addObserver(viewModel)

        // Only on first creation: billing requests skip input and go straight to confirmation.
        if (transfer.isBillingRequest && savedInstanceState == null) {
            showFragment(TransferConfirmFragment())
        } else if (savedInstanceState == null) {
            showHomeFragment()
        }
    }
    /**
     * Runs on every resume, including the first, so the check repeats after returning from the
     * background.
     */
    override fun onResume() {
        super.onResume()
        viewModel.launch(block = CheckOperationStartTimeContinuation(viewModel, null))
    }

}
