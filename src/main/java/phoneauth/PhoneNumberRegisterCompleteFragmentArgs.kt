/*
 * Rebuilds the screen's argument object from a navigation Bundle and requires a phoneNumber
 * string.
 */
package phoneauth

import android.os.Bundle

/**
 * The arguments of the register-complete screen: the number just registered.
 */
data class PhoneNumberRegisterCompleteFragmentArgs(
    val phoneNumber: String
) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneNumberRegisterCompleteFragmentArgs {
            // The class loader is set before reading, so the bundle can unparcel its contents with
            // the app's classes.
            bundle.setClassLoader(PhoneNumberRegisterCompleteFragmentArgs::class.java.classLoader)
            val phoneNumber = bundle.getString("phoneNumber")
                ?: throw IllegalArgumentException("Required argument \"phoneNumber\" is missing or null")
            return PhoneNumberRegisterCompleteFragmentArgs(phoneNumber)
        }
    }
}
