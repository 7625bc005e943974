/*
 * Declares one callback, onComplete, which takes no arguments and returns nothing.
 */
package app.healthcare;

public interface HealthCareCompletionListener {
    void onComplete();
}
