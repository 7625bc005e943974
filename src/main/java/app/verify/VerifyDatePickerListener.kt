/*
 * Keeps the birth date fields of VerifyApplyInputFragment in step with the date dialog and
 * refreshes extraButton's text through formatDate after each change.
 */
package app.verify

import android.widget.DatePicker
import app.dialog.DatePickerDialog
import jp.elrirel.wallet.presentation.view.verify.VerifyApplyInputFragment

class VerifyDatePickerListener(private val fragment: VerifyApplyInputFragment) :
    DatePickerDialog.DateSetListener {
    override fun onDateCleared(view: DatePicker) {
        // Clearing stores -1 in year, month and day. These are the values formatDate then receives
        // when no date is set.
        fragment.birthYear = -1
        fragment.birthMonth = -1
        fragment.birthDay = -1
        fragment.binding.extraButton.text = fragment.formatDate()
    }

    /**
     * Values are stored as the dialog gives them; its month is 1-based.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        fragment.birthYear = year
        fragment.birthMonth = month
        fragment.birthDay = day
        // formatDate runs only after all three fields are assigned, so it never reads a mix of old
        // and new parts.
        fragment.binding.extraButton.text = fragment.formatDate()
    }
}
