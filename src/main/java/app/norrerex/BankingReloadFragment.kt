/*
 * Shows the bank reload confirmation: the amount from the shared view model, the coin and point
 * balances from the fragment arguments, and their total. onAttach keeps the host activity,
 * onCreateView inflates the layout, and onViewCreated fills the text and hands clicks and LiveData
 * changes to handler objects that each receive this fragment. The arguments and the loading dialog
 * are built lazily on first read. The dialog needs the host activity, so it must not be read
 * before onAttach has assigned it.
 */
package app.norrerex

import app.format.AmountFormatter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ReloadConfirmBinding as FragmentBankingReloadConfirmBinding
import app.model.Coin as Coin2
import app.model.Point
import app.listeners.LoadingDialog
import app.handlers.ClickRouter
import app.observers.ClickDispatcher
import app.merchant.search.ScreenClickListener
import app.dispatch.CallbackDispatcher
import app.merchant.search.MultiObserver
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadActivity
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadViewModel

class BankingReloadFragment : WrappedContextFragmentA() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: FragmentBankingReloadConfirmBinding
    internal lateinit var activity: BankingReloadActivity
    /**
     * Scoped to the host activity, so this fragment shares the same view model instance with it.
     */
    internal val viewModel: BankingReloadViewModel by activityViewModels()

    @JvmField
    val balanceArgs: Lazy<BankingReloadActivity.BalanceWithConfirm> = lazy {
        // requireArguments throws when no bundle is set, and the cast fails if EXTRA_TAG holds
        // another type.
        requireArguments().getSerializable("EXTRA_TAG") as BankingReloadActivity.BalanceWithConfirm
    }

    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = lazy {
        LoadingDialog(activity)
    }
    /**
     * Delegates to loadingDialog, so the first read of navigator creates the dialog.
     */
    internal val navigator by loadingDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val host = getActivity()
        // Any other host leaves activity unassigned and calls onDetach directly, so later reads of
        // activity throw.
        if (host is BankingReloadActivity) {
            this.activity = host
        } else {
            onDetach()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBankingReloadConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The text is the formatted pointsAmount directly followed by the yen string, with no
            // space between them.
            amountText.text = "${AmountFormatter.format(viewModel.pointsAmount)}${getString(R.string.yen)}"
            with(balanceArgs.value.balance) {
                // Only the first Coin entry fills the balance row; without one, the row keeps its
                // layout text.
                firstOrNull { it is Coin2 }?.let { coin2 ->
                    reloadInfoArea.balanceLabel.text =
                        getString(R.string.reload_balance_label, coin2.name)
                    reloadInfoArea.balanceValue.text = AmountFormatter.format(coin2.heldAmount)
                }

                firstOrNull { it is Point }?.let { point ->
                    reloadInfoArea.pointArea.visibility = View.VISIBLE
                    reloadInfoArea.pointLabel.text =
                        getString(R.string.reload_balance_label, point.name)
                    reloadInfoArea.pointValue.text = AmountFormatter.format(point.heldAmount)
                    reloadInfoArea.pointDescription.apply {
                        (point as Point).description?.let {
                            visibility = View.VISIBLE
                            text = it
                        }
                    }
                }

                // Total sums heldAmount over every balance entry, not just the two shown rows; an
                // empty list gives 0.
                reloadInfoArea.totalValue.text = AmountFormatter.format(sumOf { it.heldAmount })
            }
            AmountFormatter.highlight(backToLoginInfoInput)
            backToLoginInfoInput.setOnClickListener(ClickRouter(12, this@BankingReloadFragment))
            AmountFormatter.highlight(backToInputReload)
            backToInputReload.setOnClickListener(ClickDispatcher(5, this@BankingReloadFragment))
            confirmButton.setOnClickListener(ScreenClickListener(15, this@BankingReloadFragment))
            // Observing with viewLifecycleOwner stops updates once the view is destroyed.
            viewModel.errorFlag.observe(
                viewLifecycleOwner,
                CallbackDispatcher(15, this@BankingReloadFragment)
            )
            viewModel.error.observe(
                viewLifecycleOwner,
                MultiObserver(27, this@BankingReloadFragment)
            )
        }
    }
}
