package app.startup;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jc.a_2;

import lc.b_2;

/**
 * Base for the splash screen that lazily builds its component and schedules one-time injection.
 */
public abstract class SplashBaseActivity extends BaseActivity
        implements b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SplashBaseActivity() {
        // Injection runs once the context is available
        x(new SplashInjector(this));
    }

    /**
     * Double-checked locking keeps a single component manager per activity, even if c() is called
     * from several threads.
     */
    @Override
    public final Object c() {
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
        return a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
