package app.merchant.search

import app.callback.Callback
import kotlin.jvm.internal.Lambda

/**
 * Adapts a SearchCallback to a no-argument function.
 */
class CallbackRunner(searchCallback: SearchCallback) : Lambda<Unit>(0), () -> Unit {
    val callback: Callback = searchCallback

    /**
     * Each call runs the callback again.
     */
    override fun invoke() = callback.execute()
}
