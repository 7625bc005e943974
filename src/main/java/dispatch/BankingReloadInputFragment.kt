package dispatch

import androidx.lifecycle.Observer
import app.function.UnaryFunction
import app.model.Pincode
import app.model.ValidationResult
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.pincode.PincodeSettingActivity

/**
 * PincodeSettingActivityで使用される処理: the check result of the first PIN field, and the loaded
 * pincode state.
 */
class BankingReloadInputFragment(private val activity: PincodeSettingActivity) :
    UnaryFunction<ValidationResult, Boolean>, Observer<Pincode?> {

    /** Shows the message of a failed check on the first field, or clears it; true when valid. */
    override fun apply(result: ValidationResult): Boolean {
        when (result) {
            ValidationResult.ERROR_EMPTY -> activity.showPincodeError(R.string.error_pincode_not_input)
            ValidationResult.ERROR_LENGTH -> activity.showPincodeError(R.string.error_pincode_length)
            ValidationResult.ERROR_FORMAT -> activity.showPincodeError(R.string.error_pincode_format)
            ValidationResult.OK -> {
                activity.binding.passwordLayout.error = null
                app.util.Exceptions.clearError(activity.binding.editPincode)
            }
        }
        return result == ValidationResult.OK
    }

    /**
     * The loaded state is read when the PIN is submitted (a pending reset takes the reset save);
     * nothing is shown for it.
     */
    override fun onChanged(value: Pincode?) = Unit
}
