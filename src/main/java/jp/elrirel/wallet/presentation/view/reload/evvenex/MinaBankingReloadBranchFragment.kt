/*
 * Inflates the branch layout, attaches four observers to the shared view model, and then starts
 * the account check. The valid and navigation LiveData share one observer class told apart by an
 * index, while the result and error LiveData go to dispatcher classes. The check runs in the view
 * model's scope, and its outcome reaches this screen only through those observers.
 */
package jp.elrirel.wallet.presentation.view.reload.evvenex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.RootLayoutBinding2
import app.evvenex.BaseBranchFragment
import app.evvenex.BranchFragmentObserver
import app.evvenex.validateAccount
import app.observers.ObserverDispatcher
import app.ui.callback.DispatchCallback
import jp.elrirel.toyamakankou.R
import kotlinx.coroutines.launch

/**
 * First step: checks the registered account and the maintenance time, then moves on to the input
 * step once the account info has loaded.
 */
class MinaBankingReloadBranchFragment : BaseBranchFragment() {

    companion object {
        const val CLASS_ID = 0
        const val REQUEST_TAG = 0
    }

    @JvmField
    var binding: RootLayoutBinding2? = null

    val viewModel: MinaBankingReloadViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: RootLayoutBinding2 =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mina_banking_reload_branch, container, false)
        // Assigned through a local so the non-null binding can be returned without a null check on
        // the nullable field.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two observers of the same class with indexes 0 and 1; each is bound to the view
        // lifecycle so it is not doubled when the view is recreated.
        viewModel.valid.observe(viewLifecycleOwner, BranchFragmentObserver(this, 0))
        viewModel.navigation.observe(viewLifecycleOwner, BranchFragmentObserver(this, 1))
        viewModel.result.observe(viewLifecycleOwner, DispatchCallback(2, this))
        viewModel.error.observe(viewLifecycleOwner, ObserverDispatcher(21, this))

        // Runs in the view model's scope, so the check is not cancelled when this view goes away.
        // It is started again every time the view is created.
        viewModel.launch {
            viewModel.validateAccount()
        }
    }
}
