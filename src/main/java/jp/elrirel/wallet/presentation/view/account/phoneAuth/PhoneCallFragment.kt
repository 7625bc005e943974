/*
 * Under a loading dialog, the call step asks the shared PhoneAuthViewModel for the number to call.
 * It then reacts through observers on four of the view model's LiveData values: the number found,
 * errors, the verification result and the login result. The click listeners and observers are each
 * built with an integer code and this fragment. dialPhoneNumber and hangUp are the fragment's
 * calls out to the telephone system.
 */
package jp.elrirel.wallet.presentation.view.account.phoneAuth

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.common.DispatchListener
import app.databinding.SummaryBinding
import app.listeners.LoadingDialog
import app.listeners.TaggedCallback
import app.listeners.ViewClickListener2
import app.listeners2.ViewClickHandler
import app.repository.PhonePermission
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import kotlinx.coroutines.launch
import permissions.dispatcher.PermissionUtils
import phoneauth.CallFragmentBase
import phoneauth.FindToCallPhoneNumberAction
import phoneauth.PhoneCallFragmentArgs
import phoneauth.PhoneCallObserver

/**
 * The call step of phone authentication: shows the number to call, dials it, and on confirm asks
 * the server whether the call arrived.
 */
class PhoneCallFragment : CallFragmentBase() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SummaryBinding

    val navArgs by navArgs<PhoneCallFragmentArgs>()

    /** The flow-wide view model of PhoneAuthActivity. */
    val sharedViewModel by activityViewModels<PhoneAuthViewModel>()

    /**
     * Created on first use, which must come after the fragment is attached, because
     * requireActivity throws before that.
     */
    val loadingDialog by lazy { LoadingDialog(requireActivity()) }

    /**
     * Both getters return the same activity-scoped instance.
     */
    fun getViewModel(): PhoneAuthViewModel = sharedViewModel

    fun getPhoneAuthViewModel(): PhoneAuthViewModel = sharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_call, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A number registered just before is shown above the call step.
        binding.dateText.text = navArgs.phoneNumber
        // An empty number hides the whole group, not just its text.
        binding.contentGroup.visibility = if (navArgs.phoneNumber.isNotEmpty()) View.VISIBLE else View.GONE
        // The call button starts hidden and confirm starts disabled; they stay that way until an
        // observer changes them.
        binding.callButton.visibility = View.GONE
        binding.confirmButton.isEnabled = false
        binding.confirmButton.setOnClickListener(ViewClickListener2(16, this))
        binding.noteText.setOnClickListener(ViewClickHandler(7, this))

        sharedViewModel.findToCallResult.observe(viewLifecycleOwner, PhoneCallObserver(this, 0))
        sharedViewModel.errorMessage.observe(viewLifecycleOwner, PhoneCallObserver(this, 1))
        sharedViewModel.verifyResult.observe(viewLifecycleOwner, TaggedCallback(8, this))
        sharedViewModel.loginResult.observe(viewLifecycleOwner, DispatchListener(10, this))

        // Shown before the lookup is launched; hangUp is one place that dismisses it.
        loadingDialog.show()
        val viewModel = sharedViewModel
        viewModel.launch { FindToCallPhoneNumberAction(navArgs.isSamePhone, viewModel) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the phone permission request is handled here; all other request codes are ignored.
        if (requestCode == PhonePermission.REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PhonePermission.pendingCallback?.showErrorMessage()
            }
            // Cleared for any outcome so a finished request never reuses a stale callback.
            PhonePermission.pendingCallback = null
        }
    }

    fun dialPhoneNumber(phoneNumber: String) {
        // ACTION_CALL places the call without a dialer confirmation and needs the CALL_PHONE
        // permission; without that permission startActivity throws SecurityException.
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
    }

    /** Ends the call still connected after a failed verification, where the system allows it. */
    fun hangUp() {
        loadingDialog.dismiss()
        // TelecomManager.endCall exists from API 28 and requires ANSWER_PHONE_CALLS. If either is
        // missing, the call stays connected and only the loading dialog is closed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ANSWER_PHONE_CALLS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            requireContext().getSystemService(TelecomManager::class.java)?.endCall()
        }
    }

    /** Maps the flow's transaction type to the branch the verification result takes. */
    object WhenMappings {
        /**
         * Every type except PHONE_AUTH_FROM_LOGIN stays 0, so only that type reaches branch 3.
         */
        @JvmField
        val `$SwitchMap$jp$elrirel$wallet$presentation$common$TransactionType` =
            IntArray(TransactionType.values().size).also {
                it[TransactionType.PHONE_AUTH_FROM_LOGIN.ordinal] = 3
            }
    }

    companion object {
        const val CLASS_INIT = 0
        const val initMarker = 0
    }
}
