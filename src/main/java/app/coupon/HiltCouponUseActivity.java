/*
 * Base for the coupon-use activity that owns its dependency-injection component and hooks
 * injection into the activity lifecycle. The constructor registers a CouponUseInjector, which
 * later reads the component through generatedComponent. The default view-model factory is wrapped
 * so view models are built from the same component.
 */
package app.coupon;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import component.ComponentManagerOwner;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelFactories;

public abstract class HiltCouponUseActivity extends BaseActivity implements ComponentManagerOwner {
    public boolean injected;
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;

    public HiltCouponUseActivity() {
        super();
        this.injected = false;
        this.componentLock = new Object();
        this.addOnContextAvailableListener(new CouponUseInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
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
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return HiltViewModelFactories.createActivityFactory(this, factory);
    }
}
