/*
 * Wires the cancel and confirm buttons to two listener classes that share the id 18. It routes the
 * view model's error, event, amount and navigation LiveData to two observer classes told apart by
 * index. The balances shown here come from the list that the activity builds out of the confirm
 * details.
 */
package jp.elrirel.wallet.presentation.view.reload.evvenex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.RefundDetailBinding
import app.evvenex.BaseConfirmFragment
import app.evvenex.ConfirmFragmentAmountObserver
import app.evvenex.ConfirmFragmentObserver
import app.handlers.ClickRouter
import app.listeners.LoadingDialog
import app.merchant.search.ScreenClickListener
import app.observers.ObserverDispatcher
import jp.elrirel.toyamakankou.R

/**
 * Confirm step: shows the account and amount, and reloads after the user agrees in a dialog.
 */
class MinaBankingReloadConfirmFragment : BaseConfirmFragment() {

    companion object {
        const val CLASS_ID = 0
        const val CLASS_INIT = 0
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: RefundDetailBinding

    val viewModel: MinaBankingReloadViewModel by activityViewModels()

    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(requireActivity()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mina_banking_reload_confirm, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, so whatever the base class does on view creation happens before these
        // listeners and observers are added.
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener(ScreenClickListener(18, this))
        binding.confirmButton.setOnClickListener(ClickRouter(18, this))

        // Every observer uses viewLifecycleOwner, so returning to this step does not add a second
        // set to the shared view model's LiveData.
        viewModel.error.observe(viewLifecycleOwner, ConfirmFragmentObserver(this, 0))
        viewModel.event.observe(viewLifecycleOwner, ConfirmFragmentObserver(this, 1))
        viewModel.amount.observe(viewLifecycleOwner, ConfirmFragmentAmountObserver(this, 0))
        viewModel.navigation.observe(viewLifecycleOwner, ConfirmFragmentAmountObserver(this, 1))
        // The wallet's coin and point balances and their total.
        viewModel.balances.observe(viewLifecycleOwner, ObserverDispatcher(22, this))
    }
}
