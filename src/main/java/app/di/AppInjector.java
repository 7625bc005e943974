package app.di;

import jp.elrirel.wallet.App;

/**
 * Injects the application instance.
 */
public interface AppInjector {
	/**
	 * Called once from the application's onCreate, before the platform superclass starts.
	 */
	void inject(App application);
}
