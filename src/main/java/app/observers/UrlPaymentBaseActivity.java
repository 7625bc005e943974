/*
 * Base for the URL-payment activity that owns one lazily built ActivityComponentManager. The
 * constructor registers an ActivityInjectionListener, which later checks and sets injected and
 * injects through generatedComponent.
 */
package app.observers;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import component.ComponentManagerOwner;
import viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class UrlPaymentBaseActivity
        extends BaseActivity
        implements ComponentManagerOwner {

    /* Hilt Activity Component */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Checked and set by ActivityInjectionListener so that injection runs once per instance.
     */
    public boolean injected = false;


    public UrlPaymentBaseActivity() {
        // Injection runs once the context becomes available.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field makes concurrent first calls build exactly
        // one manager.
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
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
