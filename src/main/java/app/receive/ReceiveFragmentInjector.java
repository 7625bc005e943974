/*
 * Component-side hook that the receive money fragment base calls to inject itself.
 */
package app.receive;

public interface ReceiveFragmentInjector {

    void inject();
}
