/*
 * Remaining lockout time, built by Pincode as minutes and seconds.
 */
package app.model

data class LockTime(val minute: Int, val second: Int)
