/*
 * Typed navigation arguments carrying a rally and a stamp, rebuilt from a Bundle by fromBundle.
 * Both keys are required and must hold non-null values of types that are Parcelable or
 * Serializable; otherwise fromBundle throws instead of returning partial arguments.
 */
package app.rally

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.model.RallyStamp
import java.io.Serializable

data class RallyStampDetailViewPagerFragmentArgs(
    val rally: Rally,
    val stamp: RallyStamp
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RallyStampDetailViewPagerFragmentArgs {
            // Sets the class loader so the app's own Parcelable or Serializable classes can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(RallyStampDetailViewPagerFragmentArgs::class.java.classLoader)
            val __rally : Rally?
            if (bundle.containsKey("rally")) {
                // Checks the declared class, not the stored value, so a Rally type implementing
                // neither interface fails before anything is read.
                if (Parcelable::class.java.isAssignableFrom(Rally::class.java) ||
                        Serializable::class.java.isAssignableFrom(Rally::class.java)) {
                    // A value of another type under "rally" fails here with ClassCastException.
                    __rally = bundle.get("rally") as Rally?
                } else {
                    throw UnsupportedOperationException(Rally::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, because the argument is non-null.
                if (__rally == null) {
                    throw IllegalArgumentException("Argument \"rally\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is rejected, as there is no default to fall back on.
                throw IllegalArgumentException("Required argument \"rally\" is missing and does not have an android:defaultValue")
            }
            // "stamp" follows the same presence, type and non-null rules as "rally".
            val __stamp : RallyStamp?
            if (bundle.containsKey("stamp")) {
                if (Parcelable::class.java.isAssignableFrom(RallyStamp::class.java) ||
                        Serializable::class.java.isAssignableFrom(RallyStamp::class.java)) {
                    __stamp = bundle.get("stamp") as RallyStamp?
                } else {
                    throw UnsupportedOperationException(RallyStamp::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__stamp == null) {
                    throw IllegalArgumentException("Argument \"stamp\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stamp\" is missing and does not have an android:defaultValue")
            }
            // Rally is validated before stamp, so when both are bad only the rally error is
            // reported.
            return RallyStampDetailViewPagerFragmentArgs(__rally, __stamp)
        }
    }
}
