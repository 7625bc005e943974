/*
 * Holds the context, the code callback and a data binding inflated at construction with no parent.
 * The caller attaches the binding's root to its dialog.
 */
package voucher

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.InputFieldBinding3
import jp.elrirel.toyamakankou.R

/**
 * The voucher code input of the home screen: its view (dialog_input_voucher_code) and what to do
 * with the code entered (MainEventHandler builds the dialog around it).
 */
class AuthCredentialRequest(@JvmField val context: Context, @JvmField val onCode: (String) -> Unit) {
    /**
     * Inflated eagerly, once per request object, with no parent view.
     */
    @JvmField
    val binding: InputFieldBinding3 =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_input_voucher_code, null, false)
}
