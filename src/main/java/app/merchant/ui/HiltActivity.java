/*
 * Base activity that lazily builds a Hilt activity component and injects the subclass once, when a
 * context first becomes available. The component manager is created under double-checked locking
 * and then reused, and the default ViewModel factory is routed through HiltViewModelFactories.
 */
package app.merchant.ui;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import component.ComponentManagerOwner;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailActivity;
import viewmodel.HiltViewModelFactories;

/** Inject Activity */
public abstract class HiltActivity extends BaseActivity implements ComponentManagerOwner {

    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltActivity() {
        // Injection waits for this callback. The casts throw ClassCastException if the component
        // is not a MerchantDetailInjector or the subclass is not a MerchantDetailActivity.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((MerchantDetailInjector) generatedComponent()).injectActivity((MerchantDetailActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
