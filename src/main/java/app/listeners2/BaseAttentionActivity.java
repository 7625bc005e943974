package app.listeners2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import provider.ComponentManagerOwner;

public abstract class BaseAttentionActivity extends BaseActivity implements ComponentManagerOwner {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public BaseAttentionActivity() {
		// Installs the one-time attention injector when the activity is constructed.
		this.x(new AttentionActivityInjector(this));
	}

	@Override
	public final Object get() {
		// Lazy, thread-safe creation: the lock admits one builder, and volatile publishes the
		// finished manager.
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
		return jc.a_2.a(this,
				super.getDefaultViewModelProviderFactory());
	}
}
