/*
 * Each constructor builds the Observable handed to TextChangeFlow: the mapping one may change the
 * item type, the filtering ones keep R.
 */
package app.rx

import app.flow.TextChangeFlow
import app.function.FocusPredicate
import app.function.UnaryFunction
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * One step of an input pipeline: with a [UnaryFunction] each item of the source is replaced by the
 * function's result; with a predicate only the items it accepts are passed on.
 */
class FilteredObservable<R> : TextChangeFlow<R> {

    /**
     * Source and mapper are cast to Any?, so a mapper expecting another item type fails with
     * ClassCastException only when an item reaches it.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: ObservableSource<*>, mapper: UnaryFunction<*, out R>) : super(
        Observable.wrap(source as ObservableSource<Any?>)
            .map { (mapper as UnaryFunction<Any?, R>).apply(it) },
    )

    @Suppress("UNCHECKED_CAST")
    constructor(source: ObservableSource<R>, predicate: FocusPredicate<*>) : super(
        Observable.wrap(source).filter { (predicate as FocusPredicate<Any?>).test(it) },
    )

    constructor(source: ObservableSource<R>, predicate: (R) -> Boolean) : super(
        Observable.wrap(source).filter { predicate(it) },
    )
}
