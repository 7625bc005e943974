/*
 * Provides an AlertDialog that wraps a DatePicker and reports the chosen date, or a clear request,
 * to a DateSetListener. The constructor inflates the layout, adds OK, cancel and clear buttons,
 * and seeds the picker. When dayOfMonth is omitted, it switches to year-month mode by hiding the
 * day spinner. Months are 1-based at both the constructor and the listener but 0-based inside
 * DatePicker, so they are converted on the way in and on the way out. Date bounds are applied only
 * if the caller invokes setMinDate or setMaxDate.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import jp.elrirel.toyamakankou.R
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class DatePickerDialog @JvmOverloads constructor(
    context: Context,
    private val listener: DateSetListener?,
    year: Int,
    month: Int,
    dayOfMonth: Int = -1
) : AlertDialog(context, 0),
    DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {

    val datePicker: DatePicker

    init {

        @SuppressLint("InflateParams") val view = LayoutInflater.from(getContext())
            .inflate(R.layout.component_date_picker_dialog, null)
        setView(view)

        val positiveText = context.getString(R.string.dialog_ok)
        setButton(DialogInterface.BUTTON_POSITIVE, positiveText, this)

        val negativeText = context.getString(R.string.dialog_cancel)
        setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, this)

        val clearText = context.getString(R.string.dialog_clear)
        setButton(DialogInterface.BUTTON_NEUTRAL, clearText, this)

        datePicker = view.findViewById<View>(R.id.datePicker) as DatePicker
        // A dayOfMonth of -1, which is the default, selects year-month mode.
        val mode = if (dayOfMonth == -1) MODE_YEAR_MONTH else MODE_YEAR_MONTH_DATE
        // The month is converted from 1-based to 0-based, so 4 becomes 3. Year-month mode seeds
        // day 1, which is valid in every month.
        datePicker.init(year, month - 1, if (mode == MODE_YEAR_MONTH) 1 else dayOfMonth, this)

        // YearMonthが指定された場合は日付のspinnerを隠す
        if (mode == MODE_YEAR_MONTH) {
            // Looks up the platform day spinner by its resource name. If the id is 0 or no such
            // view exists, the day spinner stays visible.
            val daySpinnerId = getContext().resources.getIdentifier("android:id/day", null, null)
            if (daySpinnerId != 0) {
                val dayPicker = datePicker.findViewById<View>(daySpinnerId)
                if (dayPicker != null) {
                    dayPicker.visibility = View.GONE
                }
            }
        }

    }

    /**
     * The upper bound is the start of December 31 of the current year, in the default zone.
     */
    fun setMaxDate() {
        val localZoneId = ZoneId.systemDefault()
        val maxDate = LocalDate.of(LocalDate.now().year, 12, 31)
        datePicker.maxDate = maxDate.atStartOfDay(localZoneId).toInstant().toEpochMilli()
    }

    /**
     * The lower bound is the start of January 1, 1900, in the default zone.
     */
    fun setMinDate() {
        val localZoneId = ZoneId.systemDefault()
        val minDate = LocalDate.of(1900, 1, 1)
        datePicker.minDate= minDate.atStartOfDay(localZoneId).toInstant().toEpochMilli()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> if (null != listener) {
                // Focus is cleared first so that a spinner still being edited gives up focus
                // before its values are read. The month is reported 1-based again.
                datePicker.clearFocus()
                listener.onDateSet(
                    datePicker,
                    datePicker.year,
                    datePicker.month + 1,
                    datePicker.dayOfMonth
                )
            }
            DialogInterface.BUTTON_NEGATIVE -> cancel()
            // The clear button notifies the listener first and then cancels the dialog.
            DialogInterface.BUTTON_NEUTRAL -> {
                if (null != listener) {
                    listener.onDateCleared(datePicker)
                }
                cancel()
            }
        }
    }

    /**
     * The month arrives here 0-based from the picker and is passed straight back into init,
     * keeping this dialog as the listener.
     */
    override fun onDateChanged(view: DatePicker, year: Int, month: Int, day: Int) {
        datePicker.init(year, month, day, this)
    }

    /**
     * The month passed to onDateSet is 1-based.
     */
    interface DateSetListener {
        fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int)
        fun onDateCleared(view: DatePicker)
    }

    companion object {
        private const val MODE_YEAR_MONTH = 2
        private const val MODE_YEAR_MONTH_DATE = 1
    }
}
