package app.merchant.search

import permissions.dispatcher.PermissionRequest as Callback
import kotlin.jvm.internal.Lambda

/**
 * Adapts the search result screen's permission request to a no-argument function.
 */
class CallbackRunner(searchCallback: WeakTargetCallback) : Lambda<Unit>(0), () -> Unit {
    val callback: Callback = searchCallback

    /**
     * Each call runs the callback again.
     */
    override fun invoke() = callback.proceed()
}
