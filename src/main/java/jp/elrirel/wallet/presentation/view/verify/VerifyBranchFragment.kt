/*
 * Picks the first step of verification. Observers for the verify info and the banking maintenance
 * state of the activity-scoped VerifyViewModel are registered before the maintenance load is
 * started. Both results go to handlers built with this fragment. handleNoUrl moves straight on to
 * the application form.
 */
package jp.elrirel.wallet.presentation.view.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.SimpleLayoutBinding
import app.navigation.navigateWithEmptyArgs
import app.startup.ScreenEventDispatcher
import app.ticket.hold.FragmentResultHandler
import app.verify.VerifyBranchFragmentBase
import jp.elrirel.toyamakankou.R

/**
 * First screen of the verify flow: reads the identification URL and goes on to the web step, or to
 * the application form when there is none.
 */
class VerifyBranchFragment : VerifyBranchFragmentBase() {
    lateinit var binding: SimpleLayoutBinding

    val viewModel by activityViewModels<VerifyViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_branch, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.verifyInfo.observe(viewLifecycleOwner, FragmentResultHandler(3, this))
        // Maintenance first; without it the verify info is read next.
        viewModel.bankingMaintenance.observe(viewLifecycleOwner, ScreenEventDispatcher(11, this))
        viewModel.loadMaintenance()
    }

    /** Without a URL there is no web step, so the application form follows. */
    fun handleNoUrl() {
        // findNavController throws unless this fragment sits in a navigation host, so this needs
        // the verify navigation graph.
        findNavController().navigateWithEmptyArgs(R.id.action_to_apply_input)
    }
}
