package app.listeners2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import provider.ComponentManagerOwner;

public abstract class BaseMyPageActivity extends BaseActivity implements ComponentManagerOwner {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public BaseMyPageActivity() {
		// Registers the one-time injector as soon as the activity is constructed.
		this.x(new MyPageActivityInjector(this));
	}

	@Override
	public final Object get() {
		// Double-checked locking: the lock keeps creation to one manager, and volatile makes other
		// threads see it fully built.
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
