/*
 * Writes the date picked in the dialog back to the register activity. The year and month are
 * stored on the activity and the day is dropped. The field then shows the activity's formatted
 * birth text.
 */
package app.attribute.ui

import android.widget.DatePicker
import app.dialog.DatePickerDialog
import jp.elrirel.wallet.presentation.view.account.attribute.UserAttributeRegisterActivity

class AttributeDatePickerListener : DatePickerDialog.DateSetListener {
    val activity: UserAttributeRegisterActivity

    constructor(activity: UserAttributeRegisterActivity) {
        this.activity = activity
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        activity.selectedYear = year
        activity.selectedMonth = month
        val text = UserAttributeRegisterActivity.formatBirthText(activity)
        activity.binding.nameInput.setText(text)
    }

    override fun onDateCleared(view: DatePicker) {
        // -1 stands for a cleared year and month, and the text is rebuilt only after both are
        // reset.
        activity.selectedYear = -1
        activity.selectedMonth = -1
        val text = UserAttributeRegisterActivity.formatBirthText(activity)
        activity.binding.nameInput.setText(text)
    }
}
