/*
 * Shows a wallet's balance detail screen: a title with the summed balance amount, a list of
 * balances that each hold a nested list of expiry rows, and two limit blocks driven by the view
 * model. The Wallet arrives as a serializable intent extra and is read lazily at its first use in
 * onCreate. onCreate wires the LiveData observers and then registers the view model as a lifecycle
 * observer, whose own onCreate starts the loading. BalanceItem builds a separate adapter of
 * ExpirationInfoItem rows for each balance, passing on the wallet's expireAt as a fallback date
 * and the list size so the last row can drop its divider.
 */
package jp.elrirel.wallet.presentation.view.home

import adapter.ItemAdapter
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.BalanceListBinding
import app.databinding.ChartSummaryBinding
import app.databinding.TitleRowBinding
import app.format.AmountFormatter
import item.BaseItem
import jp.elrirel.toyamakankou.R
import app.model.Coin as Coin2
import app.model.Point
import app.model.ExpirationInfo
import app.model.ScheduledItem
import app.model.Wallet
import org.threeten.bp.ZonedDateTime as DateTime
import org.threeten.bp.format.DateTimeFormatter as DateTimePattern
import android.view.View
import app.home.AvailableBalanceObserver
import app.home.BalanceAmountObserver
import app.home.HiltBaseActivity
import app.listeners.CallbackDispatcher
import app.listeners.ViewClickListener

/**
 * 利用残高詳細画面
 */
class BalanceDetailActivity : HiltBaseActivity() {
    /**
     * Read on first access. The cast requires the extra under "EXTRA_TAG" to be present and to be
     * a Wallet; otherwise it throws when onCreate first reads it.
     */
    private val walletExtra by lazy {
        intent.getSerializableExtra("EXTRA_TAG") as Wallet
    }
    private val viewModel by viewModels<BalanceDetailViewModel>()
    /**
     * Assigned at the start of onCreate; every view access below goes through it, so nothing may
     * touch it before then.
     */
    lateinit var binding: ChartSummaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_balance_detail
        )
        // The toolbar must be installed as the action bar first, or supportActionBar is null and
        // the up button is never enabled.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        // The total counts only the balances AmountFormatter.applyLimits keeps (the hide-id
        // resource), the same rule the list below filters by.
        val balances = walletExtra.balances
        // The total is summed as a Long. A null balance list leaves it at 0, and the title still
        // shows that zero. For example, kept amounts of 500 and 1200 give 1700, which is then
        // formatted.
        var totalSum = 0L
        if (balances != null) {
            for (item in AmountFormatter.applyLimits(this, balances)) {
                totalSum += item.amount
            }
        }
        val balance = AmountFormatter.format(totalSum)
        // trim() strips any leading or trailing blanks from the formatted amount before it is
        // placed into the string resource.
        binding.titleText.text = getString(R.string.balance_detail_balance_amount, balance.trim())

        // With a null balance list the whole list setup is skipped, and the list view keeps its
        // layout visibility.
        balances?.let { balanceList ->
            val hideIds = resources.getIntArray(R.array.balance_detail_hide_id)
            val adapter = ItemAdapter<BaseItem>().also {
                binding.listView.adapter = it
            }
            binding.listView.setHasFixedSize(true)
            binding.listView.isVisible = true
            // An empty hide array shows every balance. Otherwise filterNot drops each balance
            // whose id, converted to Int, appears in the array. For example, hide ids [3] with
            // balance ids 1 and 3 leaves only balance 1.
            if (hideIds.isEmpty()) {
                adapter.setItems(balanceList.map { BalanceItem(this, it, walletExtra.expireAt) })
            } else {
                val filteredBalanceList = balanceList.filterNot {
                    hideIds.contains(it.id.toInt())
                }
                adapter.setItems(filteredBalanceList.map {
                    BalanceItem(this, it, walletExtra.expireAt)
                })
            }
        }

        // The limit detail's icon opens the help page on user-defined limits.
        binding.iconView.setOnClickListener(ViewClickListener(23, this))
        viewModel.monthLimit.observe(this, BalanceAmountObserver(this, 0))
        viewModel.dayLimit.observe(this, AvailableBalanceObserver(this, 0))
        // first holds the available balance and second holds the amount of the usage-unit-2 limit.
        // Either can be null until its source has delivered a value.
        viewModel.combinedData.observe(this) {
            val balance: Long? = it.first
            val monthlyRemainingBalance: Long? = it.second
            // A null amount hides the block and its amount label but shows the message text with
            // its layout text. A non-null amount uses two overlapping tests: 300 shows only the
            // block with "300", -5 shows only the message, and 0 shows both the block and the
            // message.
            if (monthlyRemainingBalance == null) {
                binding.monthLayout.isVisible = false
                binding.monthLimitText.isVisible = true
                binding.tvLabelLimit1.isVisible = false
            } else {
                binding.monthLayout.isVisible =
                    monthlyRemainingBalance.isNotNegative()
                binding.monthLimitText.isVisible =
                    monthlyRemainingBalance <= 0
                binding.monthLimitText.text =
                    getString(R.string.selected_limit)
                binding.tvLabelLimit1.isVisible = true
                binding.tvLabelLimit1.text = AmountFormatter.format(monthlyRemainingBalance)
            }
            // This applies the same rule as the month block to the balance. For example, a balance
            // of 0 makes both dayLimitLayout and dayLimitText visible.
            if (balance == null) {
                binding.dayLimitLayout.isVisible = false
                binding.dayLimitText.isVisible = true
                binding.tvLabelLimit2.isVisible = false
            } else {
                binding.dayLimitLayout.isVisible =
                    balance.isNotNegative()
                binding.dayLimitText.isVisible =
                    balance <= 0
                binding.dayLimitText.text =
                    getString(R.string.selected_balance)
                binding.tvLabelLimit2.isVisible = true
                binding.tvLabelLimit2.text = AmountFormatter.format(balance)
            }
        }
        // The day's spent and remaining amounts, and the ring of them.
        viewModel.limitWithBalance.observe(this, CallbackDispatcher(20, this))
        viewModel.errorData.observe(this, BalanceAmountObserver(this, 1))
        viewModel.errorMessage.observe(this, AvailableBalanceObserver(this, 1))
        // Adding the observer makes the lifecycle dispatch the view model's onCreate, which starts
        // both requests.
        lifecycle.addObserver(viewModel)
    }

    /**
     * One row per balance. fallbackDate is the wallet's expireAt, handed down to each expiry row.
     */
    class BalanceItem(
        val context: Context,
        val balance: ScheduledItem,
        private val fallbackDate: DateTime?
    ) : BaseItem() {
        companion object {
            private val defaultValue = 0
        }
        override val layoutId = R.layout.row_balance_detail

        /**
         * The cast throws unless row_balance_detail inflates to BalanceListBinding.
         */
        override fun bind(binding: ViewDataBinding, position: Int) {
            binding as BalanceListBinding
            binding.nameText.text = balance.name
            binding.amountText.text = AmountFormatter.format(balance.amount)

            // A Coin skips its expiry list only when the boolean resource is false. Any other
            // balance kind, and any Coin when the resource is true, takes the else branch.
            if (balance is Coin2 &&
                !context.resources.getBoolean(R.bool.show_balance_detail_coin_expire_date)) {
                binding.arrow.isInvisible = true
                binding.expirationInfoList.isVisible = false
            } else {
                // A null items list leaves the nested list and the click listener unset for this
                // bind.
                balance.items?.let { expirationInfoList ->
                    val adapter = ItemAdapter<BaseItem>().also {
                        binding.expirationInfoList.adapter = it
                    }
                    binding.expirationInfoList.setHasFixedSize(true)

                    // Every expiry row gets the full list size, so each row can tell whether its
                    // position is the last one.
                    adapter.setItems(expirationInfoList.map { info ->
                        ExpirationInfoItem(
                            context,
                            info,
                            fallbackDate,
                            expirationInfoList.size
                        )
                    })

                    // A click on the balance row opens or closes its expiry list (and turns its arrow).
                    binding.expandButton.setOnClickListener(ViewClickListener(24, binding))
                }
            }
        }
    }

    class ExpirationInfoItem(
        val context: Context,
        private val expirationInfo: ExpirationInfo,
        private val fallbackDate: DateTime?,
        private val totalCount: Int
    ): BaseItem() {
        override val layoutId = R.layout.row_expiration_info

        override fun bind(binding: ViewDataBinding, position: Int) {
            binding as TitleRowBinding
            // A positive amount shows its own date, else the wallet's fallback date, else the
            // no-expiry text. An amount of 0 or below always shows the no-expiry text, whatever
            // dates exist.
            binding.valueText.text = if (expirationInfo.amount > 0) {
                context.getString(
                    R.string.balance_detail_limited,
                    expirationInfo.date?.format(DATE_FORMAT)
                        ?: fallbackDate?.format(DATE_FORMAT)
                        ?: context.getString(R.string.balance_detail_no_expired_at)
                )
            } else {
                context.getString(R.string.balance_detail_limited,
                    context.getString(R.string.balance_detail_no_expired_at))
            }

            binding.titleText.text = AmountFormatter.format(expirationInfo.amount)
            // Positions are zero-based, so with totalCount 3 only position 2 sets its divider
            // invisible.
            if (position + 1 == totalCount) {
                binding.borderLine.isInvisible = true
            }
        }
    }

    companion object {
        /**
         * This shared formatter gives a four-digit year, a two-digit month and a two-digit day,
         * separated by slashes. Both item classes use it.
         */
        private val DATE_FORMAT = DateTimePattern.ofPattern("yyyy/MM/dd")
    }
}

/** The held amount of a balance. */
private val ScheduledItem.amount: Long
    get() = when (this) {
        is Coin2 -> amount
        is Point -> amount
    }

/**
 * Zero counts as non-negative, which is why an amount of 0 keeps a limit block visible.
 */
private fun Long.isNotNegative() = this >= 0

// The limit blocks of the screen.
private val ChartSummaryBinding.monthLayout: View get() = root.findViewById<View>(R.id.month_layout)!!
/**
 * Each getter runs findViewById again on every access and asserts a non-null result, so these ids
 * must exist under the binding's root.
 */
private val ChartSummaryBinding.monthLimitText: android.widget.TextView get() = root.findViewById<android.widget.TextView>(R.id.month_limit_text)!!
private val ChartSummaryBinding.tvLabelLimit1: android.widget.TextView get() = root.findViewById<android.widget.TextView>(R.id.tv_label_limit1)!!
private val ChartSummaryBinding.dayLimitLayout: View get() = root.findViewById<View>(R.id.day_limit_layout)!!
private val ChartSummaryBinding.dayLimitText: android.widget.TextView get() = root.findViewById<android.widget.TextView>(R.id.day_limit_text)!!
private val ChartSummaryBinding.tvLabelLimit2: android.widget.TextView get() = root.findViewById<android.widget.TextView>(R.id.tv_label_limit2)!!

// The views of a balance row (CoinExpirationBinding) and of an expiry row (DateAmountBinding).
private val BalanceListBinding.nameText get() = emptyText
/**
 * Local aliases that map screen names onto the generated binding fields.
 */
private val BalanceListBinding.amountText get() = headerText
private val BalanceListBinding.arrow get() = icon
private val BalanceListBinding.expirationInfoList get() = recyclerView
/**
 * The alias is the row's root view, so a click anywhere on the balance row reaches the expand
 * listener.
 */
private val BalanceListBinding.expandButton get() = root
private val TitleRowBinding.borderLine get() = divider
