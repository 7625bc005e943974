/*
 * Builds the application's injection component lazily through ApplicationComponentManager and
 * injects the application at startup, before the superclass starts.
 */
package app.di;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import jp.quavalor.popinfo.sdk.PopinfoApplication;
import jp.elrirel.wallet.App;

/**
 * Hilt base application: injects {@link App} before the Popinfo application starts.
 */
public abstract class HiltApplication
		extends PopinfoApplication
		implements GeneratedComponentManager<Object> {
	public final ApplicationComponentManager componentManager =
			new ApplicationComponentManager(new ComponentSupplier() {
				@Override
				public Object get() {
					// The supplier creates the component for this instance when the manager first
					// asks for it.
					return new AppComponent(HiltApplication.this);
				}
			});

	@Override
	public final Object generatedComponent() {
		return componentManager.generatedComponent();
	}

	@Override
	public void onCreate() {
		((AppInjector) generatedComponent()).inject((App) this);
		// Injection runs first, so fields are already set when the superclass's onCreate executes.
		super.onCreate();
	}
}
