/*
 * Contract the generated component meets when ScopedHiltFragment injects itself.
 */
package app.merchant.ui;

/** Inject Fragment */
public interface LazyFragmentInjector {

	void injectLazy();
}
