package app.ticket.hold

import kotlin.jvm.internal.Lambda

/**
 * Wraps an optional callback. Invoking it runs the callback, or does nothing when the callback is
 * null.
 */
class NullableCallbackAction(private val callback: (() -> Unit)?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (callback != null) callback()
        else Unit
    }
}
