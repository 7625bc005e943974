/*
 * Drives the bank reload amount entry screen. On attach it takes the host BankingReloadActivity
 * and its wallet. Once the view exists it wires the next and extra buttons, rewrites the price
 * field from each value mapped from the edit text, lists coins with id 1, and observes the view
 * model's LiveData. defaultAmount is read lazily from an integer resource and acts as the shared
 * unit: small entries are multiplied by it, validateInput requires multiples of it, and
 * setCursorBeforeUnit uses its digit count. onAttach must assign activity and myWallet before
 * onViewCreated runs, since both are lateinit.
 */
package app.norrerex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.util.enable
import formatting.formatAmount
import app.format.AmountFormatter
import app.databinding.EditButtonsBinding
import app.databinding.RadioOptionBinding2
import app.model.Coin as Coin2
import app.model.Wallet as Wallet2
import app.adapter.ItemAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.databinding.BindableItem as BindingItem
import app.merchant.search.MultiObserver
import app.rx.FilteredObservable
import app.listeners.EditTextObservable
import app.listeners.LoadingDialog
import app.handlers.ClickRouter
import app.dialog.ErrorDialog
import app.dialog.ValidationMapper
import app.function.UnaryFunction
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadViewModel
import subscriptions.FlowCombiner

class BankingReloadFragment2: WrappedContextFragmentB() {
    lateinit var binding: EditButtonsBinding
    internal lateinit var activity: BankingReloadActivity
    lateinit var myWallet: Wallet2

    val viewModel: BankingReloadViewModel by activityViewModels()
    /**
     * Resolved through activity on first use, so it may only be read after onAttach has assigned
     * activity.
     */
    private val defaultAmount: Long by lazy {
        activity.resources.getInteger(R.integer.reload_default_amount).toLong()
    }
    val coinFactory: LoadingDialog by lazy {
        LoadingDialog(activity)
    }
    /**
     * Alias for coinFactory; both names return the same lazily created dialog.
     */
    val loadingDialog: LoadingDialog get() = coinFactory
    /**
     * Entries in this range are treated as a number of units, not as an amount.
     */
    private val coinCountRange = 1..9

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val name = getActivity()
        val reloadActivity = if (name is BankingReloadActivity) name else null
        if (reloadActivity != null) {
            activity = reloadActivity
            // The wallet is read once here, and onViewCreated builds its coin list from this
            // value.
            myWallet = reloadActivity.walletLazy.value
        } else {
            // Host is not a BankingReloadActivity
            onDetach()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.inputNextBtn.setOnClickListener(ReloadClickListener(this, 0))
        binding.extraButton.setOnClickListener(ClickRouter(13, this))

        @Suppress("UNCHECKED_CAST")
        FlowCombiner.subscribe(FilteredObservable(EditTextObservable(binding.editPrice), ValidationMapper(7) as UnaryFunction<Any?, Long>)) {
            // For example, with a unit of 1000, an entry of 3 becomes the formatted 3000 and
            // enables next. An entry of 500, or 0, clears the field and disables next. An entry of
            // 2500 is reformatted and enabled here, leaving validateInput to reject it.
            if (it in coinCountRange) {
                binding.editPrice.setText((defaultAmount * it).formatAmount())
                // This runs after setText, because setText would move the cursor again.
                setCursorBeforeUnit(this)
                binding.inputNextBtn.enable()
            } else if (it < defaultAmount) {
                binding.editPrice.setText("")
                binding.inputNextBtn.isEnabled = false
            } else {
                binding.editPrice.setText(it.formatAmount())
                setCursorBeforeUnit(this)
                binding.inputNextBtn.enable()
            }
        }

        // Keeps only Coin balances whose id is 1; a null balances list gives an empty list, so no
        // rows are shown.
        val coinBalances = myWallet.balances?.filterIsInstance<Coin2>()?.filter { it.id == 1L }
            ?: ArrayList<Coin2>()
        val adapter = ItemAdapter<GroupieViewHolder>()
        binding.recyclerView.adapter = adapter
        adapter.update(coinBalances.map { CoinRateItem(requireContext(), it) })

        // The points balance is set only when a coin with id 1 exists.
        coinBalances.firstOrNull()?.let { viewModel.pointsBalance = it.id }
        binding.editPrice.setText("${viewModel.pointsAmount}")
        // Each observer is bound to viewLifecycleOwner, so it is detached when the fragment's view
        // is destroyed.
        viewModel.reloadResult.observe(viewLifecycleOwner, BankingReloadObserver(this, 0))
        viewModel.transaction.observe(viewLifecycleOwner, ReloadDialogObserver(this, 0))
        viewModel.wallets.observe(viewLifecycleOwner, MultiObserver(28, this))
        viewModel.balances.observe(viewLifecycleOwner, BankingReloadObserver(this, 1))
        viewModel.error.observe(viewLifecycleOwner, ReloadDialogObserver(this, 1))
    }

    fun hideKeyboard() {
        view?.run {
            // If no InputMethodManager is returned, focus is also left in place.
            ContextCompat.getSystemService(activity, InputMethodManager::class.java)?.let {
                it.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                clearFocus()
            }
        }
    }

    /**
     * Parses the formatted field text back to a number and accepts it only when it is an exact
     * multiple of defaultAmount. With a unit of 1000, 3000 passes, while 2500 leaves a remainder
     * of 500 and shows an error naming the unit. An amount of 0 has a remainder of 0 and passes.
     */
    fun `validateInput`(): Boolean {
        val amount = AmountFormatter.parseAmount(binding.editPrice.text.toString())
        return if (amount % defaultAmount == 0L) true else ErrorDialog.ErrorDialogBuilder(activity).run {
            setFormattedMessage(R.string.error_reload_unit_input, defaultAmount.formatAmount())
            show2()
            false
        }
    }

    /**
     * Binds a single coin balance to a radio row that is always checked, pairing defaultAmount
     * with the coin's name.
     */
    inner class CoinRateItem(private val context: Context, private val balance: Coin2) : BindingItem<ViewDataBinding>() {
        override fun getLayout(): Int = R.layout.row_input_reload_coin

        override fun bind(binding: ViewDataBinding, position: Int) {
            with(binding as RadioOptionBinding2) {
                optionRadio.isChecked = true
                // balance.count is passed as a string resource id to get the coin name.
                val coinName = context.getString(balance.count)
                subtitleText.text = balance.name
                amountText.text = context.getString(R.string.reload_coin_rate, defaultAmount.formatAmount(), coinName)
                titleText.text = context.getString(R.string.reload_available_coin, balance.heldAmount.formatAmount(), coinName)
            }
        }
    }

    // Static functions in companion object
    companion object {
        const val DEFAULT_OFFSET: Int = 0

        /**
         * Places the cursor before the trailing characters, counted as the digit length of
         * defaultAmount. For example, a 7-character text with a 4-digit unit puts the cursor at 3.
         * A text of 4 or fewer characters leaves the selection unchanged.
         */
        fun setCursorBeforeUnit(fragment: BankingReloadFragment2) {
            val offset = fragment.defaultAmount.toString().length
            fragment.binding.editPrice.text?.let {
                val pos = it.length - offset
                if (pos > DEFAULT_OFFSET) {
                    fragment.binding.editPrice.setSelection(pos)
                }
            }
        }
    }
}
