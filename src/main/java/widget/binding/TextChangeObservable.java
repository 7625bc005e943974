package widget.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class TextChangeObservable extends jb.a_2 {
    public final TextView view;

    public static final class TextChangeListener extends yc.a_2 implements TextWatcher {
        public final xc.c_2<? super TextChangeEvent> observer;
        public final TextView view;

        @Override
        public final void a() {
            // Removes only this watcher, and other watchers on the view keep running.
            this.view.removeTextChangedListener(this);
        }

        public TextChangeListener(TextView view2, xc.c_2<? super TextChangeEvent> observer2) {
            this.view = view2;
            this.observer = observer2;
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence text, int start, int before, int count) {
            if (!this.a.get()) {
                this.observer.c(new TextViewTextChangeEvent(this.view, text, start, before, count));
            }
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }
    }

    public TextChangeObservable(TextView view2) {
        this.view = view2;
    }

    /**
     * Unlike CheckedChangeObservable, there is no main-thread check. The observer receives the
     * watcher before it is attached, so it can dispose before any change arrives.
     */
    @Override
    public final void D0(xc.c_2 observer) {
        TextChangeListener listener = new TextChangeListener(this.view, observer);
        observer.b(listener);
        this.view.addTextChangedListener(listener);
    }

    /**
     * The starting event carries the current text, with start, before and count all 0.
     */
    @Override
    public final Object C0() {
        TextView textView = this.view;
        return new TextViewTextChangeEvent(textView, textView.getText(), 0, 0, 0);
    }
}
