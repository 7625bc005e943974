/*
 * Hilt base for an activity: the constructor registers a ContextAvailableListener that injects
 * once, generatedComponent builds a single ActivityComponentManager on first use, and view models
 * come from Hilt's activity factory layered over the default one.
 */
package app.drawing.ui;

import androidx.lifecycle.ViewModelProvider;
import app.click.BaseActivity;

public abstract class GeneratedActivity extends BaseActivity implements component.ComponentManagerOwner {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock with a volatile field, so racing threads create
        // only one manager and later calls take no lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
