/*
 * Holds the label selection screen's arguments: a category id, the History being labelled and the
 * listener to tell about the choice, all read from a Bundle by fromBundle. Keys are checked in the
 * order categoryId, history, onSelectLabelListener. Any missing key, or a null history or
 * listener, stops it with IllegalArgumentException.
 */
package app.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryLabelSelectFragment

data class TransactionHistoryLabelSelectFragmentArgs(
        val categoryId: Long,
        val history: History,
        val onSelectLabelListener: TransactionHistoryLabelSelectFragment.OnSelectLabelListener
) : NavArgs {
    /** The listener under the name the label observer reads. */
    @JvmField
    val listener: TransactionHistoryLabelSelectFragment.OnSelectLabelListener = onSelectLabelListener

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionHistoryLabelSelectFragmentArgs {
            // Set first so the History and listener entries can be rebuilt with the app's classes.
            bundle.classLoader = TransactionHistoryLabelSelectFragmentArgs::class.java.classLoader
            val __categoryId : Long?
            if (bundle.containsKey("categoryId")) {
                // getLong cannot report null: a value of another type under this key reads as 0
                // instead of failing.
                __categoryId = bundle.getLong("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val __history : History?
            if (bundle.containsKey("history")) {
                if (Parcelable::class.java.isAssignableFrom(History::class.java) ||
                        Serializable::class.java.isAssignableFrom(History::class.java)) {
                    // The cast throws ClassCastException when the stored value is not a History.
                    __history = bundle.get("history") as History?
                } else {
                    throw UnsupportedOperationException(History::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__history == null) {
                    throw IllegalArgumentException("Argument \"history\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"history\" is missing and does not have an android:defaultValue")
            }
            val __listener : TransactionHistoryLabelSelectFragment.OnSelectLabelListener?
            if (bundle.containsKey("onSelectLabelListener")) {
                // The listener itself has to be Parcelable or Serializable to travel in a Bundle.
                // If its interface type is neither, reading this argument always throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TransactionHistoryLabelSelectFragment.OnSelectLabelListener::class.java) ||
                        Serializable::class.java.isAssignableFrom(TransactionHistoryLabelSelectFragment.OnSelectLabelListener::class.java)) {
                    __listener = bundle.get("onSelectLabelListener") as TransactionHistoryLabelSelectFragment.OnSelectLabelListener?
                } else {
                    throw UnsupportedOperationException(TransactionHistoryLabelSelectFragment.OnSelectLabelListener::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__listener == null) {
                    throw IllegalArgumentException("Argument \"onSelectLabelListener\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onSelectLabelListener\" is missing and does not have an android:defaultValue")
            }
            // The listener field above is initialised from this same object, so both names refer
            // to one instance. As a body property it takes no part in equals, hashCode or copy.
            return TransactionHistoryLabelSelectFragmentArgs(__categoryId, __history, __listener)
        }
    }
}
