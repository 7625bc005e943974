/*
 * Reads the boolean array resource into a list, one flag per position, and recycles the typed
 * array after reading.
 */
package model

import android.content.Context
import jp.elrirel.toyamakankou.R

/**
 * Which pages of the app tutorial are shown (res/values/arrays_start.xml, in page order).
 */
object ActPayUtilityBillsRepository {
    fun tutorialPageFlags(context: Context): List<Boolean> {
        val flags = context.resources.obtainTypedArray(R.array.tutorial_page_flags)
        try {
            // An entry that is not a boolean reads as false.
            return List(flags.length()) { flags.getBoolean(it, false) }
        } finally {
            // This runs even if a read throws, so the typed array is always released.
            flags.recycle()
        }
    }
}
