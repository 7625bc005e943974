/*
 * Reads the label screen's arguments (the label, the year-month string and the breakdown type)
 * back out of the Bundle that ActionTransactionHistoryChartToLabel writes. fromBundle checks the
 * keys in the order label, yearMonth, type, and the first one that is missing or null stops it
 * with IllegalArgumentException, so a returned object never holds a null. label and type are
 * exposed to Java as plain fields, while yearMonth is reached through its getter.
 */
package app.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.elrirel.wallet.model.Label
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment

data class TransactionHistoryLabelFragmentArgs(
        @JvmField
        val label: Label,
        val yearMonth: String,
        @JvmField
        val type: TransactionHistoryFragment.BreakdownType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionHistoryLabelFragmentArgs {
            // The class loader is set before any read so that Label and BreakdownType values can
            // be unparcelled with the app's classes.
            bundle.classLoader = TransactionHistoryLabelFragmentArgs::class.java.classLoader
            val __label : Label?
            if (bundle.containsKey("label")) {
                if (Parcelable::class.java.isAssignableFrom(Label::class.java) ||
                        Serializable::class.java.isAssignableFrom(Label::class.java)) {
                    // Parcelable and Serializable values are both read through the untyped get, so
                    // one read covers either way the action stored them. A value of the wrong
                    // class fails at this cast with ClassCastException.
                    __label = bundle.get("label") as Label?
                } else {
                    throw UnsupportedOperationException(Label::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__label == null) {
                    throw IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue")
            }
            val __yearMonth : String?
            if (bundle.containsKey("yearMonth")) {
                // A non-string value under this key reads as null and is then rejected like a
                // null.
                __yearMonth = bundle.getString("yearMonth")
                if (__yearMonth == null) {
                    throw IllegalArgumentException("Argument \"yearMonth\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"yearMonth\" is missing and does not have an android:defaultValue")
            }
            val __type : TransactionHistoryFragment.BreakdownType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(TransactionHistoryFragment.BreakdownType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TransactionHistoryFragment.BreakdownType::class.java)) {
                    // Same untyped read and cast as for label.
                    __type = bundle.get("type") as TransactionHistoryFragment.BreakdownType?
                } else {
                    throw UnsupportedOperationException(TransactionHistoryFragment.BreakdownType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return TransactionHistoryLabelFragmentArgs(__label, __yearMonth, __type)
        }
    }
}
