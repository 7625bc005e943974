/*
 * Base fragment that owns a fragment-scoped injection component and injects the concrete
 * HoldTicketFragment through FragmentEntryPoint when it first attaches. Either onAttach overload
 * first ensures a context wrapper bound to this fragment exists. It then, at most once per
 * instance, casts generatedComponent to the entry point and calls injectFragment. getContext,
 * onGetLayoutInflater and the view-model factory all go through the same wrapper or component, so
 * the component must be reachable before views or view models are made.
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

public abstract class ComponentFragment extends Fragment implements ComponentManagerOwner {

    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    /**
     * Wrapper around the host context, created on first need and then reused for the fragment's
     * life.
     */
    public ContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // Returns null only while the fragment is unattached and no wrapper has been built yet.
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
        // Rejects a second attach to a different activity than the one the current wrapper belongs
        // to. A first attach passes because the wrapper is still null.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                + " be retained."
        );
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // Shared with the other overload, so injection happens only on the first attach whichever
        // path runs.
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            // fails fast if this is not the concrete fragment
            HoldTicketFragment fragment = (HoldTicketFragment) this;
            entryPoint.injectFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built from the base context set by super.onAttach, so this call must stay
        // after it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            HoldTicketFragment fragment = (HoldTicketFragment) this;
            entryPoint.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on a wrapped context so inflated views resolve through this
        // fragment.
        return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(layoutInflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        // Lazy, thread-safe creation of the single component manager, using the volatile field and
        // the lock.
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
        return HiltViewModelFactories.createFragmentFactory(this, factory);
    }

}
