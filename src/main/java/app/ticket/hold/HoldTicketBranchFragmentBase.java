/*
 * Adds Hilt wiring to a plain Fragment whose concrete class must be HoldTicketBranchFragment: a
 * lazily built fragment component, a context wrapper shared by getContext, a wrapped layout
 * inflater and a Hilt view-model factory. On the first attach it builds contextWrapper, then casts
 * the component to ConfirmHelpAction and calls its inject method, and injected keeps that to one
 * run.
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

import jp.elrirel.wallet.presentation.view.ticket.hold.HoldTicketBranchFragment;

public abstract class HoldTicketBranchFragmentBase extends Fragment implements ComponentManagerOwner {
    /**
     * Null until the first attach or the first getContext call; after that, the same wrapper is
     * returned for the life of the instance.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HoldTicketBranchFragmentBase() {}

    /**
     * Forwards a layout resource id to Fragment, which inflates that layout in its default
     * onCreateView.
     */
    public HoldTicketBranchFragmentBase(int resourceId) {
        super(resourceId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // Fails with IllegalStateException if an existing wrapper belongs to a different activity
        // from the one now attaching.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            // injected is already true here, so a ClassCastException from either cast leaves the
            // fragment uninjected, and later attaches skip injection.
            ConfirmHelpAction injector = (ConfirmHelpAction) this.generatedComponent();
            HoldTicketBranchFragment fragment = (HoldTicketBranchFragment) this;
            injector.injectHoldTicketBranchFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            ConfirmHelpAction injector = (ConfirmHelpAction) this.generatedComponent();
            HoldTicketBranchFragment fragment = (HoldTicketBranchFragment) this;
            injector.injectHoldTicketBranchFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the FragmentComponentManager at most once, using the volatile field for the
        // lock-free fast path and componentLock for the creation race.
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
        // Returns null before attach when no wrapper exists; once the wrapper is created it is
        // returned even if super.getContext() is null.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }
}
