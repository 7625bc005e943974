/*
 * Fragment base that gives MerchantAreaSearchFragment a Hilt component, a wrapped context and a
 * one-time injection. The component manager is built lazily under a lock, the context wrapper is
 * created by whichever of onAttach or getContext first needs it, and the injected flag lets the
 * component's inject hook run only on the first attach. Either onAttach overload fills the wrapper
 * before injecting, so the wrapper already exists when injection runs.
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
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantAreaSearchFragment;

public abstract class HiltAreaSearchBase extends Fragment implements ComponentManagerOwner {

    /**
     * Cached context wrapper returned by getContext; once set it stays, even if the fragment's own
     * host context later becomes null.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    /**
     * Set before the inject call, so a second attach skips injection.
     */
    public boolean injected;

    public HiltAreaSearchBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Passes the layout resource id to the Fragment constructor.
     */
    public HiltAreaSearchBase(final int n) {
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
        // b ends true when no wrapper exists yet or the wrapper's activity is the one now
        // attaching; only a wrapper from a different activity makes it false.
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
        // The comparison result and the message go to AmountFormatter.checkState before any
        // wrapper or injection work.
        AmountFormatter.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContextWrapper == null) {
            final Context p = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(p, this);
        }
        if (!this.injected) {
            this.injected = injectedValue;
            // The component is cast to AreaSearchInjector, so the Hilt component built for this
            // fragment must implement it.
            AreaSearchInjector injector = (AreaSearchInjector) this.generatedComponent();
            MerchantAreaSearchFragment fragment = (MerchantAreaSearchFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        if (this.componentContextWrapper == null) {
            final Context p = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(p, this);
        }
        if (!this.injected) {
            this.injected = true;
            AreaSearchInjector injector = (AreaSearchInjector) this.generatedComponent();
            MerchantAreaSearchFragment fragment = (MerchantAreaSearchFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater m = super.onGetLayoutInflater(bundle);
        // Wraps the inflater in a new wrapper on each call rather than reusing the cached field.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(m, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked read skips locking once the manager exists, and the locked
        // read stops two threads from each building one.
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
        // Hands the default factory to HiltViewModelFactories and returns the factory it produces.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only when neither the host context nor a wrapper exists, since there is nothing to
        // wrap.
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
