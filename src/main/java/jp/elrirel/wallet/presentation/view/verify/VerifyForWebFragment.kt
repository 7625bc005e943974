/*
 * Second verification step: a checked agreement enables the start button, and a press goes to a
 * listener built with this fragment. The verify info and failures of the activity-scoped
 * VerifyViewModel are observed as single events by handlers built with this fragment. One loading
 * dialog is created lazily and can be reached under two names.
 */
package jp.elrirel.wallet.presentation.view.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.DialogButtonsBinding
import app.listeners.LoadingDialog
import app.listeners2.ActionCheckedListener
import app.observers.ClickDispatcher
import app.startup.ScreenEventDispatcher
import app.ticket.hold.FragmentResultHandler
import app.verify.VerifyForWebFragmentBase
import jp.elrirel.toyamakankou.R

/**
 * The web verification step: after the terms are agreed, the identification URL is read again and
 * opened outside the app.
 */
class VerifyForWebFragment : VerifyForWebFragmentBase() {
    lateinit var binding: DialogButtonsBinding

    @JvmField
    val viewModel: Lazy<VerifyViewModel> = activityViewModels()

    /**
     * Created on first use and only once; loadingDialogLazy below is this same Lazy, so both names
     * reach one dialog.
     */
    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(requireActivity()) }

    /** The same dialog under the name the URL observer reads. */
    @JvmField
    val loadingDialogLazy: Lazy<LoadingDialog> = loadingDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_for_web, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Brings the button into line with the checkbox's current state, because the listener
        // below only reacts to later changes.
        binding.accountLinkingStartButton.isEnabled = binding.checkAgree.isChecked
        binding.checkAgree.setOnCheckedChangeListener(ActionCheckedListener(4, this))
        binding.accountLinkingStartButton.setOnClickListener(ClickDispatcher(22, this))
        viewModel.value.verifyInfo.observe(viewLifecycleOwner, ScreenEventDispatcher(13, this))
        viewModel.value.failure.observe(viewLifecycleOwner, FragmentResultHandler(2, this))
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
