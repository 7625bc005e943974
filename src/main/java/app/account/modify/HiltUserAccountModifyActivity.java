/*
 * Supplies the account modification activity with its injection component, built lazily in
 * generatedComponent by double-checked locking. The constructor registers a
 * ModifyActivityInjector, which reads and sets this class's injected flag and runs injection once
 * a context is available.
 */
package app.account.modify;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import component.ComponentManagerOwner;
import viewmodel.HiltViewModelFactories;

/**
 * Hilt base class of the user account modification activity.
 */
public abstract class HiltUserAccountModifyActivity
		extends BaseActivity
		implements ComponentManagerOwner {
	/**
	 * volatile so that the unlocked null check in generatedComponent sees a fully built manager.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	public HiltUserAccountModifyActivity() {
		addOnContextAvailableListener(new ModifyActivityInjector(this));
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Passes the activity and the superclass default factory to HiltViewModelFactories.
		return HiltViewModelFactories.getActivityFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}
}
