/*
 * Base for the account setting activity. It registers a SettingInjector at construction, so
 * injection runs when the context becomes available. It builds its ActivityComponentManager once,
 * on first use, and delegates ViewModel creation to Hilt's activity factory.
 */
package app.listeners2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseSettingActivity extends BaseActivity implements GeneratedComponentManager<Object> {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public BaseSettingActivity() {
		// The injector is added before any lifecycle callback, so it cannot miss the
		// context-available dispatch.
		addOnContextAvailableListener(new SettingInjector(this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked under componentLock; the volatile field makes the published manager
		// visible to other threads.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@NonNull
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
				super.getDefaultViewModelProviderFactory());
	}
}
