/*
 * Holds the phone number and same-phone flag for the phone-call screen, and fromBundle rebuilds
 * them from a navigation Bundle. Both keys are required. A missing key, or a null phoneNumber,
 * throws IllegalArgumentException instead of falling back to a default.
 */
package phoneauth

import android.os.Bundle

data class PhoneCallFragmentArgs(
    val phoneNumber: String,
    val isSamePhone: Boolean
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneCallFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(PhoneCallFragmentArgs::class.java.classLoader)
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __isSamePhone : Boolean
            if (bundle.containsKey("isSamePhone")) {
                // getBoolean cannot return null, so only the key's presence is checked here.
                __isSamePhone = bundle.getBoolean("isSamePhone")
            } else {
                throw IllegalArgumentException("Required argument \"isSamePhone\" is missing and does not have an android:defaultValue")
            }
            return PhoneCallFragmentArgs(__phoneNumber, __isSamePhone)
        }
    }
}
