package app.rally;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.click.BaseActivity;

/*
 * Hilt base class for RallyActivity: holds the component manager
 * and registers the injector that runs once the context is available.
 */
public abstract class RallyActivityBase extends BaseActivity
        implements component.ComponentManagerOwner {

    // Guards the lazy creation of the component manager
    public final Object componentLock = new Object();
    // Whether this activity has already been injected
    public boolean injected = false;
    // Creates and holds the component of this activity
    public volatile ActivityComponentManager componentManager;

    /**
     * Double-checked locking; the volatile field publishes the manager safely to threads that skip
     * the lock.
     */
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
        return jc.ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injector is registered during construction so it runs when the context becomes
     * available.
     */
    public RallyActivityBase() {
        super();
        addOnContextAvailableListener(new RallyActivityInjector(this));
    }
}
