/*
 * Two callbacks of the PIN setting screen in one class: a validation mapper for the confirmation
 * field and an observer of API errors.
 */
package dispatch

import androidx.lifecycle.Observer
import app.dialog.ErrorDialog
import app.function.UnaryFunction
import app.model.ApiErrorHandler
import app.model.ValidationResult
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity

/**
 * PincodeSettingActivityで使用される処理: the check result of the confirmation field, and errors of
 * loading or saving the setting.
 */
class AuthRepository(private val activity: PincodeSettingActivity) :
    UnaryFunction<ValidationResult, Boolean>, Observer<ApiErrorHandler> {

    /** Shows the message of a failed check on the confirmation field, or clears it; true when valid. */
    override fun apply(result: ValidationResult): Boolean {
        // Only OK counts as valid; every other result shows the not-input message, whatever the
        // failure was.
        if (result == ValidationResult.OK) {
            // Both the layout's error and the field's own error state are cleared.
            activity.binding.emailLayout.error = null
            app.util.Exceptions.clearError(activity.binding.editPincodeConfirm)
            return true
        }
        activity.showPincodeConfirmError(R.string.error_pincode_not_input)
        return false
    }

    override fun onChanged(value: ApiErrorHandler) {
        // Each error posted opens a fresh dialog with its message.
        ErrorDialog.ErrorDialogBuilder(activity).apply {
            setErrorMessage(value)
            show()
        }
    }
}
