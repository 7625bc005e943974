package widget.binding;

import android.os.Looper;
import android.widget.CompoundButton;

public final class CheckedChangeObservable extends jb.a_2 {
    public final CompoundButton button;

    public static final class CheckedChangeListener extends yc.a_2 implements CompoundButton.OnCheckedChangeListener {
        public final CompoundButton button;
        public final xc.c_2<? super Boolean> observer;

        /**
         * Clears the button's checked-change listener slot, whichever listener currently holds it.
         */
        @Override
        public final void a() {
            this.button.setOnCheckedChangeListener(null);
        }

        public CheckedChangeListener(CompoundButton button2, xc.c_2<? super Boolean> observer2) {
            this.button = button2;
            this.observer = observer2;
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!this.a.get()) {
                this.observer.c(Boolean.valueOf(isChecked));
            }
        }
    }

    public CheckedChangeObservable(CompoundButton view) {
        this.button = view;
    }

    @Override
    public final void D0(xc.c_2 observer) {
        boolean needHook;
        // Off the main thread the observer gets a no-op disposable and then an error, and the
        // button is left without a listener.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            dd.a_2.h_2 noOp = dd.a_2.b;
            observer.b(new ad.c_2(noOp));
            Thread t = Thread.currentThread();
            StringBuilder b = androidx.activity.b_2.b("Expected to be called on the main thread but was ");
            b.append(t.getName());
            observer.onError(new IllegalStateException(b.toString()));
            needHook = false;
        } else {
            needHook = true;
        }
        if (needHook) {
            CheckedChangeListener listener = new CheckedChangeListener(this.button, observer);
            observer.b(listener);
            // A button holds one such listener, so this replaces any earlier one, and only the
            // latest subscriber receives changes.
            this.button.setOnCheckedChangeListener(listener);
        }
    }

    /**
     * The initial value is the button's current checked state.
     */
    @Override
    public final Object C0() {
        return Boolean.valueOf(this.button.isChecked());
    }
}
