/*
 * Navigation action to the detail screen that puts one History into a new Bundle under the key
 * "history". It is stored as Parcelable when History implements it, else as Serializable, else
 * UnsupportedOperationException is thrown. Only the action id differs from the label-to-detail
 * action.
 */
package app.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.History

data class ActionTransactionHistoryToDetail(
        val history: History
) : NavDirections {
    override val actionId: Int = R.id.action_transaction_history_to_detail

    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(History::class.java)) {
            result.putParcelable("history", this.history as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(History::class.java)) {
            result.putSerializable("history", this.history as Serializable)
        } else {
            throw UnsupportedOperationException(History::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
