/*
 * PIN state holding a miss count and the lock start time, in milliseconds of the same base as
 * Date().time.
 */
package app.model

import java.util.Date

data class Pincode(val code: String, val countMiss: Int, val lockTime: Long, val resetPincode: Boolean) {

    val remainingLockTime: LockTime?
        get() {
            val now = Date().time
            val diff = ((now - lockTime) / 1000).toInt()
            return if (lockTime == 0L || diff >= 180) {
                null
            } else {
                // For example, if the lock began 50 s ago, diff is 50 and remaining is 130, which
                // gives LockTime(2, 10).
                val remaining = 180 - diff
                LockTime(remaining / 60, remaining % 60)
            }
        }
}
