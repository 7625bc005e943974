/*
 * Hilt base for the branch-screen fragment. On attach it wraps the host context and runs injection
 * once. Context lookups, layout inflation and view-model factory creation then go through the same
 * fragment component. generatedComponent() lazily builds one FragmentComponentManager that every
 * later call reuses. getContext and onGetLayoutInflater hand out Hilt-wrapped contexts instead of
 * the raw host context. The wrapper is created before injection within each attach path.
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

import jp.elrirel.wallet.presentation.view.health.HealthCareBranchFragment;

import app.format.AmountFormatter;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BranchFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set on the first attach or the first getContext call and never cleared, so it outlives
     * detachment.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that a thread skipping the lock in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BranchFragmentBase() {}

    public BranchFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds only when no wrapper exists yet or the existing wrapper belongs to
        // this same activity; a fragment reattached to a different activity fails it.
        AmountFormatter.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            // super.getContext() reads the raw host context, because the overridden getContext
            // below would return the wrapper instead.
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
        // Inject only once per instance
        if (!injected) {
            injected = true;
            // The component must implement the injector interface, or this cast throws
            // ClassCastException.
            BranchFragmentInjector injector = (BranchFragmentInjector) generatedComponent();
            HealthCareBranchFragment fragment = (HealthCareBranchFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (contextWrapper == null) {
            Context context1 = super.getContext();
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context1, this);
        }
        // Both attach overloads may run during one attach; whichever runs first injects, and the
        // other finds the flag already set.
        if (!injected) {
            injected = true;
            BranchFragmentInjector injector = (BranchFragmentInjector) generatedComponent();
            HealthCareBranchFragment fragment = (HealthCareBranchFragment) this;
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
        // Double-checked locking creates at most one manager, even when two threads arrive here
        // first at the same time.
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
        // Returns null only while detached and before any wrapper exists; once built, the wrapper
        // is returned even after the host context is gone.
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
