/*
 * Base for PincodeSettingActivity. From its constructor it registers
 * PincodeSettingInjectionListener, which injects the activity once its context is available.
 * generatedComponent creates the ActivityComponentManager lazily and returns its component, and
 * the listener casts that to PincodeSettingEntryPoint. getDefaultViewModelProviderFactory hands
 * the superclass factory to ViewModelFactories and returns the wrapped one.
 */
package app.dispatch;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import jc.ViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BasePincodeSettingActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    // Set once the activity has been injected.
    public boolean injected = false;

    public BasePincodeSettingActivity() {
        addOnContextAvailableListener(new PincodeSettingInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists. The check repeated under
        // componentLock stops a second thread from replacing a manager built a moment earlier.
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
