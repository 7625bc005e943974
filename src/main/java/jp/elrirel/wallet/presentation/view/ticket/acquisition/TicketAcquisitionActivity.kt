/*
 * Runs the ticket acquisition screen. It inflates the layout, connects the view model's observable
 * values to dialog, sound and navigation handlers, and then passes the view model to
 * TicketAcquisitionLoader. The quantity dialog and the confirmation dialog send the user's choices
 * back through the view model's coroutine extensions. Both show a shared loading dialog, and any
 * navigation event hides it again. How the screen closes depends on the transaction type in the
 * launching intent: a normal acquisition returns a tab index as its result, while a deep-link
 * acquisition starts TicketActivity on that tab.
 */
package jp.elrirel.wallet.presentation.view.ticket.acquisition

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractExtendedFabBinding
import app.dialog.CouponNumChangeListener
import app.dialog.ErrorDialog
import app.dialog.TicketAcquisitionDialog
import app.core.EditTextFlows
import javax.inject.Inject
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.component.PaymentSound
import jp.elrirel.wallet.presentation.view.ticket.TicketActivity
import kotlinx.coroutines.launch
import app.listeners.LoadingDialog
import app.util.Logger2
import app.model.Ticket
import app.rx.FilteredObservable
import subscriptions.FlowCombiner
import app.dialog.num
import app.ticket.acquisition.acquireFreeTicketCoroutine
import app.ticket.acquisition.acquisitionCoroutine
import app.ticket.acquisition.checkOperationStartTimeCoroutine
import app.ticket.acquisition.TicketAcquisitionBaseActivity
import app.ticket.acquisition.TicketAcquisitionObserver
import app.dispatch.CallbackDispatcher
import app.handlers.ClickRouter
import app.startup.ScreenEventDispatcher

class TicketAcquisitionActivity :
    TicketAcquisitionBaseActivity() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    lateinit var binding: AbstractExtendedFabBinding
    val viewModel: TicketAcquisitionViewModel by viewModels()
    @Inject
    lateinit var paymentSound: PaymentSound

    /**
     * The cast is to a non-null type, so a launch intent without this extra fails on first read.
     * setupActionBar reads it during onCreate, so that failure happens at creation.
     */
    val transactionType by lazy {
        intent.getSerializableExtra("EXTRA_TRANSACTION_TYPE_TAG") as TransactionType
    }

    /**
     * Null when the intent has no data URI or the URI has no "id" query parameter.
     */
    val deepLinkId by lazy {
        intent.data?.getQueryParameter("id")
    }

    /**
     * Falls back to -1 when the launching intent carries no ticket id.
     */
    val ticketId by lazy {
        intent.getLongExtra("EXTRA_TICKET_ID", -1L)
    }

    /**
     * Lazy and shared, so the dialog shown by the free-ticket and confirm paths is the same one
     * that hideLoading dismisses.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setSupportActionBar and setupActionBar, because both
        // read views from it.
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_ticket_acquisition)
        setSupportActionBar(binding.toolbar)

        setupActionBar()

        viewModel.paySound.observe(this, TicketAcquisitionObserver(this, 0))
        // Any navigation event dismisses the loading dialog that was shown before a free or paid
        // acquisition started.
        viewModel.navigationEvent.observe(this) {
            hideLoading()
        }
        viewModel.timedOut.observe(this, TicketAcquisitionObserver(this, 1))
        viewModel.error.observe(this, ScreenEventDispatcher(3, this))
        viewModel.acquiredTicket.observe(this, CallbackDispatcher(25, this))
        viewModel.numDialogRequest.observe(this) { showAcquisitionNumDialog(it) }
        viewModel.confirmRequest.observe(this) { showConfirmDialog(it) }

        // Runs only after every observer above is attached.
        TicketAcquisitionLoader.load(viewModel)
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // The resource gives the background timeout in minutes. The start-time check runs only
        // while the view model flags the operation as expired, and it runs again on each resume
        // while that flag stays true.
        val expireMinutes = resources.getInteger(R.integer.number_of_minute_to_operation_time_out_for_background).toLong()
        if (model.isOperationExpired.value == true) {
            model.checkOperationStartTimeCoroutine(expireMinutes)
        }
    }

    /** Back to the top of the tickets: the list of tickets on sale. */
    fun returnToTop() = finishWithTabZero()

    /**
     * For a normal acquisition, the caller receives RESULT_OK with tab 0. A deep-link launch has
     * no ticket screen behind it, so TicketActivity is started with the transaction type and tab
     * 0. Any other type just finishes.
     */
    fun finishWithTabZero() {
        when (transactionType) {
            TransactionType.TICKET_ACQUISITION -> {
                val intent = Intent()
                intent.putExtra("KEY_TAB_POSITION_FROM_ACQUISITION", 0)
                setResult(Activity.RESULT_OK, intent)
            }
            TransactionType.DEEPLINK_TICKET_ACQUISITION -> {
                val intent = Intent(this, TicketActivity::class.java)
                intent.putExtra("EXTRA_TRANSACTION_TYPE_TAG", transactionType)
                intent.putExtra("EXTRA_TAB_POSITION_TAG", 0)
                startActivity(intent)
            }
            else -> {
            }
        }
        finish()
    }

    /**
     * Same routing as finishWithTabZero, but it targets tab 1.
     */
    fun finishWithTabOne() {
        when (transactionType) {
            TransactionType.TICKET_ACQUISITION -> {
                val intent = Intent()
                intent.putExtra("KEY_TAB_POSITION_FROM_ACQUISITION", 1)
                setResult(Activity.RESULT_OK, intent)
            }
            TransactionType.DEEPLINK_TICKET_ACQUISITION -> {
                val intent = Intent(this, TicketActivity::class.java)
                intent.putExtra("EXTRA_TRANSACTION_TYPE_TAG", transactionType)
                intent.putExtra("EXTRA_TAB_POSITION_TAG", 1)
                startActivity(intent)
            }
            else -> {
            }
        }
        finish()
    }

    fun setupActionBar() {
        setToolbarTitle(R.string.ticket_acquisition_detail_title)
        // A deep-link launch shows the layout's own back button and hides the toolbar up arrow.
        // Every other launch uses the up arrow instead.
        if (transactionType == TransactionType.DEEPLINK_TICKET_ACQUISITION) {
            binding.backButton.visibility = View.VISIBLE
            binding.backButton.setOnClickListener(ClickRouter(23, this))
            supportActionBar?.apply {
                show()
                setDisplayHomeAsUpEnabled(false)
            }
        } else {
            supportActionBar?.apply {
                show()
                setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    fun hideAcquisitionFab() {
        binding.fab.visibility = View.GONE
    }

    fun setToolbarTitle(titleId: Int) {
        binding.titleLabel.text = getString(titleId)
    }

    fun showAcquisitionNumDialog(ticket: Ticket.Sale) {
        val currentNum: Long? =
            if (ticket.isFree) {
                1
            } else {
                viewModel.acquisitionNum.value
            }

        val currentNumThen =
            currentNum ?: run {
                Logger2.log("ここでcurrentNumがnullになることはない")
                throw IllegalStateException(
                    "チケットの購入入力画面でエラー。セット数変更のダイアログ表示時にviewModel.acquisitionNum.valueがnullでした。"
                )
            }

        val dialog = TicketAcquisitionDialog(this)
        dialog.ticketInfo = ticket
        dialog.quantity = currentNumThen
        // On a free ticket, confirming acquires at once with the loading dialog shown. On a paid
        // ticket, confirming only updates the stored quantity.
        dialog.onCountChanged = { value ->
            if (ticket.isFree) {
                loadingDialog.show()
                val model = viewModel
                model.acquireFreeTicketCoroutine(ticket, value)
            } else {
                viewModel.accumulateAcquisitionNum(ticket = ticket, targetValue = value)
            }
        }
        val appMaxNumber: Long = dialog.context.resources.getInteger(R.integer.ticket_one_time_max_set_count).toLong()
        val ticketInfo = dialog.ticketInfo
            ?: throw IllegalStateException(
                "チケット発行セット数のダイアログでエラー。Ticket.Saleがnullです。コードでちゃんと渡しているか確認してください。"
            )
        // The cap is the smaller of the ticket's user limit and the app-wide maximum. For example,
        // a user limit of 3 with an app max of 10 gives 3. A ticket with no userLimit leaves
        // maxNum null, which means no cap.
        dialog.maxNum =
            ticketInfo.userLimit?.let { userLimitNumber ->
                minOf(userLimitNumber.toLong(), appMaxNumber)
            }

        // One of four messages is chosen, by free or paid and by capped or uncapped, and the cap
        // value is inserted into the capped variants.
        dialog.binding.messageText.text =
            if (dialog.ticketInfo?.isFree == true) {
                dialog.maxNum?.let {
                    dialog.context.getString(R.string.ticket_acquisition_num_dialog_overview_free_ticket, it.toString())
                } ?: dialog.context.getString(R.string.ticket_acquisition_num_un_limit_dialog_overview_free_ticket)
            } else {
                dialog.maxNum?.let {
                    dialog.context.getString(R.string.ticket_acquisition_num_dialog_overview, it.toString())
                } ?: dialog.context.getString(R.string.ticket_acquisition_num_un_limit_dialog_overview)
            }

        dialog.binding.num.setText(dialog.quantity.toString())
        // Places the cursor after the prefilled quantity so that typing appends to it.
        dialog.binding.num.text?.let {
            dialog.binding.num.setSelection(it.length)
        }
        val positiveButtonTextId =
            if (dialog.ticketInfo?.isFree == true) {
                dialog.context.getString(R.string.ticket_acquisition_num_dialog_free_ticket_positive_button)
            } else {
                dialog.context.getString(R.string.dialog_ok)
            }

        val builder = AlertDialog.Builder(dialog.context).apply {
            setView(dialog.binding.root)
            setPositiveButton(positiveButtonTextId) { _, _ ->
                val text = dialog.binding.num.text?.toString().orEmpty()
                // Empty input resets the quantity to 1 and does not invoke onCountChanged.
                // Otherwise the typed value is clamped to maxNum: with a cap of 5, typing 8 passes
                // 5 on.
                if (text.isEmpty()) {
                    dialog.quantity = 1
                } else {
                    val num =
                        dialog.maxNum?.let { max ->
                            text.toLong()
                                .coerceAtMost(max)
                        } ?: text.toLong()
                    dialog.quantity = num
                    dialog.onCountChanged?.invoke(num)
                }
            }
            setNegativeButton(dialog.context.getString(R.string.dialog_cancel)) { _, _ ->
                dialog.binding.root.requestFocus()
            }
            // The dialog cannot be dismissed by back or an outside tap, so only its two buttons
            // close it.
            setCancelable(false)
        }

        val alertDialog = builder.create()

        // Each non-empty text change has its commas stripped and is parsed as a number, so "1,200"
        // becomes 1200 and unparseable text becomes 0. The result goes to CouponNumChangeListener
        // together with both dialog objects.
        FlowCombiner.subscribe(
            FilteredObservable(EditTextFlows.textChanges(dialog.binding.num)) { it.isNotEmpty() }
                .map { it.toString().replace(",", "").toLongOrNull() ?: 0L },
            CouponNumChangeListener(dialog, alertDialog)
        )
        // Requests that the soft keyboard be visible when the dialog window appears.
        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        alertDialog.show()
    }

    fun showConfirmDialog(ticket: Ticket.Sale) {
        val builder = ErrorDialog.ErrorDialogBuilder(this)
        builder.setMessageRes(R.string.ticket_acquisition_confirm_message)
        // Shows loading first, then starts acquisitionCoroutine only when the view model holds
        // both a selected sale and a quantity.
        builder.positiveAction = {
            loadingDialog.show()
            val model = viewModel
            val sale = model.selectedSale
            val quantity = model.acquisitionNum.value
            if (sale != null && quantity != null) {
                model.acquisitionCoroutine(ticket)
            }
        }
        // Adds a negative button next to the confirm action.
        builder.hasNegativeButton = true
        builder.show()
    }

    fun hideLoading() {
        // Dismisses the shared loading dialog; the navigation-event observer calls this.
        loadingDialog.dismiss()
    }
}
