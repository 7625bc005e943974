/*
 * Stand-in for the popinfo push SDK (not served here; push can't be had): the answer of an asynchronous SDK call.
 */
package jp.quavalor.popinfo.sdk.callback;

public interface PopinfoAsyncCallback<T> {
    void onResponse(T result);
}
