/*
 * Hilt base for the transaction history fragment. Attaching builds a context wrapper around the
 * host context once. Guarded by the injected flag, it then casts the lazily created component to
 * HistoryFragmentInjector and calls injectTransactionHistoryFragment. Context lookups and layout
 * inflation both go through wrappers bound to this fragment's component.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import component.ComponentManagerOwner;
import app.format.AmountFormatter;
import viewmodel.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HistoryFragmentBase extends Fragment implements ComponentManagerOwner {

    /**
     * Null until first needed; after creation it is never cleared in this class, so later calls
     * reuse it.
     */
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object for the double-checked init in generatedComponent; final so every thread
     * synchronizes on the same monitor.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    public HistoryFragmentBase() {}

    public HistoryFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A previously made wrapper must resolve to the activity now attaching; with no wrapper
        // yet, the condition always holds.
        AmountFormatter.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            ((HistoryFragmentInjector) generatedComponent())
                    .injectTransactionHistoryFragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        // The Context overload has no activity check; it only fills in the wrapper and injects if
        // that has not happened yet.
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            ((HistoryFragmentInjector) generatedComponent())
                    .injectTransactionHistoryFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // app.component.ComponentManagerOwner
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The component comes from the manager, not from this class; the manager is built once and
        // then reused.
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every view model requested through the default provider is created via
        // HiltViewModelFactories, wrapped around the framework's own default factory.
        return HiltViewModelFactories.createFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returning null here matches what the framework's getContext gives for a fragment that is
        // not attached.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }
}
