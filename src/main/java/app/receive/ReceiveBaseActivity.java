/*
 * Activity base that registers a once-only injection listener at construction and lazily builds
 * one ActivityComponentManager for the activity's component. It supplies a ViewModel factory
 * wrapped around the default one.
 */
package app.receive;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ReceiveBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ReceiveBaseActivity() {
        addOnContextAvailableListener(new ReceiveInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: volatile publication lets later calls skip the
        // lock, while the inner null test stops concurrent callers from creating two managers.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
