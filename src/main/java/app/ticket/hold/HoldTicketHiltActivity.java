/*
 * Gives an activity a lazily built Hilt activity component and a Hilt view-model factory, and
 * leaves injection to a HoldTicketActivityInjector registered at construction.
 */
package app.ticket.hold;

import androidx.lifecycle.ViewModelProvider;

import app.click.BaseActivity;
import component.ComponentManagerOwner;
import viewmodel.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HoldTicketHiltActivity extends BaseActivity implements ComponentManagerOwner {
    // Holds the dagger generated component wrapped in a {@code ComponentManager}.
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    // Used to inject the activity once
    public boolean injected = false;

    public HoldTicketHiltActivity() {
        // Registering in the constructor makes injection wait until the activity's context is
        // available; the injector reads injected here so that it runs only once.
        addOnContextAvailableListener(new HoldTicketActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock yields one ActivityComponentManager per
        // activity.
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
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
