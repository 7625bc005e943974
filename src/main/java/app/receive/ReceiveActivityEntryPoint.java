/*
 * Component-side hook called once to inject the receive activity.
 */
package app.receive;

public interface ReceiveActivityEntryPoint {

    void injectReceiveActivity();
}
