/*
 * Base activity for the password reset screen that ties it into Hilt. ResetPasswordInjector,
 * registered in the constructor, fetches generatedComponent. Its manager is created on the first
 * call inside a synchronized block and published through a volatile field, and view models come
 * from Hilt's activity factory layered over the inherited one.
 */
package app.account.password;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ResetPasswordBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ResetPasswordBase() {
        addOnContextAvailableListener(new ResetPasswordInjector(this));
    }

    public volatile ActivityComponentManager component;

    public final Object lock = new Object();

    /**
     * Guard that ResetPasswordInjector checks and sets before injecting.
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
