/*
 * Base fragment for MerchantSearchTopFragment that holds the Hilt component manager, a cached
 * context wrapper and an injected flag, and calls inject on the component cast to
 * TopSearchInjector on first attach. Either onAttach overload builds the wrapper if absent before
 * injecting, and the Activity overload first checks that a previously made wrapper belongs to the
 * same activity. The manager is built lazily under componentLock and read through a volatile
 * field.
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
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchTopFragment;

public abstract class HiltSearchTopBase extends Fragment implements ComponentManagerOwner {

    /**
     * Created by whichever of onAttach or getContext first finds it null while a host context
     * exists.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    public volatile FragmentComponentManager componentManager;

    /**
     * Lock used only around creating componentManager.
     */
    public final Object componentLock;

    /**
     * Prevents a second inject call on a later attach.
     */
    public boolean injected;

    public HiltSearchTopBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Passes the layout resource id on to Fragment.
     */
    public HiltSearchTopBase(final int n) {
        super(n);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentContextWrapper;
        final boolean injectedValue = true;
        // Starts true; set to false only when an existing wrapper's activity is not the attaching
        // activity.
        boolean b = true;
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
        // AmountFormatter.checkState gets the flag and the message.
        AmountFormatter.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContextWrapper == null) {
            final Context p = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(p, this);
        }
        if (!this.injected) {
            // Set before inject, so later attaches of either kind skip this block.
            this.injected = injectedValue;
            // A component that does not implement TopSearchInjector makes this cast throw
            // ClassCastException.
            TopSearchInjector injector = (TopSearchInjector) this.generatedComponent();
            MerchantSearchTopFragment fragment = (MerchantSearchTopFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        // No activity check here, only the wrapper and the one-time injection.
        super.onAttach(context);
        if (this.componentContextWrapper == null) {
            final Context p = super.getContext();
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(p, this);
        }
        if (!this.injected) {
            this.injected = true;
            TopSearchInjector injector = (TopSearchInjector) this.generatedComponent();
            MerchantSearchTopFragment fragment = (MerchantSearchTopFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater m = super.onGetLayoutInflater(bundle);
        // A new wrapper per call; componentContextWrapper is not used here.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(m, this));
    }

    @Override
    public final Object generatedComponent() {
        // Unlocked fast path; the second check inside the lock keeps a single manager.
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
        // The default factory goes to HiltViewModelFactories, and its result is returned.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When there is no host context and no wrapper, null is returned instead of building one.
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
