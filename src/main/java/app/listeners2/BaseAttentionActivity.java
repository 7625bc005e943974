/*
 * Base for the attention activity. It registers an AttentionActivityInjector at construction, so
 * injection runs once when the context becomes available. It builds its ActivityComponentManager
 * lazily under a lock and hands ViewModel creation to Hilt's activity factory.
 */
package app.listeners2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseAttentionActivity extends BaseActivity implements GeneratedComponentManager<Object> {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public BaseAttentionActivity() {
		// The listener is registered in the constructor so it is in place before any
		// context-available dispatch; it only stores this reference.
		addOnContextAvailableListener(new AttentionActivityInjector(this));
	}

	@Override
	public final Object generatedComponent() {
		// Volatile fast path, then a second check under componentLock, so only one manager is ever
		// built.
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
