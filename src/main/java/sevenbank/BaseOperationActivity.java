/*
 * Hands callers the activity's Hilt component. Its manager is created only on the first
 * generatedComponent call and is reused for the activity's life. No injection runs in this class.
 */
package sevenbank;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import viewmodel.HiltViewModelFactories;

/**
 * Hilt base of SevenBankOperationActivity: lazily builds the activity component and supplies the Hilt view-model
 * factory.
 */
public abstract class BaseOperationActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Checked without the lock and again under componentLock, so concurrent first calls still
     * create a single manager. Volatile makes the finished one visible.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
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
        // forActivity wraps the superclass default factory, which stays the delegate.
        return HiltViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
