/*
 * Forwards both picker callbacks to RefundHistoryActivity.selectDate, with -1 for year and month
 * when the date is cleared.
 */
package app.refund

import android.widget.DatePicker
import app.dialog.DatePickerDialog
import jp.elrirel.wallet.presentation.view.refund.RefundHistoryActivity

/**
 * The refund history's year-month picker: the picked month (or none, when cleared) filters the
 * list.
 */
class RefundDateSetListener(private val activity: RefundHistoryActivity) : DatePickerDialog.DateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // dayOfMonth is dropped, as only year and month are passed on.
        activity.selectDate(year, month)
    }

    override fun onDateCleared(view: DatePicker) {
        activity.selectDate(-1, -1)
    }
}
