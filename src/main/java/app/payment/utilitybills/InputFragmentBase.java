/*
 * Gives a fragment a Hilt component, built on first use, and injects the fragment once, on its
 * first attach. Both onAttach overloads build a context wrapper tied to this fragment if none
 * exists yet, then inject behind the injected flag. generatedComponent creates the component
 * manager under a lock. getContext and onGetLayoutInflater hand out wrapped contexts so that views
 * and lookups go through the fragment's component. ViewModels are built by Hilt's fragment
 * factory, which falls back to the default factory.
 */
package app.payment.utilitybills;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import component.ComponentManagerOwner;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import viewmodel.HiltViewModelFactories;

import app.format.AmountFormatter;

public abstract class InputFragmentBase extends Fragment implements ComponentManagerOwner {
    /**
     * Built on the first attach or the first getContext call and kept afterwards, so later calls
     * reuse the same wrapper.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so that a thread skipping the lock in generatedComponent sees a fully set manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    public InputFragmentBase() {
    }

    public InputFragmentBase(int i) {
        super(i);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each inflater comes from a fresh wrapper around the parent inflater, so inflated views
        // see this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), (Fragment) this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // sameActivity turns false only when a wrapper from an earlier attach exists and wraps a
        // different activity than this one; a first attach always passes.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        AmountFormatter.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment) this);
        }
        if (!this.injected) {
            this.injected = true;
            ((InputFragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment) this);
        }
        if (!this.injected) {
            this.injected = true;
            ((InputFragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from each creating one.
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
        // Before any attach both values are null, so null is returned instead of a wrapper around
        // nothing.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment) this);
        }
        return this.contextWrapper;
    }
}
