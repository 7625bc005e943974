/*
 * Lazily builds one Hilt activity component per activity and injects the concrete refund history
 * activity once its context is available, through an injector registered in the constructor. View
 * models get Hilt's activity factory wrapped around the default one.
 */
package app.refund.di;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

public abstract class RefundHistoryBaseActivity extends BaseActivity implements component.ComponentManagerOwner {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * The injector sets this before injecting, so a second context-available callback does
     * nothing.
     */
    public boolean injected = false;

    public RefundHistoryBaseActivity() {
        addOnContextAvailableListener(new RefundHistoryInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
