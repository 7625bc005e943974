/*
 * Exposes edits of a TextView as an Observable of TextChangeEvent. The initial value carries the
 * current text with start, before and count all zero. Each later onTextChanged call emits the new
 * text with its offsets. Watchers are added rather than replaced, so several subscribers can watch
 * one view, and no main-thread check is made.
 */
package widget.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class TextChangeObservable extends com.jakewharton.rxbinding2.InitialValueObservable<TextChangeEvent> {
    public final TextView view;

    public static final class TextChangeListener extends io.reactivex.android.MainThreadDisposable implements TextWatcher {
        public final io.reactivex.Observer<? super TextChangeEvent> observer;
        public final TextView view;

        @Override
        protected final void onDispose() {
            this.view.removeTextChangedListener(this);
        }

        public TextChangeListener(TextView view2, io.reactivex.Observer<? super TextChangeEvent> observer2) {
            this.view = view2;
            this.observer = observer2;
        }

        /**
         * Only onTextChanged emits; the other two callbacks are empty, so each edit yields one
         * event.
         */
        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence text, int start, int before, int count) {
            if (!isDisposed()) {
                this.observer.onNext(new TextViewTextChangeEvent(this.view, text, start, before, count));
            }
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }
    }

    public TextChangeObservable(TextView view2) {
        this.view = view2;
    }

    @Override
    protected final void subscribeListener(io.reactivex.Observer<? super TextChangeEvent> observer) {
        // The listener is handed to onSubscribe first, and its onDispose removes only this
        // watcher.
        TextChangeListener listener = new TextChangeListener(this.view, observer);
        observer.onSubscribe(listener);
        this.view.addTextChangedListener(listener);
    }

    @Override
    protected final TextChangeEvent getInitialValue() {
        TextView textView = this.view;
        // For text "abc" the first event is (view, "abc", 0, 0, 0).
        return new TextViewTextChangeEvent(textView, textView.getText(), 0, 0, 0);
    }
}
