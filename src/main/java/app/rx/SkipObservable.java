package app.rx;

import app.disposables.Disposable;
import app.disposables.internal.DisposableHelper;
import app.rx2.Observer;
import app.rx2.Source;

/**
 * Passes on the items of its source except the first one.
 */
public final class SkipObservable<T> extends AbstractObservable<T, T> {
    /**
     * Always 1 through the only constructor.
     */
    public final long count;

    public SkipObservable(Source<T> source) {
        super(source);
        this.count = 1L;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // Each subscriber gets its own SkipObserver, so every subscription keeps its own counter.
        source.subscribe(new SkipObserver<>(observer, count));
    }

    public static final class SkipObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public Disposable upstream;
        /**
         * Items still to drop. It counts down to 0, and from then on every item passes through.
         */
        public long remaining;

        public SkipObserver(Observer<? super T> downstream, long count) {
            this.downstream = downstream;
            this.remaining = count;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // A new upstream is accepted only when validate allows it, so a repeated onSubscribe
            // is not forwarded downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            long count = remaining;
            // Example with count 1 and items A, B, C: A sets remaining from 1 to 0 and is dropped,
            // then B and C are forwarded.
            if (count != 0) {
                remaining = count - 1;
                return;
            }
            downstream.onNext(t);
        }

        @Override
        public final void onError(Throwable e) {
            // Errors and completion pass straight through, even when no item has been emitted yet.
            downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void dispose() {
            // Disposing cuts off the upstream that was stored in onSubscribe.
            upstream.dispose();
        }
    }
}
