/*
 * Single-method contract that the activity's generated component is cast to for injection.
 */
package app.observers;

public interface ActivityInjector {
    void inject();
}
