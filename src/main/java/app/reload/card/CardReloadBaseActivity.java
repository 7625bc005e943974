/*
 * Base for the card reload screen that wires it into Hilt. The constructor registers
 * InjectionCallback so injection runs once the context is available. generatedComponent lazily
 * creates a single ActivityComponentManager, and the default view model factory is wrapped by
 * Hilt's activity factory.
 */
package app.reload.card;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class CardReloadBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CardReloadBaseActivity() {
        addOnContextAvailableListener(new InjectionCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus componentLock make sure only one manager
        // is created, even if several threads call this at once.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
