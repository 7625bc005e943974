/*
 * Declares a paired lock and unlock contract with no arguments or results.
 */
package app.lock

/**
 * Something that can be locked and unlocked; CallPhonePermission implements it as a no-op.
 */
interface Lockable {
    fun lock()
    fun unlock()
}
