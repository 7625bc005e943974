/*
 * Callback with a single no-argument onRetry method that returns nothing.
 */
package app.norrerex;

public interface RetryCallback {
    void onRetry();
}
