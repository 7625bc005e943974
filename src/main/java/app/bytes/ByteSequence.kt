/*
 * A two-method read interface: callers ask size() and read bytes with byteAt.
 */
package app.bytes

/**
 * A read-only run of bytes, read by index; CallPhonePermission.escapeBytes walks one.
 */
interface ByteSequence {
    fun size(): Int
    fun byteAt(index: Int): Byte
}
