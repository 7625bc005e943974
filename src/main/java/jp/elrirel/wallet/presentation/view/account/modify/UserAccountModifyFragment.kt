package jp.elrirel.wallet.presentation.view.account.modify

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import jp.elrirel.toyamakankou.R
import jp.elrirel.toyamakankou.databinding.FragmentUserAccountModifyBinding
import jp.elrirel.wallet.presentation.view.account.email.EmailSettingActivity
import jp.elrirel.wallet.presentation.view.account.nickname.NicknameSettingActivity
import app.account.modify.HiltUserAccountModifyFragment

@AndroidEntryPoint
class UserAccountModifyFragment : HiltUserAccountModifyFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Shared with the host activity
    private val viewModel by activityViewModels<UserAccountModifyViewModel>()

    /**
     * Assigned in onCreateView; any access before it, or through a view-free path, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUserAccountModifyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUserAccountModifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as UserAccountModifyActivity).setToolbarTitle(R.string.user_account_modify_title)
        binding.nicknameButton.setOnClickListener {
            startActivity(Intent(requireContext(), NicknameSettingActivity::class.java))
        }

        binding.emailButton.setOnClickListener {
            startActivity(Intent(requireContext(), EmailSettingActivity::class.java))
        }

        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so a stale
        // binding is never written after onDestroyView.
        viewModel.account.observe(viewLifecycleOwner) {
            binding.nicknameText.text = it.nickname
            // The full name needs both parts; if either is null the placeholder is shown instead
            // of a half name.
            binding.nameText.text = if (it.firstName == null || it.lastName == null) {
                "名無し"
            } else {
                "${it.lastName} ${it.firstName}"
            }
            // Blank as well as null email counts as unset, so an all-whitespace address shows the
            // placeholder.
            binding.emailText.text = if (it.email.isNullOrBlank()) {
                "未設定"
            } else {
                "${it.email}"
            }
        }
    }
}
