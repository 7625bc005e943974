/*
 * Wraps any ObservableSource so screens can use it as this stream type, and combines six input
 * streams into one Boolean stream. Each subscriber is handed straight to the wrapped source, so
 * every subscription opens its own upstream subscription and nothing is cached or shared.
 */
package app.flow

import app.function.SenaryPredicate
import ac.k_2
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/**
 * A stream of input values (text, focus, or values derived from them) that the screens build their
 * form checks from. Subscribing subscribes to [source].
 */
open class TextChangeFlow<T>(private val source: ObservableSource<T>) : k_2<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        source.subscribe(observer)
    }

    /**
     * After the first full set, combineAll emits again on every new value from any stream and uses
     * the latest values of the other five. If one stream completes without ever emitting, the
     * result completes with no value.
     */
    companion object {
        /**
         * Emits [combiner]'s result for the latest value of each of the six streams, once every
         * stream has emitted at least once.
         */
        @JvmStatic
        fun combineAll(
            source1: ObservableSource<*>,
            source2: ObservableSource<*>,
            source3: ObservableSource<*>,
            source4: ObservableSource<*>,
            source5: ObservableSource<*>,
            source6: ObservableSource<*>,
            combiner: SenaryPredicate<*, *, *, *, *, *, *>,
        ): TextChangeFlow<Boolean> = TextChangeFlow(
            Observable.combineLatest(
                source1, source2, source3, source4, source5, source6,
                io.reactivex.functions.Function6<Any?, Any?, Any?, Any?, Any?, Any?, Boolean> { p1, p2, p3, p4, p5, p6 ->
                    combiner.test(p1, p2, p3, p4, p5, p6)
                },
            ),
        )
    }
}
