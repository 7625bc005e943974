/*
 * Is the type the activity's generated component is cast to, so it can inject the activity.
 */
package app.payment.utilitybills;

public interface ActivityInjector {
    void inject();
}
