package jp.elrirel.wallet.presentation.view.account.modify

import ad.a_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.account.modify.EmailInputBinder
import app.account.modify.EmailValidationObserver
import app.account.modify.HiltModifyEmailFragment
import app.databinding.InputFieldBinding
import b7.i_2
import dagger.hilt.android.AndroidEntryPoint
import jp.elrirel.toyamakankou.R

@AndroidEntryPoint
class ModifyEmailFragment : HiltModifyEmailFragment() {
    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        const val DEFAULT_CODE = 0
    }

    private lateinit var binding: InputFieldBinding

    /**
     * Shared with the host activity, so the email entered here is saved by the same view model the
     * activity observes.
     */
    private val viewModel: UserAccountModifyViewModel by activityViewModels()
    private val disposables = a_2(0)
    /**
     * Casting fails if this fragment is hosted by any other activity.
     */
    private val accountModifyActivity: UserAccountModifyActivity by lazy {
        requireActivity() as UserAccountModifyActivity
    }

    /**
     * The binding is assigned here and so is only valid between view creation and destruction.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            InputFieldBinding.inflate(inflater, container, false).also {
                binding = it
            }.root

    override fun J() {
        super.J()
        // Pending disposables are cleared here so their work does not outlive the fragment.
        disposables.c()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        accountModifyActivity.setToolbarTitle(R.string.user_account_modify_email_title)
        // Observers use viewLifecycleOwner so they detach when the view is destroyed while the
        // fragment is kept.
        viewModel.account.observe(viewLifecycleOwner, EmailInputBinder(this))
        viewModel.saving.observe(viewLifecycleOwner, EmailValidationObserver(this))
    }

    fun showEmailError(message: Int) {
        binding.emailLayout.error = u(message)
        i_2.w(binding.editEmail)
    }
}
