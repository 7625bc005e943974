package jp.elrirel.wallet.presentation.view.account.modify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import jp.elrirel.toyamakankou.R
import app.databinding.ManualHeaderBinding as FragmentUserAccountModifyBinding
import app.listeners.CallbackDispatcher
import app.listeners.ViewClickListener
import app.listeners.ViewClickListener2
import app.listeners2.ViewClickHandler
import app.account.modify.HiltUserAccountModifyFragment

@AndroidEntryPoint
class UserAccountModifyFragment : HiltUserAccountModifyFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Shared with the host activity
    val viewModel by activityViewModels<UserAccountModifyViewModel>()

    /**
     * Assigned in onCreateView; any access before it, or through a view-free path, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUserAccountModifyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUserAccountModifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as UserAccountModifyActivity).setToolbarTitle(R.string.user_account_modify_title)
        binding.modifyEmailArea.setOnClickListener(ViewClickHandler(5, this))
        binding.modifyPasswordArea.setOnClickListener(ViewClickListener2(10, this))
        binding.modifyPhoneNumberArea.setOnClickListener(ViewClickListener(7, this))

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so a stale
        // binding is never written after onDestroyView; the phone number row shows only for a
        // user with a number.
        viewModel.account.observe(viewLifecycleOwner, CallbackDispatcher(5, this))
    }
}
