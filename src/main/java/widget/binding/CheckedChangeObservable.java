/*
 * Exposes a CompoundButton's checked state as an Observable of Booleans. A subscriber gets the
 * current state from getInitialValue, then one value per change. Each subscription replaces the
 * button's single OnCheckedChangeListener, so only the latest subscriber is hooked, and disposal
 * sets the listener to null.
 */
package widget.binding;

import android.os.Looper;
import android.widget.CompoundButton;

public final class CheckedChangeObservable extends com.jakewharton.rxbinding2.InitialValueObservable<Boolean> {
    public final CompoundButton button;

    /**
     * Serves as both the button's listener and the subscriber's Disposable.
     */
    public static final class CheckedChangeListener extends io.reactivex.android.MainThreadDisposable implements CompoundButton.OnCheckedChangeListener {
        public final CompoundButton button;
        public final io.reactivex.Observer<? super Boolean> observer;

        @Override
        protected final void onDispose() {
            this.button.setOnCheckedChangeListener(null);
        }

        public CheckedChangeListener(CompoundButton button2, io.reactivex.Observer<? super Boolean> observer2) {
            this.button = button2;
            this.observer = observer2;
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A change that arrives after dispose but before the listener is cleared is dropped.
            if (!isDisposed()) {
                this.observer.onNext(Boolean.valueOf(isChecked));
            }
        }
    }

    public CheckedChangeObservable(CompoundButton view) {
        this.button = view;
    }

    @Override
    protected final void subscribeListener(io.reactivex.Observer<? super Boolean> observer) {
        boolean needHook;
        // Off the main thread the observer first gets a no-op Disposable, so onSubscribe comes
        // before onError, and the button is never touched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Runnable noOp = io.reactivex.internal.functions.Functions.EMPTY_RUNNABLE;
            observer.onSubscribe(io.reactivex.disposables.Disposables.fromRunnable(noOp));
            Thread t = Thread.currentThread();
            StringBuilder b = new StringBuilder("Expected to be called on the main thread but was ");
            b.append(t.getName());
            observer.onError(new IllegalStateException(b.toString()));
            needHook = false;
        } else {
            needHook = true;
        }
        if (needHook) {
            CheckedChangeListener listener = new CheckedChangeListener(this.button, observer);
            // onSubscribe runs before the listener is attached, so the observer holds its
            // Disposable before any change can arrive.
            observer.onSubscribe(listener);
            this.button.setOnCheckedChangeListener(listener);
        }
    }

    @Override
    protected final Boolean getInitialValue() {
        return Boolean.valueOf(this.button.isChecked());
    }
}
