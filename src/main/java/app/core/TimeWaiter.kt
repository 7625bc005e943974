/*
 * Wraps delay, so waitFor throws CancellationException if the coroutine is cancelled.
 */
package app.core

import kotlinx.coroutines.delay

/**
 * Suspends the calling coroutine for a time without blocking its thread.
 */
object TimeWaiter {
    suspend fun waitFor(timeMillis: Long) {
        delay(timeMillis)
    }
}
