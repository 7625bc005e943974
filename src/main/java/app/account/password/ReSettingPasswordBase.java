package app.account.password;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for the re-setting screen; it creates its Hilt component lazily and registers the one-shot
 * injector.
 */
public abstract class ReSettingPasswordBase extends BaseActivity implements lc.b_2 {

    public ReSettingPasswordBase() {
        // Registered in the constructor, so the injector is in place before any lifecycle
        // callback.
        x(new ReSettingPasswordInjector(this));
    }

    /**
     * Volatile, so the unlocked null check in c() sees a fully built manager.
     */
    public volatile ActivityComponentManager component;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object c() {
        // Double-checked locking: only the first caller, under the lock, builds the manager.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets the Hilt component supply view models through the default factory.
        return jc.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

}
