/*
 * Adapts RxJava's combineLatest to the k_2 stream type. x builds one combined Observable from two
 * sources and a bd.b_2 combiner, then returns a k_2 whose subscribeActual hands every observer to
 * that Observable. Each subscription subscribes to both sources anew.
 */
package ac;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * The stream type the compiled code names under this name: an {@link Observable}.
 */
public abstract class k_2<T> extends Observable<T> {

    /**
     * Emits {@code combiner}'s result for the latest value of each of the two streams, once both
     * have emitted at least once.
     */
    @SuppressWarnings("unchecked")
    public static <T1, T2, R> k_2<R> x(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2, bd.b_2<? super T1, ? super T2, ? extends R> combiner) {
        // combineLatest catches an exception thrown by combiner.apply and ends the stream with it
        // as an error, as it does with an error from either source.
        final Observable<R> combined = Observable.combineLatest(source1, source2, (first, second) -> combiner.apply(first, second));
        return new k_2<R>() {
            @Override
            protected void subscribeActual(io.reactivex.Observer<? super R> observer) {
                // The observer goes straight to the combined stream, so disposal and errors pass
                // through unchanged.
                combined.subscribe(observer);
            }
        };
    }
}
