/*
 * Wires the simple history activity into Hilt. The constructor registers a listener that injects
 * the activity through its component once the context is available, and generatedComponent builds
 * that component lazily under a lock. The view model factory wraps the superclass default with
 * Hilt's activity factory, so Hilt view models can be created for this screen.
 */
package app.history.simple;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryActivity;

/**
 * Base of the simple history screen: owns its activity component (created once, on first use) and
 * is injected once when its context becomes available.
 */
public abstract class SimpleTransactionHistoryBaseActivity extends BaseActivity implements component.ComponentManagerOwner {
    /**
     * The field is volatile so the unlocked null check sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public SimpleTransactionHistoryBaseActivity() {
        addOnContextAvailableListener(context -> {
            // The flag stops any later context-available callback from injecting the activity a
            // second time.
            if (!injected) {
                injected = true;
                ((SimpleTransactionHistoryInjector) generatedComponent())
                        .injectSimpleTransactionHistoryActivity((SimpleTransactionHistoryActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
