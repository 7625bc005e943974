/*
 * Hilt plumbing for the health care activity. The constructor queues an injection for when the
 * context is ready. generatedComponent creates the component manager on first use. The view-model
 * factory is layered over the default one.
 */
package healthcare;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import app.healthcare.HealthCareActivityInjector;
import contextaware.ContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import jc.ViewModelFactories;
import jp.elrirel.wallet.presentation.view.health.HealthCareActivity;

/**
 * Base for the health care activity; owns its component manager and injects the activity once its
 * context is available.
 */
public abstract class HealthCareActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    // Set once the activity has been injected.
    public boolean injected = false;

    public HealthCareActivityBase() {
        // Registered in the constructor, so injection happens when the context becomes available
        // during creation.
        addOnContextAvailableListener((ContextAvailableListener) () -> {
            // The flag makes injection happen once, even if the listener fires again.
            if (injected) {
                return;
            }
            injected = true;
            ((HealthCareActivityInjector) generatedComponent()).injectHealthCareActivity((HealthCareActivity) this);
        });
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second check stops two threads from creating two managers.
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
        // View models come from the activity factory layered over the default.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
