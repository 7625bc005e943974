/*
 * Holds the shared pieces of the call-phone permission flow: the request code, the one-entry
 * CALL_PHONE array and pendingCallback, which MerchantTopFragment reads when a result for this
 * code arrives. It also escapes byte sequences into printable text.
 */
package app.merchant.ui

import android.Manifest
import app.bytes.ByteSequence
import app.lock.Lockable
import phoneauth.WeakFragmentCallback

object CallPhonePermission : Lockable {

    const val REQUEST_CODE = 1
    @JvmField
    val PERMISSIONS = arrayOf(Manifest.permission.CALL_PHONE)
    /**
     * Declared on an object with JvmField, so it is one static field and holds at most one pending
     * callback at a time.
     */
    @JvmField
    var pendingCallback: WeakFragmentCallback? = null

    // Escapes the bytes as C-style text; non-printable bytes become three-digit octal escapes.
    @JvmStatic
    fun escapeBytes(bytes: ByteSequence): String {
        val builder = StringBuilder(bytes.size())
        for (i in 0 until bytes.size()) {
            val value = bytes.byteAt(i).toInt()
            when (value) {
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                else -> {
                    if (value in 32..126) {
                        builder.append(value.toChar())
                    } else {
                        builder.append('\\')
                        // toInt sign-extends, and masking the top digit with 3 keeps every escape
                        // within \000 to \377. For example, byte 0x80 becomes -128, which gives
                        // the digits 2, 0, 0 and so \200.
                        builder.append(((value ushr 6 and 3) + 48).toChar())
                        builder.append(((value ushr 3 and 7) + 48).toChar())
                        builder.append(((value and 7) + 48).toChar())
                    }
                }
            }
        }
        return builder.toString()
    }

    /**
     * Both Lockable hooks do nothing.
     */
    override fun lock() {}

    override fun unlock() {}
}
