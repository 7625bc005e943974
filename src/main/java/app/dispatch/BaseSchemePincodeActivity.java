/*
 * Base for SchemePincodeActivity. Its constructor registers SchemePincodeInjectionListener, so
 * injection happens when a context first becomes available. generatedComponent lazily creates the
 * ActivityComponentManager and returns its component, which the listener casts to
 * SchemePincodeEntryPoint. The view model factory returned by this class is ViewModelFactories
 * wrapping the superclass default.
 */
package app.dispatch;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import jc.ViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseSchemePincodeActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    // Set once the activity has been injected.
    public boolean injected = false;

    public BaseSchemePincodeActivity() {
        addOnContextAvailableListener(new SchemePincodeInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Reading the volatile field outside the lock and again inside componentLock means only
        // the first caller of a race constructs the manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
