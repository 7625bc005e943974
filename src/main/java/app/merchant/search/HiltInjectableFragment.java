/*
 * Base fragment for MerchantKeywordSearchFragment that supplies a Hilt component, a wrapped
 * context and a single injection on first attach. The component manager is made lazily under
 * componentLock, the context wrapper is made by whichever of onAttach or getContext needs it
 * first, and the injected flag limits handleResult on the component to one call.
 */
package app.merchant.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.format.AmountFormatter;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodel.HiltViewModelFactories;
import component.ComponentManagerOwner;

public abstract class HiltInjectableFragment extends Fragment implements ComponentManagerOwner {

    /**
     * Once created, getContext keeps returning this wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    /**
     * Volatile for the unlocked null check in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    /**
     * Only a no-argument constructor exists here, so no layout id is passed to Fragment.
     */
    public HiltInjectableFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentContextWrapper;
        boolean b = true;
        // b is false only when a wrapper already exists and its activity differs from the one
        // attaching.
        check:
        {
            if (componentContextWrapper != null) {
                if (FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
                    b = false;
                    break check;
                }
            }
            b = true;
        }
        // AmountFormatter.checkState receives that flag and a message before the wrapper is built.
        AmountFormatter.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContextWrapper == null) {
            final Context p = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(p, this);
        }
        // Both overloads share this flag, so whichever attaches first does the injection.
        if (!this.injected) {
            // The flag is set first; then the component, cast to SelectionCallback, receives this
            // fragment cast to MerchantKeywordSearchFragment, so both casts must hold.
            this.injected = true;
            ((SelectionCallback) this.generatedComponent()).handleResult((MerchantKeywordSearchFragment) this);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        // No activity check in this overload; it only ensures the wrapper and the one-time
        // injection.
        super.onAttach(context);
        if (this.componentContextWrapper == null) {
            final Context p2 = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(p2, this);
        }
        if (!this.injected) {
            this.injected = true;
            ((SelectionCallback) this.generatedComponent()).handleResult((MerchantKeywordSearchFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater m = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context anew on each call without touching the cached field.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(m, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking after creation; the inner one prevents two managers when
        // threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to HiltViewModelFactories and returns its result.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without a host context and without a wrapper there is nothing to wrap, so null is
        // returned.
        if (super.getContext() == null && this.componentContextWrapper == null) {
            return null;
        }
        if (this.componentContextWrapper == null) {
            final Context p = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(p, this);
        }
        return this.componentContextWrapper;
    }
}
