/*
 * Gives the reload activity its component wiring: the constructor registers an
 * OnContextAvailableInjector, which later fetches generatedComponent and injects once, and the
 * ActivityComponentManager behind it is created lazily under double-checked locking. The default
 * view model factory is passed through HiltViewModelFactories.forActivity.
 */
package app.evvenex;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactories;

public abstract class BaseReloadActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by OnContextAvailableInjector so injection runs once per instance.
     */
    public boolean injected = false;

    public BaseReloadActivity() {
        addOnContextAvailableListener(new OnContextAvailableInjector(this));
    }

    @Override
    public final Object generatedComponent() {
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
        return HiltViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
