/*
 * Shows a simple list of past transactions for one transaction type. start puts the type in the
 * intent. onCreate reads it back, sets the overview text and border, and launches the loader that
 * matches the type with the view model. The view model's histories and summary live data are
 * observed before any loader starts, so the list and the error reach the screen through
 * onSetHistories and onSetError. HistoryItem renders each History as a four-label row.
 */
package jp.elrirel.wallet.presentation.view.history.simple

import app.format.AmountFormatter
import coroutines.CoroutineLauncher
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.FourLabelBinding
import app.databinding.ListToolbarBinding
import app.history.simple.AcquisitionTicketHistoryLoader
import app.history.simple.PaymentHistoryLoader
import app.history.simple.SimpleTransactionHistoryBaseActivity
import app.history.simple.TransferHistoryLoader
import app.history.simple.UtilityBillsHistoryLoader
import app.common.DispatchListener
import app.listeners.CallbackDispatcher
import app.listeners2.ViewClickHandler
import app.model.ApiErrorHandler
import com.xwray.groupie.databinding.BindableItem
import org.threeten.bp.format.DateTimeFormatter as PatternFormatter
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.common.TransactionType

class SimpleTransactionHistoryActivity : SimpleTransactionHistoryBaseActivity() {
    companion object Launcher {
        private const val EXTRA_HISTORY_TYPE_TAG = "EXTRA_HISTORY_TYPE_TAG"
        const val CLASS_INIT = 0

        /**
         * The TransactionType is stored as a Serializable extra. onCreate reads it back under the
         * same key.
         */
        fun start(context: Context, transactionType: TransactionType) {
            val intent = Intent(context, SimpleTransactionHistoryActivity::class.java)
            intent.putExtra(EXTRA_HISTORY_TYPE_TAG, transactionType)
            context.startActivity(intent)
        }
    }

    private val viewModel: SimpleTransactionHistoryViewModel by viewModels()
    lateinit var binding: ListToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_transaction_history)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.backButton.setOnClickListener(ViewClickHandler(21, this))


        // These observers are registered before a loader is launched, so values posted during the
        // load are not missed.
        viewModel.histories.observe(this, {
            onSetHistories(it)
        })
        viewModel.summary.observe(this, {
            onSetError(it)
        })

        // The view model is added as an observer of this activity's lifecycle, which requires it
        // to implement LifecycleObserver.
        lifecycle.addObserver(viewModel)


        // The cast to a non-null type throws if the activity was started without this extra, so it
        // must be started through start.
        val type = intent.getSerializableExtra(EXTRA_HISTORY_TYPE_TAG) as TransactionType
        when (type) {
            TransactionType.TRANSFER -> {
                binding.overview.text =
                    getString(R.string.simple_transaction_history_transfer_overview)
                CoroutineLauncher.launch(viewModel, null, TransferHistoryLoader(viewModel, null), 3)
            }

            TransactionType.TICKET_ACQUISITION -> {
                binding.overview.text =
                    getString(R.string.simple_transaction_history_ticket_overview)
                CoroutineLauncher.launch(viewModel, null, AcquisitionTicketHistoryLoader(viewModel, null), 3)
            }

            // Utility bills have no overview text, so both the overview and the border under it
            // are hidden.
            TransactionType.PAYMENT_ACT_UTILITY_BILLS -> {
                binding.overview.visibility = View.GONE
                binding.border.visibility = View.GONE
                CoroutineLauncher.launch(viewModel, null, UtilityBillsHistoryLoader(viewModel, null), 3)
            }

            else -> {

                // Every other type, including payment, shows the payment overview and uses the
                // payment loader.
                binding.overview.text =
                    getString(R.string.simple_transaction_history_payment_overview)
                CoroutineLauncher.launch(viewModel, null, PaymentHistoryLoader(viewModel, null), 3)
            }
        }
    }

    /** Shows the loaded histories (or the no-data label). */
    private fun onSetHistories(histories: List<History>) = DispatchListener(25, this).onChanged(histories)

    /** Shows the load error. */
    private fun onSetError(error: ApiErrorHandler) = CallbackDispatcher(19, this).onChanged(error)

    /**
     * One list row. The context is kept so the type label can be looked up as a string resource
     * when binding.
     */
    class HistoryItem(
        val context: Context,
        val history: History
    ) : BindableItem<ViewDataBinding>() {
        override fun getLayout(): Int = R.layout.row_simple_transaction_history

        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            val binding = viewBinding as FourLabelBinding
            // A null doneAt leaves the date label empty instead of failing.
            binding.labelC.text = history.doneAt?.format(DATE_FORMATTER) ?: ""
            binding.labelB.text = history.dealerName
            binding.labelA.text = AmountFormatter.format(history.amount)
            binding.labelD.text = History.typeLabel(context, history.type)
        }

        companion object {
            /**
             * Built once and shared by every row. The pattern needs both date and time fields, so
             * doneAt must carry a time of day. Month, day, hour, minute and second are zero-padded
             * to two digits, and HH uses the 24-hour clock, so 9:05:07 renders as 09:05:07.
             */
            private val DATE_FORMATTER =
                PatternFormatter.ofPattern("yyyy年MM月dd日 HH:mm:ss")
        }
    }
}
