/*
 * Rebuilds the detail screen's required History argument from a navigation Bundle, and refuses a
 * missing, null or unsupported value.
 */
package app.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.elrirel.wallet.model.History

data class TransactionHistoryDetailFragmentArgs(
    public val history: History
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionHistoryDetailFragmentArgs {
            // The class loader must be set before reading, so that the Bundle can unmarshal app
            // classes such as a Parcelable History.
            bundle.setClassLoader(TransactionHistoryDetailFragmentArgs::class.java.getClassLoader())
            val history : History?
            if (bundle.containsKey("history")) {
                // The type check runs before the read, so a History that is neither Parcelable nor
                // Serializable fails with UnsupportedOperationException even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(History::class.java) ||
                        Serializable::class.java.isAssignableFrom(History::class.java)) {
                    history = bundle.get("history") as History?
                } else {
                    throw UnsupportedOperationException(History::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected just like an absent key, so
                // a non-null History is the only value that reaches the constructor.
                if (history == null) {
                    throw IllegalArgumentException("Argument \"history\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"history\" is missing and does not have an android:defaultValue")
            }
            return TransactionHistoryDetailFragmentArgs(history)
        }
    }
}
