/*
 * Activity base for the public coupon list that builds its Hilt activity component lazily and has
 * it injected once a context is available. The constructor registers a PublicCouponListInjector,
 * which reads and sets the injected flag and then calls generatedComponent. The default ViewModel
 * factory is wrapped through HiltViewModelFactories.
 */
package app.coupon.publicstatus;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import component.ComponentManagerOwner;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactories;

public abstract class PublicCouponListActivityBase extends BaseActivity implements ComponentManagerOwner {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public PublicCouponListActivityBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new PublicCouponListInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: once the manager exists the lock is
        // skipped, and the inner check stops two threads from each building a manager.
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
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
