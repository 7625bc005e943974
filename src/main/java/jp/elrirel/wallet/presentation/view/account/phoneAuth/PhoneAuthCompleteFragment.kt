/*
 * Shows the final screen of the flow. It removes both ways out of the toolbar, the up arrow and
 * the activity's close button. It then chooses an icon based on the activity's transactionType and
 * wires the action button. It changes the toolbar directly rather than calling hideCloseButton,
 * because that method would turn the up arrow back on.
 */
package jp.elrirel.wallet.presentation.view.account.phoneAuth

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getDrawable
import androidx.databinding.DataBindingUtil
import app.databinding.ImageActionBinding
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import phoneauth.CompleteFragmentBase

class PhoneAuthCompleteFragment : CompleteFragmentBase() {

    lateinit var binding: ImageActionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_phone_auth_complete, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as PhoneAuthActivity).run {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            binding.btnClose.visibility = View.GONE
        }

        val transactionType = (requireActivity() as PhoneAuthActivity).transactionType
        when(transactionType){
            // HOME and MODIFY share one icon and LOGIN has another. Any other type keeps whatever
            // image the layout defines.
            TransactionType.PHONE_AUTH_FROM_HOME, TransactionType.PHONE_AUTH_FROM_MODIFY -> {
                binding.iconImage.setImageDrawable(getDrawable(requireContext(), R.drawable.pt_certification_03))
            }
            TransactionType.PHONE_AUTH_FROM_LOGIN -> {
                binding.iconImage.setImageDrawable(getDrawable(requireContext(),R.drawable.pt_certification2_02))
            }
            else -> {}
        }

        // The handler is given this fragment, not the activity.
        binding.actionButton.setOnClickListener(app.listeners2.ViewClickHandler(6, this))
    }

    companion object{
        const val DEFAULT_VALUE = 0
        const val defaultCode = 0
    }
}
