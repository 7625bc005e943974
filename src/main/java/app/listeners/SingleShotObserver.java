/*
 * Wraps an observer so that a value reaches it only while the owning SingleEventLiveData's pending
 * flag is set; compareAndSet clears the flag in the same atomic step, giving one delivery per time
 * the flag is set.
 */
package app.listeners;

import androidx.lifecycle.Observer;

public final class SingleShotObserver implements Observer {
    public final Object observer;
    public final Object owner;

    public SingleShotObserver(Object owner, Object observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        SingleEventLiveData liveData = (SingleEventLiveData) this.owner;
        Observer singleShotObserver = (Observer) this.observer;
        sg.i_2.e("this$0", liveData);
        sg.i_2.e("$observer", singleShotObserver);
        // When several wrappers share one flag, the first to run consumes the value and the others
        // skip it.
        if (liveData.pending.compareAndSet(true, false)) {
            singleShotObserver.onChanged(value);
        }
    }
}
