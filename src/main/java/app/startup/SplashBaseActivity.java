/*
 * Gives the splash activity Hilt injection: the constructor registers SplashInjector to run once a
 * context exists, generatedComponent builds the ActivityComponentManager lazily and only once, and
 * the view-model factory is wrapped by Hilt's activity factory so view models can be injected.
 */
package app.startup;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SplashBaseActivity extends BaseActivity
        implements GeneratedComponentManager<Object> {
    /**
     * Marked volatile and created under componentLock with a second null check, so concurrent
     * first calls still build only one manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by SplashInjector so injection happens once per activity instance.
     */
    public boolean injected = false;

    public SplashBaseActivity() {
        // Injection runs once the context is available
        addOnContextAvailableListener(new SplashInjector(this));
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
