/*
 * Base for a Hilt-injected activity: it lazily creates one component manager per activity,
 * registers a listener that triggers member injection once a context is available, and wraps the
 * default ViewModel factory so Hilt view models can be created.
 */
package app.click;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by MainActivityInjectCallback so injection runs at most once per instance.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new MainActivityInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets readers skip the lock once it is set,
        // and the second check inside the lock stops two threads from each creating a manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
