/*
 * Base activity for the password re-setting screen, built the same way as the password-setting
 * base. The constructor registers ReSettingPasswordInjector for the context-available callback.
 * generatedComponent lazily builds the ActivityComponentManager through double-checked locking,
 * and the default view-model factory is Hilt's DefaultViewModelFactories wrapped around the
 * superclass factory.
 */
package app.account.password;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ReSettingPasswordBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ReSettingPasswordBase() {
        addOnContextAvailableListener(new ReSettingPasswordInjector(this));
    }

    public volatile ActivityComponentManager component;

    public final Object lock = new Object();

    /**
     * Flipped by ReSettingPasswordInjector so that a second callback does not inject again.
     */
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
