/*
 * Base for the ticket activity that owns its injection component and hooks injection into the
 * lifecycle. The constructor registers a TicketActivityInjector, which uses generatedComponent
 * once the context is ready. The default view-model factory is wrapped so view models come from
 * that component.
 */
package app.ticket;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import component.ComponentManagerOwner;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactories;

public abstract class HiltTicketActivity extends BaseActivity implements ComponentManagerOwner {

    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;

    public HiltTicketActivity() {
        super();
        addOnContextAvailableListener(new TicketActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the inner check stops a second manager from being made.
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
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Wraps the framework's default factory so activity view models are built from the
        // component.
        return HiltViewModelFactories.createActivityFactory(this, factory);
    }

}
