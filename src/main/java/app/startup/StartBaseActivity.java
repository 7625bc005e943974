package app.startup;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jc.a_2;

import lc.b_2;

/**
 * Base for the start screen that lazily builds its component and schedules one-time injection.
 */
public abstract class StartBaseActivity extends BaseActivity
        implements b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public StartBaseActivity() {
        // Injection runs once the context is available
        x(new StartInjector(this));
    }

    /**
     * Volatile field plus lock ensures the component manager is created only once.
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
