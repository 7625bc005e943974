/*
 * Adds Hilt support to a plain Fragment whose concrete class must be HoldTicketDetailFragment.
 * Attach builds the contextWrapper that getContext later returns. Then, only on the first run, it
 * casts the lazily created component to HoldTicketDetailComponent and calls its inject method.
 * onGetLayoutInflater and getDefaultViewModelProviderFactory wrap what Fragment supplies with
 * Hilt-aware versions.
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

import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketDetailFragment;

public abstract class HoldTicketDetailFragmentBase extends Fragment implements ComponentManagerOwner {
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that a manager created under componentLock on one thread is seen fully formed by
     * the unlocked check on another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injection so that the two onAttach overloads, plus any later reattach, inject at
     * most once in total.
     */
    public boolean injected = false;

    public HoldTicketDetailFragmentBase() {}

    /**
     * Passes a layout resource id to Fragment, whose default onCreateView inflates it.
     */
    public HoldTicketDetailFragmentBase(int resourceId) {
        super(resourceId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            HoldTicketDetailComponent injector = (HoldTicketDetailComponent) this.generatedComponent();
            HoldTicketDetailFragment fragment = (HoldTicketDetailFragment) this;
            injector.injectHoldTicketDetailFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload makes no same-activity check; it only creates the wrapper if none exists.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            HoldTicketDetailComponent injector = (HoldTicketDetailComponent) this.generatedComponent();
            HoldTicketDetailFragment fragment = (HoldTicketDetailFragment) this;
            injector.injectHoldTicketDetailFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the superclass inflater anew rather than reusing contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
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
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is handed to HiltViewModelFactories, and the factory it
        // returns becomes this fragment's default.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Both must be null for this to return null, so after detach an earlier wrapper is still
        // returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }
}
