/*
 * Activity base for the force-notice screen that lazily creates its Hilt activity component and is
 * injected when a context first becomes available. The constructor sets componentLock and the
 * injected flag before registering ForceNoticeInjector, which relies on both. The default
 * ViewModel factory is wrapped by DefaultViewModelFactories.
 */
package app.startup;

import app.click.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ForceNoticeActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public ForceNoticeActivityBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ForceNoticeInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again under the lock, so concurrent callers build only one manager.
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
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
