/*
 * The entered number is validated on every change through an Rx chain, and the result toggles the
 * register button. The shared PhoneAuthViewModel's register result and error message are observed
 * for the submit. The subscriptions are held in disposables for the lifetime of the view.
 * showValidationError is the entry point that puts a message on the field.
 */
package jp.elrirel.wallet.presentation.view.account.phoneAuth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.common.DispatchListener
import app.core.EditTextFlows
import app.databinding.InputFormBinding4
import app.function.UnaryFunction
import app.listeners.LoadingDialog
import app.listeners.ViewClickListener
import app.listeners.ViewClickListener2
import app.model.ValidationResult
import app.rx.FilteredObservable
import app.util.Exceptions
import io.reactivex.disposables.CompositeDisposable
import jp.elrirel.toyamakankou.R
import phoneauth.PhoneNumberRegisterObserver
import phoneauth.RegisterButtonToggle
import phoneauth.RegisterFragmentBase

/**
 * The register step of phone authentication: the user enters the number to authenticate.
 */
class PhoneNumberRegisterFragment : RegisterFragmentBase() {
    lateinit var binding: InputFormBinding4

    val sharedViewModel by activityViewModels<PhoneAuthViewModel>()

    @JvmField
    val loadingDialogLazy: Lazy<LoadingDialog> = lazy { LoadingDialog(requireActivity()) }

    val loadingDialog by loadingDialogLazy

    private val disposables = CompositeDisposable()

    fun getViewModel(): PhoneAuthViewModel = sharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_number_register, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.submitButton.setOnClickListener(ViewClickListener2(18, this))
        // Each change is checked (empty, or not 9 to 11 characters), the error shown or cleared, and
        // the register button shown only for a valid number.
        val checked = FilteredObservable(
            EditTextFlows.textChanges(binding.inputText),
            UnaryFunction<CharSequence, ValidationResult> {
                // Emptiness is tested first, so an empty field gives ERROR_EMPTY rather than
                // ERROR_LENGTH. A seven-character entry fails on length; one of eleven characters
                // passes.
                when {
                    it.isEmpty() -> ValidationResult.ERROR_EMPTY
                    it.length !in 9..11 -> ValidationResult.ERROR_LENGTH
                    else -> ValidationResult.OK
                }
            }
        )
        val toggle = RegisterButtonToggle(this)
        // The second stage turns each ValidationResult into a value that toggle reads as a
        // Boolean; a value of any other type throws ClassCastException.
        disposables.add(FilteredObservable(checked, PhoneNumberRegisterObserver(this)).subscribe { toggle(it as Boolean) })
        binding.messageText.setOnClickListener(ViewClickListener(12, this))
        sharedViewModel.registerResult.observe(viewLifecycleOwner, PhoneNumberRegisterObserver(this))
        sharedViewModel.errorMessage.observe(viewLifecycleOwner, DispatchListener(11, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses clear rather than dispose, so the same CompositeDisposable still accepts the new
        // subscriptions of the next onViewCreated.
        disposables.clear()
    }

    companion object {
        const val initMarker = 0

        /** Shows the message on the number field and marks it invalid. */
        @JvmStatic
        fun showValidationError(fragment: PhoneNumberRegisterFragment, resId: Int, vararg args: Any) {
            // getString fills the resource's format placeholders from args in order.
            fragment.binding.inputLayout.error = fragment.getString(resId, *args)
            Exceptions.markInvalid(fragment.binding.inputText)
        }
    }
}
