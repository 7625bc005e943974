/*
 * Adds Hilt support to a Fragment whose concrete class must be UseTicketCompleteFragment,
 * injecting through UseTicketCompleteEntryPoint. Attach builds the contextWrapper and, the first
 * time only, calls the entry point's inject method on the lazily made component. getContext
 * returns that wrapper, onGetLayoutInflater wraps each inflater, and the view-model factory comes
 * from HiltViewModelFactories. onAttach(Context) is left open to overriding.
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

import jp.elrirel.wallet.presentation.view.ticket.hold.UseTicketCompleteFragment;

public abstract class UseTicketCompleteFragmentBase extends Fragment implements ComponentManagerOwner {
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that threads which skip the lock in generatedComponent still see a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injection so that it happens once per instance, whichever onAttach overload runs
     * first.
     */
    public boolean injected = false;

    public UseTicketCompleteFragmentBase() {
        super();
    }

    /**
     * Hands the layout resource id to Fragment, which inflates it in its default onCreateView.
     */
    public UseTicketCompleteFragmentBase(int resourceId) {
        super(resourceId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // A repeat attach from a different activity than the wrapper's fails here with
        // IllegalStateException.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            UseTicketCompleteEntryPoint injector = (UseTicketCompleteEntryPoint) this.generatedComponent();
            UseTicketCompleteFragment fragment = (UseTicketCompleteFragment) this;
            injector.injectUseTicketCompleteFragment();
        }
    }

    /**
     * An overriding subclass must call super.onAttach(context) for the wrapper and injection steps
     * here to run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // The flag flips before the casts, so a failed cast is never retried by a later attach.
        if (!this.injected) {
            this.injected = true;
            UseTicketCompleteEntryPoint injector = (UseTicketCompleteEntryPoint) this.generatedComponent();
            UseTicketCompleteFragment fragment = (UseTicketCompleteFragment) this;
            injector.injectUseTicketCompleteFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free once a manager exists; the synchronized inner check lets only one thread
        // create it.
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
        // Returns null only while the fragment is unattached and has no wrapper; a wrapper made
        // earlier is kept and returned after detach.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }
}
