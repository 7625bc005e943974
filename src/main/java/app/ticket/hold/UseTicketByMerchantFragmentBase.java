/*
 * Adds Hilt support to a Fragment whose concrete class must be UseTicketByMerchantFragment,
 * injecting through UseTicketByMerchantEntryPoint. The first attach creates contextWrapper and
 * runs injection once under the injected flag. generatedComponent creates the component manager on
 * demand, and getContext and onGetLayoutInflater return contexts wrapped for this fragment. Unlike
 * the other overrides, onAttach(Context) is not final.
 */
package app.ticket.hold;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import component.ComponentManagerOwner;
import viewmodel.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import jp.elrirel.wallet.presentation.view.ticket.hold.UseTicketByMerchantFragment;

public abstract class UseTicketByMerchantFragmentBase extends Fragment implements ComponentManagerOwner {
    /**
     * Shared by both onAttach overloads and by getContext; once created, it is never replaced in
     * this class.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object used only while componentManager is still null.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    public UseTicketByMerchantFragmentBase() {
        super();
    }

    public UseTicketByMerchantFragmentBase(int resourceId) {
        super(resourceId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper's activity is not the activity
        // attaching now.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            UseTicketByMerchantEntryPoint injector = (UseTicketByMerchantEntryPoint) this.generatedComponent();
            UseTicketByMerchantFragment fragment = (UseTicketByMerchantFragment) this;
            injector.injectUseTicketByMerchantFragment();
        }
    }

    /**
     * Subclasses may override this method; an override that skips super.onAttach(context) also
     * skips the wrapper and injection steps below.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // A ClassCastException from either cast leaves injected true, so no later attach retries
        // the injection.
        if (!this.injected) {
            this.injected = true;
            UseTicketByMerchantEntryPoint injector = (UseTicketByMerchantEntryPoint) this.generatedComponent();
            UseTicketByMerchantFragment fragment = (UseTicketByMerchantFragment) this;
            injector.injectUseTicketByMerchantFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: at most one FragmentComponentManager is created even if two
        // threads call this at the same time.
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
        // Wraps the superclass default factory through HiltViewModelFactories for this fragment's
        // ViewModelProvider.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only before any host context or wrapper exists; later calls return the cached
        // wrapper.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }
}
