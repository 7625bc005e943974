package subscriptions

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Subscribes a plain function to an input stream. */
object FlowCombiner {
    /**
     * The returned handle ends the subscription. Only a changed value is handed on: the amount
     * handlers write the amount back into its field formatted, which must not hand it on again.
     */
    @JvmStatic
    fun <T> subscribe(flow: Observable<T>, onNext: (T) -> Unit): Disposable =
        flow.distinctUntilChanged().subscribe { onNext(it) }
}
