/*
 * Navigation action to the chart screen whose bundle keys, "type" and "yearMonth", are the ones
 * TransactionHistoryChartFragmentArgs.fromBundle requires.
 */
package app.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment

data class ActionTransactionHistoryToChart(
        val type: TransactionHistoryFragment.BreakdownType,
        val yearMonth: String
) : NavDirections {
    override val actionId: Int = R.id.action_transaction_history_to_chart

    /**
     * Builds a fresh Bundle on each read. The type is stored before yearMonth, so an unsupported
     * BreakdownType throws before yearMonth is written. Checking Parcelable ahead of Serializable
     * decides which form a class implementing both takes.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TransactionHistoryFragment.BreakdownType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionHistoryFragment.BreakdownType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(TransactionHistoryFragment.BreakdownType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("yearMonth", this.yearMonth)
        return result
    }
}
