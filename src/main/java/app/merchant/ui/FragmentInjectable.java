/*
 * Contract the generated component meets so HiltBaseFragment can inject.
 */
package app.merchant.ui;

public interface FragmentInjectable {

    void injectFragment();
}
