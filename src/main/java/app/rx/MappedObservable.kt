/*
 * Its one constructor filters without mapping: the source's items pass only when the
 * FocusPredicate, cast to accept Any?, returns true.
 */
package app.rx

import app.flow.TextChangeFlow
import app.function.FocusPredicate
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Passes on only the items of [source] that [predicate] accepts.
 */
class MappedObservable<T>
@Suppress("UNCHECKED_CAST")
constructor(source: ObservableSource<T>, predicate: FocusPredicate<*>) : TextChangeFlow<T>(
    Observable.wrap(source).filter { (predicate as FocusPredicate<Any?>).test(it) },
)
