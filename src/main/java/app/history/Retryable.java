/*
 * Callback contract with one no-argument method that runs a retry.
 */
package app.history;

/**
 * 再試行処理インターフェイス
 *
 */
public interface Retryable {

    void onRetry();
}
