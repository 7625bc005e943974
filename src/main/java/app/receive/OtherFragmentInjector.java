/*
 * Component-side hook that the receive request fragment base calls to inject itself.
 */
package app.receive;

public interface OtherFragmentInjector {

    void inject();
}
