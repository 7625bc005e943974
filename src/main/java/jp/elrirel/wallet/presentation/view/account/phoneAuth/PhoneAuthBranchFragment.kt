/*
 * Acts as a router with no interaction of its own. It inflates a layout and then, in
 * onViewCreated, navigates straight to the first real step, chosen from the host activity's
 * transactionType. Login opens the call step, with a phoneNumber argument and isSamePhone set to
 * false. Modify opens registration. Home reads a User from the activity's intent and picks a step
 * from that user's phone number and verification flag. Any other type navigates nowhere and leaves
 * this fragment on screen.
 */
package jp.elrirel.wallet.presentation.view.account.phoneAuth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.databinding.RootLayoutBinding
import app.navigation.navigateWithEmptyArgs
import jp.elrirel.toyamakankou.R
import app.model.User
import jp.elrirel.wallet.presentation.common.TransactionType
import phoneauth.BranchFragmentBase

class PhoneAuthBranchFragment : BranchFragmentBase() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<RootLayoutBinding>(inflater, R.layout.fragment_phone_auth_branch, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires the host to be a PhoneAuthActivity, or the cast throws.
        val transactionType = (requireActivity() as PhoneAuthActivity).transactionType
        when(transactionType){
            TransactionType.PHONE_AUTH_FROM_LOGIN -> {
                val bundle = Bundle().apply {
                    putString("phoneNumber", "")
                    putBoolean("isSamePhone", false)
                }
                findNavController().navigate(R.id.action_to_call, bundle)
            }
            TransactionType.PHONE_AUTH_FROM_MODIFY -> {
                findNavController().navigateWithEmptyArgs(R.id.action_to_register)
            }
            TransactionType.PHONE_AUTH_FROM_HOME -> {
                // For this type, the launching intent must also carry a User under EXTRA_USER_TAG.
                val user = requireActivity().intent.getSerializableExtra("EXTRA_USER_TAG") as User
                // Example: a number present with isPhoneVerified false leads to register_complete
                // with that number. A number present with the flag true leads to register. A null
                // phoneNumber leads to register through the run branch.
                user.phoneNumber?.also {
                    if (!user.isPhoneVerified) {
                        val bundle = Bundle().apply {
                            // The number's own value must be non-null here, or !! throws.
                            putString("phoneNumber", it.number!!)
                        }
                        findNavController().navigate(R.id.action_to_register_complete, bundle)
                    } else {
                        findNavController().navigateWithEmptyArgs(R.id.action_to_register)
                    }
                } ?: run {
                    findNavController().navigateWithEmptyArgs(R.id.action_to_register)
                }
            }
            else -> {}
        }
    }
}
