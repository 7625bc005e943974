/*
 * Describes the navigation from the chart screen to the label screen. It carries the action id
 * plus a Bundle holding the label, the year-month string and the breakdown type under the keys
 * "label", "yearMonth" and "type", which are the keys
 * TransactionHistoryLabelFragmentArgs.fromBundle reads back. ShowChartLabelAction builds one and
 * hands it to navigate.
 */
package app.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Label
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment

data class ActionTransactionHistoryChartToLabel(
        val label: Label,
        val yearMonth: String,
        val type: TransactionHistoryFragment.BreakdownType
) : NavDirections {
    override val actionId: Int = R.id.action_transaction_history_chart_to_label

    /**
     * Builds a new Bundle on each read. Each class check depends only on the declared type, so the
     * same branch runs on every call. A type that is neither Parcelable nor Serializable fails
     * here with UnsupportedOperationException.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Label::class.java)) {
            result.putParcelable("label", this.label as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Label::class.java)) {
            result.putSerializable("label", this.label as Serializable)
        } else {
            throw UnsupportedOperationException(Label::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("yearMonth", this.yearMonth)
        if (Parcelable::class.java.isAssignableFrom(TransactionHistoryFragment.BreakdownType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionHistoryFragment.BreakdownType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(TransactionHistoryFragment.BreakdownType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
