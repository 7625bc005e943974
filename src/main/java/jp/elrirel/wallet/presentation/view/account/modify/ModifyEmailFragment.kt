/*
 * Shows the email edit form inside UserAccountModifyActivity and shares that activity's
 * UserAccountModifyViewModel through activityViewModels. Once the view exists, it sets the toolbar
 * title and hands account and saving updates to binder and observer objects. showError displays a
 * field error and returns focus to the email input.
 */
package jp.elrirel.wallet.presentation.view.account.modify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.account.modify.EmailInputBinder
import app.account.modify.EmailValidationObserver
import app.account.modify.HiltModifyEmailFragment
import app.databinding.InputFieldBinding
import disposable.DisposableBag
import dagger.hilt.android.AndroidEntryPoint
import jp.elrirel.toyamakankou.R

@AndroidEntryPoint
class ModifyEmailFragment : HiltModifyEmailFragment() {
    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: InputFieldBinding

    val viewModel: UserAccountModifyViewModel by activityViewModels()
    @JvmField
    val disposables = DisposableBag(0)
    /**
     * Exposed as a Lazy so the property below can delegate to it. First access throws if the host
     * is not UserAccountModifyActivity.
     */
    @JvmField
    val parentActivity = lazy {
        requireActivity() as UserAccountModifyActivity
    }
    private val accountModifyActivity: UserAccountModifyActivity by parentActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            InputFieldBinding.inflate(inflater, container, false).also {
                binding = it
            }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The bag is tied to the view, not the fragment, so a view recreated from the back stack
        // starts with nothing pending.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        accountModifyActivity.setToolbarTitle(R.string.user_account_modify_email_title)
        // viewLifecycleOwner drops these observers when the view is destroyed, so recreating the
        // view does not stack duplicates.
        viewModel.account.observe(viewLifecycleOwner, EmailInputBinder(this))
        viewModel.saving.observe(viewLifecycleOwner, EmailValidationObserver(this))
    }

    fun showError(message: Int) {
        // The error goes on the layout, not the text field, so the message appears under the input
        // the user must edit.
        binding.inputLayoutEmail.error = getString(message)
        binding.editEmail.requestFocus()
    }
}
