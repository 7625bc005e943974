package app.rx

import app.flow.TextChangeFlow
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Passes a value on only when it differs from the one before, so a consumer (a send button's
 * visibility) is told about changes only.
 */
class ThrottledObservable<T>(source: ObservableSource<T>) : TextChangeFlow<T>(
    Observable.wrap(source).distinctUntilChanged(),
)
