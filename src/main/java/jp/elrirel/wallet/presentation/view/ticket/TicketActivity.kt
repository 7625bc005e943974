/*
 * Hosts the ticket screen: a two-page pager of tickets on sale and held tickets, whose pages
 * change only through the linked tab bar. Callers open it with start, which puts the transaction
 * type and starting tab into the intent that onCreate and transactionType read back. Clicking a
 * ticket on sale launches the acquisition screen through a launcher registered at construction.
 * That launcher's result and the view model's errors are each handled by a TicketResultCallbacks
 * bound to this activity. The refresh helpers only show the loading dialog and reselect the held
 * tab.
 */
package jp.elrirel.wallet.presentation.view.ticket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.callback.DispatchCallback
import com.google.android.material.tabs.TabLayoutMediator
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as ResultContract
import app.databinding.TabFabBinding
import app.listeners.LoadingDialog
import app.dispatch.CallbackDispatcher
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import app.ticket.HiltTicketActivity
import app.ticket.HoldTicketFragment
import app.ticket.TicketAcquisitionTabFragment as SaleTicketFragment
import app.ticket.TicketResultCallbacks
import app.model.Ticket
import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionActivity

/**
 * チケット
 */
class TicketActivity : HiltTicketActivity() {

    companion object {
        /**
         * Position of the sale tab, also used as the fallback when the intent has no tab position
         * extra.
         */
        private const val DEFAULT_TAB = 0
        const val TAB_INDEX_DEFAULT = DEFAULT_TAB
        /**
         * Key for the transaction type, written by start and onTicketClicked and read by
         * transactionType.
         */
        private const val TRANSACTION_TYPE_TAG = "EXTRA_TRANSACTION_TYPE_TAG"
        private const val TAB_POSITION_TAG = "EXTRA_TAB_POSITION_TAG"

        /**
         * [TicketActivity] の起動
         */
        fun start(context: Context, type: TransactionType, tabPosition: Int) {
            val intent = Intent(context, TicketActivity::class.java)
            intent.putExtra(TRANSACTION_TYPE_TAG, type)
            intent.putExtra(TAB_POSITION_TAG, tabPosition)
            context.startActivity(intent)
        }
    }

    lateinit var binding: TabFabBinding
    @JvmField
    val viewModelLazy = viewModels<TicketViewModel>()
    private val viewModel: TicketViewModel by viewModelLazy
    @JvmField
    val loadingDialogLazy = lazy { LoadingDialog(this) }
    private val loadingDialog by loadingDialogLazy
    /**
     * Read on first access; the cast needs the intent to carry a type, as start puts one, and
     * throws when the extra is absent.
     */
    @JvmField val transactionType = lazy {
        intent.getSerializableExtra(TRANSACTION_TYPE_TAG) as TransactionType
    }
    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity reaches the STARTED state.
     */
    private val resultLauncher = registerForActivityResult(ResultContract(), TicketResultCallbacks(this))
    /** The acquisition screen's launcher, under the name the ticket rows' click reads. */
    @JvmField
    val ticketAcquisitionLauncher = resultLauncher
    /**
     * Launcher whose results go to a CallbackDispatcher built with this activity.
     */
    val buyTicketLauncher = registerForActivityResult(ResultContract(), CallbackDispatcher(24, this) as ActivityResultCallback<ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        binding.pager.apply {
            adapter = TicketPagerAdapter(this@TicketActivity)
            // Swiping is turned off, so pages change only when a tab is selected.
            isUserInputEnabled = false
        }
        // Links tab bar and pager; the DispatchCallback is the strategy that sets up each tab as
        // it is created.
        TabLayoutMediator(binding.tabLayout, binding.pager, DispatchCallback(13, this)).attach()

        // A position of 0 or 1 selects that tab; any other value selects nothing and the pager
        // stays on its first page.
        when (intent.getIntExtra(TAB_POSITION_TAG, DEFAULT_TAB)) {
            DEFAULT_TAB -> {
                binding.tabLayout.getTabAt(DEFAULT_TAB)?.select()
            }
            1 -> {
                selectSecondTab()
            }
        }

        // エラーハンドリング
        viewModel.errors.observe(this, TicketResultCallbacks(this))
        // Lets the view model receive this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    fun selectSecondTab() {
        // getTabAt returns null when there is no second tab, and then nothing is selected.
        binding.tabLayout.getTabAt(1)?.select()
    }

    fun showLoading() {
        // The dialog is built on first use, so creating the activity does not construct it.
        loadingDialog.show()
    }

    /** Opens the acquisition screen of a ticket on sale; its result refreshes the lists. */
    fun onTicketClicked(ticket: Ticket.SaleSummary) {
        val intent = Intent(this, TicketAcquisitionActivity::class.java)
        intent.putExtra("EXTRA_TICKET_ID", ticket.id)
        intent.putExtra(TRANSACTION_TYPE_TAG, TransactionType.TICKET_ACQUISITION)
        resultLauncher.launch(intent)
    }

    /** Covers the lists with the loading dialog while they are fetched again. */
    fun refreshTickets() = showLoading()

    /** Before the lists are fetched again after a ticket was used: the loading dialog covers them. */
    fun prepareRefresh() = refreshTickets()

    /** After the fetch was started: back on the held tickets, where the use was started. */
    fun refresh() = selectSecondTab()

    class TicketPagerAdapter(fa: androidx.fragment.app.FragmentActivity) : FragmentStateAdapter(fa) {

        // Must match the two tabs; position 0 gives the sale list and every other position the
        // held list.
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> SaleTicketFragment()
            else -> HoldTicketFragment()
        }
    }
}
