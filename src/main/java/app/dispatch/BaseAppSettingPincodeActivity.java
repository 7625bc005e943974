/*
 * Base activity for the app-setting PIN screen. It owns a lazily built ActivityComponentManager
 * and registers AppSettingPincodeInjectionListener from its constructor, so injection waits until
 * a context exists. generatedComponent returns the manager's component, which the listener casts
 * to its entry point. The default view model factory is wrapped by ViewModelFactories around the
 * superclass factory.
 */
package app.dispatch;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import jc.ViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseAppSettingPincodeActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    // Set once the activity has been injected.
    public boolean injected = false;

    public BaseAppSettingPincodeActivity() {
        addOnContextAvailableListener(new AppSettingPincodeInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field lets the fast path skip the lock. The
        // second check under componentLock makes sure two racing first calls build only one
        // manager.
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
