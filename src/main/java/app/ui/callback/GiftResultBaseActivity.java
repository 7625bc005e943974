/*
 * Base activity that registers an ActivityInjectionCallback in its constructor, so setup happens
 * on the first context-available event. It supplies the component that the callback casts to
 * GiftResultListener. The component manager is built on first request and then reused. The
 * ViewModel factory wraps the default factory through Hilt's activity factory.
 */
package app.ui.callback;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import viewmodel.HiltViewModelFactories;

public abstract class GiftResultBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the unlocked first null check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GiftResultBaseActivity() {
        addOnContextAvailableListener(new ActivityInjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created with double-checked locking.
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
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
