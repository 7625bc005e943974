/*
 * Base for the my-page activity. It registers a MyPageActivityInjector when constructed, so member
 * injection happens once the context is available. It creates one ActivityComponentManager on
 * demand and lets Hilt's activity factory supply ViewModels.
 */
package app.listeners2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMyPageActivity extends BaseActivity implements GeneratedComponentManager<Object> {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public BaseMyPageActivity() {
		// Registering here guarantees the injector exists before the activity can report its
		// context as available.
		addOnContextAvailableListener(new MyPageActivityInjector(this));
	}

	@Override
	public final Object generatedComponent() {
		// Checked twice, with the second check inside the lock, so concurrent callers share a
		// single manager.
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
