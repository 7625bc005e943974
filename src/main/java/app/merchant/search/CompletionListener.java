/*
 * Declares one callback, onComplete, with no arguments and no result.
 */
package app.merchant.search;

public interface CompletionListener {

    void onComplete();
}
