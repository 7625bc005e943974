/*
 * Hooks Hilt injection into an abstract activity. The constructor registers a
 * StampCodeQRReaderInjectListener, which injects once when a context becomes available.
 * generatedComponent lazily builds an ActivityComponentManager under double-checked locking, and
 * ViewModels come from a ViewModelFactories factory wrapping the default one.
 */
package app.rally;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import jc.ViewModelFactories;
import app.click.BaseActivity;
import component.ComponentManagerOwner;

public abstract class HiltStampCodeQRReaderActivity extends BaseActivity implements ComponentManagerOwner {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by the registered listener, so injection happens at most once.
     */
    public boolean injected = false;

    public HiltStampCodeQRReaderActivity() {
        addOnContextAvailableListener(new StampCodeQRReaderInjectListener(this));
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
