/*
 * Base activity that gives its subclass a dependency component. The constructor registers a
 * listener that injects once a context is available. generatedComponent lazily builds one
 * ActivityComponentManager, which later calls reuse. The default ViewModel factory is wrapped so
 * ViewModels resolve through that component.
 */
package app.coupondetail;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.HiltViewModelFactories;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

public abstract class CouponDetailBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CouponDetailBaseActivity() {
        addOnContextAvailableListener(new CouponDetailInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second null test inside it stops two threads from each creating a manager.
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
