/*
 * Navigation action from the label screen to the detail screen that carries one History under the
 * key "history". Parcelable is checked before Serializable, so a class implementing both is stored
 * as Parcelable, and one implementing neither throws when arguments is read.
 */
package app.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.History

data class ActionTransactionHistoryLabelToDetail(
        val history: History
) : NavDirections {
    override val actionId: Int = R.id.action_transaction_history_label_to_detail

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
