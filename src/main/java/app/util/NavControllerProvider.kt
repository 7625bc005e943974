/*
 * Three names for NavHostFragment.findNavController, plus a debug log helper, all static for Java
 * callers.
 */
package app.util

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Fragment が属する NavController を返す。
 */
object NavControllerProvider {

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun getNavController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun find(fragment: Fragment): NavController = findNavController(fragment)

    /** [format] に [arg] を埋めたデバッグログを [tag] で出す。 */
    @JvmStatic
    fun debug(arg: Any?, tag: String, format: String) {
        // The check comes before formatting, so String.format is skipped unless the tag is
        // loggable at DEBUG; e.g. "id=%s" with 5 logs "id=5".
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg))
        }
    }
}
