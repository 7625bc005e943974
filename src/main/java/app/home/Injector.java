/*
 * Callback the context listener uses to inject the balance detail activity.
 */
package app.home;

public interface Injector {
  void injectBalanceDetailActivity();
}
