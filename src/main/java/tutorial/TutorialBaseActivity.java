/*
 * The constructor registers a TutorialInjector. When the context becomes available, the injector
 * fetches this class's component and injects the screen, checking and setting injected. The
 * subclass must be TutorialActivity and the component must implement TutorialEntryPoint, or the
 * injector's casts fail.
 */
package tutorial;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the app tutorial screen: builds its component once and injects the screen once
 * its context is available.
 */
public abstract class TutorialBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Public so TutorialInjector can read and set it.
     */
    public boolean injected = false;

    public TutorialBaseActivity() {
        // Registered in the constructor, so the listener is in place before the context becomes
        // available during creation.
        addOnContextAvailableListener(new TutorialInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked under componentLock, with a volatile field, so concurrent first calls
        // build one manager.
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
        // Calls Hilt's DefaultViewModelFactories directly, with the superclass factory as the
        // delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
