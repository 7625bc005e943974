package app.attribute.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.click.BaseActivity;

/*
 * Hilt base class for UserAttributeRegisterActivity: holds the component manager
 * and registers the injector that runs once the context is available.
 */
public abstract class UserAttributeRegisterActivityBase extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    // Guards the lazy creation of the component manager
    public final Object componentLock = new Object();
    // Whether this activity has already been injected
    public boolean injected = false;
    // Creates and holds the component of this activity
    public volatile ActivityComponentManager componentManager;

    /**
     * Double-checked locking: the volatile field makes the fully built manager visible to threads
     * that skip the lock.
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
        // Every call returns the component from the one manager created above.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injector is registered in the constructor so it is in place before the context becomes
     * available.
     */
    public UserAttributeRegisterActivityBase() {
        super();
        addOnContextAvailableListener(new UserAttributeRegisterInjector(this));
    }
}
