/*
 * Base for PincodeActivity. It holds the activity component manager and, from its constructor,
 * registers PincodeInjectionListener so injection runs once a context is available.
 * generatedComponent builds the manager on first use and returns its component, which the listener
 * casts to PincodeEntryPoint. The default view model factory is wrapped by ViewModelFactories with
 * the superclass factory underneath.
 */
package app.dispatch;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import jc.ViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BasePincodeActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    // Set once the activity has been injected.
    public boolean injected = false;

    public BasePincodeActivity() {
        addOnContextAvailableListener(new PincodeInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second null check under componentLock keep concurrent first
        // calls from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
