/*
 * After registration, this screen shows the number from its navigation arguments. Its three clicks
 * (right button, left button and message) go to listeners built with integer codes and this
 * fragment. It holds no state beyond the binding.
 */
package jp.elrirel.wallet.presentation.view.account.phoneAuth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.databinding.TwoButtonBinding
import app.listeners.ViewClickListener
import app.listeners.ViewClickListener2
import app.listeners2.ViewClickHandler
import jp.elrirel.toyamakankou.R
import phoneauth.PhoneNumberRegisterCompleteFragmentArgs
import phoneauth.RegisterCompleteFragmentBase

/**
 * Shown after the number is registered: the user picks whether the call is made from this phone
 * or another one, or goes back to change the number.
 */
class PhoneNumberRegisterCompleteFragment : RegisterCompleteFragmentBase() {
    /**
     * Assigned in onCreateView and read in onViewCreated, which always runs after it.
     */
    lateinit var binding: TwoButtonBinding

    val args by navArgs<PhoneNumberRegisterCompleteFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_number_register_complete, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The number comes from the navigation arguments, not from the shared view model.
        binding.titleText.text = args.phoneNumber
        binding.rightButton.setOnClickListener(ViewClickListener(11, this))
        binding.leftButton.setOnClickListener(ViewClickHandler(8, this))
        binding.messageText.setOnClickListener(ViewClickListener2(17, this))
    }
}
