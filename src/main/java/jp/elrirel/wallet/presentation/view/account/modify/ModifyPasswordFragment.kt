/*
 * Shows the password change form inside UserAccountModifyActivity, using the activity-scoped
 * UserAccountModifyViewModel. Once the view exists, it retitles the toolbar and passes account and
 * saved updates to handler objects. Each of the three show*Error methods marks one field and moves
 * focus to it.
 */
package jp.elrirel.wallet.presentation.view.account.modify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.account.modify.HiltModifyPasswordFragment
import app.account.modify.PasswordBinder
import app.account.modify.PasswordCheckHandler
import app.databinding.PasswordFormBinding
import disposable.DisposableBag
import dagger.hilt.android.AndroidEntryPoint
import jp.elrirel.toyamakankou.R

@AndroidEntryPoint
class ModifyPasswordFragment : HiltModifyPasswordFragment() {
    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: PasswordFormBinding

    val viewModel: UserAccountModifyViewModel by activityViewModels()
    @JvmField
    val disposables = DisposableBag(0)
    /**
     * Cast on first access, which must come after the fragment is attached. A different host
     * activity makes it throw.
     */
    private val accountModifyActivity: UserAccountModifyActivity by lazy {
        requireActivity() as UserAccountModifyActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            PasswordFormBinding.inflate(inflater, container, false).also {
                // Reassigned on each onCreateView, so after a view is recreated the binding refers
                // to the current view.
                binding = it
            }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears work bound to the destroyed view so that none of it outlives the binding it
        // touches.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        accountModifyActivity.setToolbarTitle(R.string.user_account_modify_password_title)
        // Both observers end with the view lifecycle, so returning to this fragment does not
        // register them twice.
        viewModel.account.observe(viewLifecycleOwner, PasswordBinder(this, 0))
        viewModel.saved.observe(viewLifecycleOwner, PasswordCheckHandler(this, 0))
    }

    /**
     * Each error goes to its own layout and the focus moves to the matching field.
     */
    fun showNewPasswordError(message: Int) {
        // The new password maps to nameLayout, the confirmation to codeLayout and the current
        // password to emailLayout. Keep these pairs in step with the layout.
        binding.nameLayout.error = getString(message)
        binding.editPasswordNew.requestFocus()
    }

    fun showConfirmPasswordError(message: Int) {
        binding.codeLayout.error = getString(message)
        binding.editPasswordNewConfirm.requestFocus()
    }

    fun showCurrentPasswordError(message: Int) {
        binding.emailLayout.error = getString(message)
        binding.editPassword.requestFocus()
    }
}
