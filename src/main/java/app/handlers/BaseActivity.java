/*
 * Gives the payment activity a Hilt activity component that is created on first use, and a view
 * model factory built over the superclass default. generatedComponent creates the component
 * manager at most once, even when several threads call it.
 */
package app.handlers;

import androidx.lifecycle.ViewModelProvider;

import component.ComponentManagerOwner;
import viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt base of PaymentActivity: holds the activity's component and creates its view models (and
 * those its fragments share) through Hilt.
 */
public abstract class BaseActivity extends app.click.BaseActivity implements ComponentManagerOwner {
    /**
     * The field is volatile so that a thread passing the unlocked null check sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }
}
