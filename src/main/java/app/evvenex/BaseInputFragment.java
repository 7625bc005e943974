/*
 * Supplies component wiring for MinaBankingReloadInputFragment: its context is wrapped in a
 * FragmentContextWrapper, a FragmentComponentManager is made on first use, and the component it
 * returns is cast to InputFragmentInjector for one inject(). Both onAttach overloads share the
 * contextWrapper and injected fields, so only the first call creates the wrapper and injects.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and view models are created
 * through HiltViewModelFactories.
 */
package app.evvenex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.format.AmountFormatter;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import viewmodel.HiltViewModelFactories;

import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadInputFragment;

public abstract class BaseInputFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Made on first attach or first getContext call and kept; onAttach(Activity) compares its
     * activity to the incoming one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile is what makes the double-checked lock in generatedComponent correct, so readers
     * never see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set ahead of inject(), so repeated attaches of one instance inject it at most once.
     */
    public boolean injected = false;

    public BaseInputFragment() {
    }

    public BaseInputFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Holds for a first attach, or a re-attach to the same activity the wrapper was made for;
        // false if the activity changed.
        AmountFormatter.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component has to implement InputFragmentInjector and this has to be a
        // MinaBankingReloadInputFragment, or ClassCastException is thrown.
        InputFragmentInjector injector = (InputFragmentInjector) generatedComponent();
        MinaBankingReloadInputFragment fragment = (MinaBankingReloadInputFragment) this;
        injector.inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // With androidx this call reaches onAttach(Activity) when the host has an activity, which
        // usually sets the wrapper and flag before the checks below.
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (this.injected) {
            return;
        }
        this.injected = true;
        InputFragmentInjector injector = (InputFragmentInjector) generatedComponent();
        MinaBankingReloadInputFragment fragment = (MinaBankingReloadInputFragment) this;
        injector.inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new FragmentContextWrapper around the superclass inflater and this fragment is made
        // every call.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second, under the lock,
        // keeps two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null only before any context or wrapper exists; once created, the wrapper is returned
        // even without a base context.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }
}
