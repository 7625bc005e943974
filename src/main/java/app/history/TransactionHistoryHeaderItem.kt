/*
 * List header row that shows a date as month and day in the row_header layout.
 */
package app.history

import app.databinding.LinearTextBinding
import org.threeten.bp.format.DateTimeFormatter as DatePatternFormatter
import jp.elrirel.toyamakankou.R
import com.xwray.groupie.databinding.BindableItem as BindingItem
import org.threeten.bp.ZonedDateTime as DateTime

class TransactionHistoryHeaderItem(val dateSource: DateTime) : BindingItem<LinearTextBinding>() {
    override fun getLayout(): Int {
        return R.layout.row_header
    }

    override fun bind(viewBinding: LinearTextBinding, position: Int) {
        viewBinding.label.text = dateSource.format(MONTH_DAY_FORMAT)
    }

    companion object {
        /**
         * Shared immutable formatter. The pattern prints the month unpadded and the day padded to
         * two digits, so month 3 day 5 becomes 3月05日.
         */
        @JvmField
        val MONTH_DAY_FORMAT = DatePatternFormatter.ofPattern("M月dd日")
    }
}
