/*
 * Hooks Hilt injection into an abstract activity through context availability. The constructor
 * registers a RallyTutorialInjectListener, which performs one-time injection when a context
 * becomes available. generatedComponent builds its ActivityComponentManager lazily under
 * double-checked locking, and the default ViewModel factory is wrapped via ViewModelFactories.
 */
package app.rally;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import jc.ViewModelFactories;
import app.click.BaseActivity;
import component.ComponentManagerOwner;

public abstract class HiltTutorialActivity extends BaseActivity implements ComponentManagerOwner {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared with the listener, which checks and sets it so injection runs only once.
     */
    public boolean injected = false;

    public HiltTutorialActivity() {
        addOnContextAvailableListener(new RallyTutorialInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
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
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
