/*
 * Describes the navigation from the transaction-history detail screen to the label-select screen,
 * carrying a category id, the History being labelled and a listener for the chosen label.
 * Navigation reads actionId to pick the route and reads arguments to fill the destination's
 * Bundle, which is rebuilt on every read of the property.
 */
package app.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelSelectFragment

data class ActionToLabelSelect(
    val categoryId: Long,
    val history: History,
    val onSelectLabelListener: TransactionHistoryLabelSelectFragment.OnSelectLabelListener
) : NavDirections {
    override val actionId: Int = R.id.action_transaction_history_detail_to_label_select

    /**
     * Each object goes under a fixed key that the destination must read by the same name.
     * Parcelable is tried before Serializable, so a type implementing both is written as
     * Parcelable. A type implementing neither throws UnsupportedOperationException when the Bundle
     * is built, not when this object is created.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("categoryId", categoryId)
            when {
                Parcelable::class.java.isAssignableFrom(History::class.java) -> {
                    putParcelable("history", history as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(History::class.java) -> {
                    putSerializable("history", history as Serializable)
                }
                else -> throw UnsupportedOperationException(
                    History::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            when {
                Parcelable::class.java.isAssignableFrom(TransactionHistoryLabelSelectFragment.OnSelectLabelListener::class.java) -> {
                    putParcelable("onSelectLabelListener", onSelectLabelListener as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(TransactionHistoryLabelSelectFragment.OnSelectLabelListener::class.java) -> {
                    putSerializable("onSelectLabelListener", onSelectLabelListener as Serializable)
                }
                else -> throw UnsupportedOperationException(
                    TransactionHistoryLabelSelectFragment.OnSelectLabelListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
