/*
 * Adds a subscription to a container and returns the same one, so the call can end a chain.
 */
package disposal

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/** Ties subscriptions to a screen's container so they are released with it. */
object DisposableHelper {
    fun addTo(disposable: Disposable, container: DisposableContainer): Disposable {
        container.add(disposable)
        return disposable
    }
}
