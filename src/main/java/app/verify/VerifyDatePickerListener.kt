package app.verify

import android.widget.DatePicker
import app.dialog.DatePickerDialog
import jp.elrirel.wallet.presentation.view.verify.VerifyApplyInputFragment

class VerifyDatePickerListener(private val fragment: VerifyApplyInputFragment) :
    DatePickerDialog.DateSetListener {
    /**
     * Minus one in all three fields marks the date as cleared; formatDate then renders the button
     * text from that state.
     */
    override fun onDateCleared(view: DatePicker) {
        fragment.year = -1
        fragment.month = -1
        fragment.day = -1
        fragment.binding.extraButton.text = fragment.formatDate()
    }

    /**
     * Values are stored as the picker gives them, so the month follows DatePicker numbering, where
     * January is zero.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        fragment.year = year
        fragment.month = month
        fragment.day = day
        fragment.binding.extraButton.text = fragment.formatDate()
    }
}
