/*
 * Hilt base for the dashboard fragment. It wraps the host context on attach and injects exactly
 * once through the fragment component. Later context, inflater and view-model factory requests all
 * use that component. The component manager is created lazily on first use and then shared. The
 * overridden getContext returns the wrapper rather than the raw host. Attach builds contextWrapper
 * first and then casts the component to DashboardFragmentInjector to inject.
 */
package app.healthcare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import jp.elrirel.wallet.presentation.view.health.HealthCareDashboardFragment;

import app.format.AmountFormatter;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DashboardFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily from the raw host context and kept for the life of the instance, even across
     * detach.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public DashboardFragmentBase() {}

    public DashboardFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The check passes when there is no wrapper yet, or when the wrapper's activity is the one
        // now attaching; a retained fragment moved to a new activity fails it.
        AmountFormatter.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            // super.getContext() bypasses the override below, which would hand back the wrapper
            // itself.
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
        // Inject only once per instance
        if (!injected) {
            injected = true;
            // Fails with ClassCastException if the generated component does not implement
            // DashboardFragmentInjector.
            DashboardFragmentInjector injector = (DashboardFragmentInjector) generatedComponent();
            HealthCareDashboardFragment fragment = (HealthCareDashboardFragment) this;
            injector.inject();
        }
    }

    /**
     * Unlike the Activity overload this one is not final, so a subclass override that skips super
     * would also skip wrapping and injection.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (contextWrapper == null) {
            Context context1 = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context1, this);
        }
        // Whichever attach overload runs first performs injection; the flag stops the other from
        // repeating it.
        if (!injected) {
            injected = true;
            DashboardFragmentInjector injector = (DashboardFragmentInjector) generatedComponent();
            HealthCareDashboardFragment fragment = (HealthCareDashboardFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller creates the manager, under the lock; all later calls reuse it
        // without locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodel.HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the fragment is detached and no wrapper was ever made; an
        // existing wrapper is still returned after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
        return contextWrapper;
    }
}
