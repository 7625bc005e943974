/*
 * Reads the chart screen's arguments back out of a Bundle, the counterpart of the bundle
 * ActionTransactionHistoryToChart writes. fromBundle checks each required key in turn, type first
 * and then yearMonth. It throws IllegalArgumentException as soon as one is missing or null, so a
 * returned object always holds both values.
 */
package app.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment

data class TransactionHistoryChartFragmentArgs(
        val type: TransactionHistoryFragment.BreakdownType,
        val yearMonth: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionHistoryChartFragmentArgs {
            // Setting the class loader lets the bundle unparcel app classes such as BreakdownType
            // when the entry is read.
            bundle.classLoader = TransactionHistoryChartFragmentArgs::class.java.classLoader
            val __type : TransactionHistoryFragment.BreakdownType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(TransactionHistoryFragment.BreakdownType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TransactionHistoryFragment.BreakdownType::class.java)) {
                    // The class check only permits the read; the cast itself throws
                    // ClassCastException if the stored value is some other type.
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
            val __yearMonth : String?
            if (bundle.containsKey("yearMonth")) {
                // getString yields null for a value of another type, which the null check below
                // turns into IllegalArgumentException.
                __yearMonth = bundle.getString("yearMonth")
                if (__yearMonth == null) {
                    throw IllegalArgumentException("Argument \"yearMonth\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"yearMonth\" is missing and does not have an android:defaultValue")
            }
            return TransactionHistoryChartFragmentArgs(__type, __yearMonth)
        }
    }
}
