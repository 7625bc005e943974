/*
 * Hilt base for TicketAcquisitionActivity: the constructor registers a
 * TicketAcquisitionContextListener that performs injection once the context is available,
 * generatedComponent lazily creates one ActivityComponentManager shared by all callers, and view
 * models come from Hilt's activity factory layered on the superclass default.
 */
package app.ticket.acquisition;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.HiltViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;

public abstract class TicketAcquisitionBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by TicketAcquisitionContextListener so that injection runs at most once per
     * instance.
     */
    public boolean injected = false;

    public TicketAcquisitionBaseActivity() {
        addOnContextAvailableListener(new TicketAcquisitionContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a second check under componentLock stop concurrent first calls
        // from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
