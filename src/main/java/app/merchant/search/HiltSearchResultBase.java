/*
 * Base fragment for MerchantSearchResultFragment that wires in a Hilt component through a lazily
 * built FragmentComponentManager, wraps its context, and on first attach calls refresh on that
 * component cast to Refreshable. Both onAttach overloads create the wrapper before that call and
 * set injected first, so the call happens once per instance. getContext returns the cached
 * wrapper, and onGetLayoutInflater and the view-model factory also go through Hilt helpers.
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
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchResultFragment;

public abstract class HiltSearchResultBase extends Fragment implements ComponentManagerOwner {

    /**
     * Null until the first attach or getContext call that finds a host context; after that it is
     * reused.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    /**
     * Written under componentLock but read without it, hence volatile.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    /**
     * Starts false; both onAttach overloads set it true before calling refresh.
     */
    public boolean injected;

    public HiltSearchResultBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Forwards the layout resource id to Fragment's constructor.
     */
    public HiltSearchResultBase(final int n) {
        super(n);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentContextWrapper;
        final boolean injectedValue = true;
        boolean b = true;
        check:
        {
            // On a first attach the wrapper is null and b stays true; a later attach from a
            // different activity turns it false.
            if (componentContextWrapper != null) {
                if (FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
                    b = false;
                    break check;
                }
            }
            b = true;
        }
        // That flag and its message go to AmountFormatter.checkState.
        AmountFormatter.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContextWrapper == null) {
            final Context p = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(p, this);
        }
        if (!this.injected) {
            this.injected = injectedValue;
            // The Hilt component for this fragment must implement Refreshable, or this cast throws
            // ClassCastException.
            Refreshable refreshable = (Refreshable) this.generatedComponent();
            MerchantSearchResultFragment fragment = (MerchantSearchResultFragment) this;
            refreshable.refresh();
        }
    }

    /**
     * This overload skips the activity comparison and only does the wrapper and the one-time
     * refresh.
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        if (this.componentContextWrapper == null) {
            final Context p = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(p, this);
        }
        if (!this.injected) {
            this.injected = true;
            Refreshable refreshable = (Refreshable) this.generatedComponent();
            MerchantSearchResultFragment fragment = (MerchantSearchResultFragment) this;
            refreshable.refresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater m = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the inflater, separate from
        // componentContextWrapper.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(m, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation keeps one manager per fragment even with concurrent calls.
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
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only if both the host context and the wrapper are missing.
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
