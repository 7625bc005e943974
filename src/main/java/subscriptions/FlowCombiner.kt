package subscriptions

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Subscribes a plain function to an input stream. */
object FlowCombiner {
    /** The returned handle ends the subscription. */
    @JvmStatic
    fun <T> subscribe(flow: Observable<T>, onNext: (T) -> Unit): Disposable =
        flow.subscribe { onNext(it) }
}
