/*
 * Base fragment that owns a fragment-scoped injection component and, on first attach, injects the
 * concrete TicketAcquisitionTabFragment through ListFragmentEntryPoint. Both onAttach overloads
 * build a context wrapper bound to this fragment. Guarded by the shared injected flag, they then
 * fetch the component from generatedComponent and call inject once. getContext and
 * onGetLayoutInflater hand out wrapped contexts so views and lookups see the component, and the
 * default view-model factory is wrapped over the same component.
 */
package app.ticket;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import component.ComponentManagerOwner;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import viewmodel.HiltViewModelFactories;

/**
 * Same structure as ComponentFragment but injecting through the list entry point into a
 * TicketAcquisitionTabFragment instance.
 */
public abstract class ComponentDialogFragment extends Fragment implements ComponentManagerOwner {

    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Lazily created wrapper around the host context. Once set, it is reused by every later
     * getContext and onAttach call.
     */
    public ContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // Before attach both are null, so null is returned. Once a wrapper exists, it is returned
        // even when the base context is null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return contextWrapper;
    }

    /**
     * Called when a fragment is first attached to its context.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // A repeat attach is accepted only for the activity the existing wrapper was built for,
        // and a different activity fails this state check.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                + " be retained."
        );

        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            );
        }
        // The flag is shared with the Context overload, so whichever onAttach runs first injects
        // and the other skips the step.
        if (!injected) {
            injected = true;
            ListFragmentEntryPoint entryPoint = (ListFragmentEntryPoint) generatedComponent();
            // fails fast if this is not the concrete fragment
            TicketAcquisitionTabFragment fragment = (TicketAcquisitionTabFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            );
        }
        if (!injected) {
            injected = true;
            ListFragmentEntryPoint entryPoint = (ListFragmentEntryPoint) generatedComponent();
            TicketAcquisitionTabFragment fragment = (TicketAcquisitionTabFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated by this fragment receive the
        // fragment-bound context.
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the second check inside the lock ensure only one manager is ever
        // created, even if threads race here.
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
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so view models of this fragment are built from its component.
        return HiltViewModelFactories.createFragmentFactory(this, factory);
    }

}
