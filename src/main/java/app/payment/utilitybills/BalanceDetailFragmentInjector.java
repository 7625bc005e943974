/*
 * Is the type the fragment's generated component is cast to, so it can inject the fragment.
 */
package app.payment.utilitybills;

public interface BalanceDetailFragmentInjector {
    void inject();
}
