/*
 * Base fragment for MerchantCategorySearchFragment that owns a lazily created Hilt component
 * manager, a cached context wrapper and an injected flag. On the first attach, through either
 * onAttach overload, it builds the wrapper if absent, marks itself injected and calls onComplete
 * on the component cast to CompletionListener; later attaches skip that call. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the view-model factory is routed through
 * HiltViewModelFactories.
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
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantCategorySearchFragment;

public abstract class HiltCategorySearchBase extends Fragment implements ComponentManagerOwner {
    /**
     * Shared by both onAttach overloads and getContext; whichever runs first with a host context
     * creates it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    /**
     * Read outside the lock in generatedComponent, so it is volatile to make the assignment under
     * the lock visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager.
     */
    public final Object componentLock;

    public boolean injected;

    public HiltCategorySearchBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The int goes to Fragment's layout-id constructor.
     */
    public HiltCategorySearchBase(final int n) {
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
            // A missing wrapper passes; an existing one must belong to the activity being
            // attached.
            if (componentContextWrapper != null) {
                if (FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
                    b = false;
                    break check;
                }
            }
            b = true;
        }
        // The check result and its message are handed to AmountFormatter.checkState before the
        // wrapper is built.
        AmountFormatter.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContextWrapper == null) {
            final Context p = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(p, this);
        }
        if (!this.injected) {
            // The flag is set before onComplete, so every later attach skips this block.
            this.injected = injectedValue;
            // Requires the Hilt component for this fragment to implement CompletionListener, else
            // ClassCastException.
            CompletionListener listener = (CompletionListener) this.generatedComponent();
            MerchantCategorySearchFragment fragment = (MerchantCategorySearchFragment) this;
            listener.onComplete();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        // Unlike the Activity overload, this one runs no same-activity check.
        super.onAttach(context);
        if (this.componentContextWrapper == null) {
            final Context p = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(p, this);
        }
        if (!this.injected) {
            this.injected = true;
            CompletionListener listener = (CompletionListener) this.generatedComponent();
            MerchantCategorySearchFragment fragment = (MerchantCategorySearchFragment) this;
            listener.onComplete();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater m = super.onGetLayoutInflater(bundle);
        // A fresh wrapper around the inflater each time; the cached field is neither read nor set
        // here.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(m, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Returns what the manager produces, the manager itself being created on the first call.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no host context and no wrapper was made; otherwise
        // the wrapper is built lazily and returned.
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
