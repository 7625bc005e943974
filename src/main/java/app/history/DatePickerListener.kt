/*
 * Applies a picked year and month to the history screen and reloads it, while clearing the picker
 * restores the date given at construction.
 */
package app.history

import android.view.View
import android.widget.DatePicker
import app.dialog.DatePickerDialog as YearMonthPickerDialog
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment
import org.threeten.bp.ZonedDateTime

internal class DatePickerListener(
    private val fragment: TransactionHistoryFragment,
    private val selectedDate: ZonedDateTime
) : YearMonthPickerDialog.DateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        fragment.setYearMonth(year, monthOfYear)
        // The day is clamped to the new month's length, so 31 January set to month 2 becomes the
        // last day of February.
        fragment.dateTime = fragment.dateTime.withYear(year).withMonth(monthOfYear)
        fragment.binding.progressbar.visibility = View.VISIBLE
        fragment.viewModel.find(fragment.dateTime)
    }

    override fun onDateCleared(view: DatePicker) {
        fragment.dateTime = selectedDate
    }
}
