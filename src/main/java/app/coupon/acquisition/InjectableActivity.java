/*
 * Activity base that ties injection to the context-available callback. The constructor registers a
 * ContextAvailableListener, which reads and sets the injected flag here and injects through
 * generatedComponent. The ActivityComponentManager is created lazily under double-checked locking.
 * View models come from Hilt's activity factory, which wraps the default one.
 */
package app.coupon.acquisition;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactories;

import component.ComponentManagerOwner;

public abstract class InjectableActivity extends BaseActivity implements ComponentManagerOwner
{
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Public so ContextAvailableListener can test and set it.
     */
    public boolean injected;

    public InjectableActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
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
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
