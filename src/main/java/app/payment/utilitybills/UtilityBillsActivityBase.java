/*
 * Base activity that gives the activity a Hilt component, built on first use, and runs the
 * injection through an ActivityInjectionListener registered at construction. That listener reads
 * and sets the injected flag, so inject runs once. ViewModels come from Hilt's activity factory
 * layered over the default one.
 */
package app.payment.utilitybills;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import component.ComponentManagerOwner;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactories;

public abstract class UtilityBillsActivityBase extends BaseActivity implements ComponentManagerOwner {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public UtilityBillsActivityBase() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available, which happens before onCreate.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, with the volatile field, creates exactly one manager even when
        // several threads call this at once.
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
