/*
 * Base activity that gives the password-setting screen a lazily created Hilt component and Hilt's
 * activity view-model factory. The constructor registers PasswordSettingInjector, which calls
 * generatedComponent when the context becomes available. That method builds the
 * ActivityComponentManager on first use, with a double-checked lock.
 */
package app.account.password;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class PasswordSettingBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public PasswordSettingBase() {
        addOnContextAvailableListener(new PasswordSettingInjector(this));
    }

    /**
     * Volatile so that the first, unlocked null check never sees a half-built manager.
     */
    public volatile ActivityComponentManager component;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
