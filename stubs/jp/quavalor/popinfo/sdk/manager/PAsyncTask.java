/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): runs one job on a background thread and hands its result to the callback on the main thread.
 */
package jp.quavalor.popinfo.sdk.manager;

import android.os.Handler;
import android.os.Looper;

import jp.quavalor.popinfo.sdk.callback.PopinfoAsyncCallback;

abstract class PAsyncTask<T> {
    private final PopinfoAsyncCallback<T> callback;

    PAsyncTask(PopinfoAsyncCallback<T> callback) {
        this.callback = callback;
    }

    public abstract T doInBackground(Object... params);

    public void execute(final Object... params) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final T result = doInBackground(params);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(result);
                        }
                    }
                });
            }
        }, "popinfo-async").start();
    }
}
