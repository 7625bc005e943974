/*
 * Hilt base activity for the point-info screen. The constructor registers a
 * PointInfoInjectListener, which injects once a context is available; generatedComponent builds
 * one ActivityComponentManager on first use under a lock; and the default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package app.ui.mynumber;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class PointInfoBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * volatile lets a thread that skips the lock still see a manager whose construction under the
     * lock has completed.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by PointInfoInjectListener before it injects, so later context callbacks do not inject a
     * second time.
     */
    public boolean injected = false;

    public PointInfoBaseActivity() {
        super();
        // Registered in the constructor so that the listener is in place before any context
        // becomes available.
        addOnContextAvailableListener(new PointInfoInjectListener(this));
    }

    @Override // Hilt
    public final Object generatedComponent() {
        // Double-checked: the outer test keeps the lock off the path once the manager exists, and
        // the inner test stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    ActivityComponentManager manager = new ActivityComponentManager(this);
                    this.componentManager = manager;
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override // Hilt
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the factory from the superclass, and the result is used to
        // create this activity's ViewModels.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
