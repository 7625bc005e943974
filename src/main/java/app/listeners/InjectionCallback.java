/*
 * Callback contract whose single method performs injection.
 */
package app.listeners;

public interface InjectionCallback {
    void inject();
}
