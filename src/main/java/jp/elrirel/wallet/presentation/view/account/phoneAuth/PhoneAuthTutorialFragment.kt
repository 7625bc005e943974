/*
 * Shows the first informational step of the flow. It switches the activity's toolbar to the close
 * button and sets the title. It then labels the action button according to transactionType, and a
 * tap moves on through action_next. Because it calls showCloseButton, leaving from this step goes
 * through the activity's close button instead of the up arrow.
 */
package jp.elrirel.wallet.presentation.view.account.phoneAuth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.databinding.ButtonTextBinding
import app.navigation.navigateWithEmptyArgs
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import phoneauth.TutorialFragmentBase

class PhoneAuthTutorialFragment : TutorialFragmentBase() {

    lateinit var binding: ButtonTextBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_phone_auth_tutorial, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mActivity = requireActivity() as PhoneAuthActivity
        mActivity.run {
            showCloseButton()
            setToolbarTitle(R.string.phone_auth_title)
        }
        // The help link opens the phone auth help page.
        binding.messageText.setOnClickListener(app.listeners.ViewClickListener2(15, this))

        val transactionType = mActivity.transactionType
        // Example: HOME gets the register label and MODIFY gets the modify label. LOGIN or any
        // other type gives null, which leaves the text defined in the layout.
        val actionText: Int? = when (transactionType) {
            TransactionType.PHONE_AUTH_FROM_HOME -> R.string.phone_auth_tutorial_btn_register
            TransactionType.PHONE_AUTH_FROM_MODIFY -> R.string.phone_auth_tutorial_btn_modify
            else -> null
        }

        binding.actionButton.apply {
            // Overwrites the button text only when a label was chosen.
            actionText?.also {
                text = getString(it)
            }

            // Navigates the same way for every transaction type, with empty arguments on each tap.
            setOnClickListener {
                findNavController().navigateWithEmptyArgs(R.id.action_next)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val defaultCode = 0
    }
}
