/*
 * Holds the single navigation argument isRegistered and rebuilds it from a Bundle with fromBundle.
 */
package app.healthcare

import android.os.Bundle
import androidx.navigation.NavArgs

data class HealthCareInputBaseInfoFragmentArgs(val isRegistered: Boolean) : NavArgs {
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthCareInputBaseInfoFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = HealthCareInputBaseInfoFragmentArgs::class.java.classLoader
            val __isRegistered: Boolean
            // The key must be present, since false is a valid value and no default exists. If the
            // key is absent, an IllegalArgumentException is thrown.
            if (bundle.containsKey("isRegistered")) {
                __isRegistered = bundle.getBoolean("isRegistered")
            } else {
                throw IllegalArgumentException("Required argument \"isRegistered\" is missing and does not have an android:defaultValue")
            }
            return HealthCareInputBaseInfoFragmentArgs(__isRegistered)
        }
    }
}
