/*
 * Hosts the held ticket use flow, whose steps run in a navigation host inside this activity. It
 * observes the shared `HoldTicketViewModel` for errors and for whether a ticket is chosen, and it
 * owns the floating use button that the steps show and hide. Every exit leads back to the ticket
 * list, either by `finish()` alone or with a result that tells the list whether to close or
 * refresh.
 */
package jp.elrirel.wallet.presentation.view.ticket.hold

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.FabToolbarBinding
import app.listeners.LoadingDialog
import app.startup.ScreenEventDispatcher
import app.ui.callback.DispatchCallback
import app.ticket.hold.HoldTicketHiltActivity
import jp.elrirel.toyamakankou.R

/**
 * 保有チケットの利用画面。The use steps run in the fragments of its navigation host; the screen
 * closes through [closeScreen] or [returnToList].
 */
class HoldTicketActivity : HoldTicketHiltActivity() {

    companion object {
        /**
         * Fixed default tag used by this activity.
         */
        const val DEFAULT_TAG = 0
    }

    lateinit var binding: FabToolbarBinding

    /**
     * The dialog is created on first access, with this activity as its context.
     */
    @JvmField
    val loadingDialogLazy = lazy { LoadingDialog(this) }

    /** The steps' view model: its errors and whether the use button can be used show here. */
    private val viewModel: HoldTicketViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hold_ticket)
        setSupportActionBar(binding.toolbar)
        // The close button leaves without setting a result.
        binding.btnClose.setOnClickListener { returnToList(false) }
        viewModel.error.observe(this, ScreenEventDispatcher(6, this))
        viewModel.isFromDetail.observe(this, DispatchCallback(15, this))
    }

    /**
     * ホームに戻る: closes the screen for the home, unless [toList]; the list that opened it reads
     * KEY_BACK_TO_HOME_FROM_USE and closes too, or fetches its tickets again.
     */
    fun closeScreen(toList: Boolean) {
        // For example, `toList` false puts true in the extra, so the list closes too; true puts
        // false, so the list refetches.
        setResult(Activity.RESULT_OK, Intent().putExtra("KEY_BACK_TO_HOME_FROM_USE", !toList))
        finish()
    }

    /** Shows the use button, which runs [onUse] when tapped; [animate] is not read by the button. */
    fun showUseHistory(onUse: () -> Unit, animate: Boolean) {
        binding.fabButton.visibility = View.VISIBLE
        // Each call replaces the previous click handler.
        binding.fabButton.setOnClickListener { onUse() }
    }

    /** Hides the use button. */
    fun hideUseHistory() {
        binding.fabButton.visibility = View.GONE
    }

    /** Goes back to the ticket list, asking it to refresh when [refresh] is set. */
    fun returnToList(refresh: Boolean) = if (refresh) closeScreen(true) else finish()
}
