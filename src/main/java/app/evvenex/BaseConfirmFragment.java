/*
 * Supplies component wiring for MinaBankingReloadConfirmFragment: the fragment context is wrapped
 * in a FragmentContextWrapper, a FragmentComponentManager is created lazily, and its component is
 * cast to ConfirmFragmentInjector for a single inject(). The two onAttach overloads share
 * contextWrapper and injected, so the first to run builds the wrapper and injects and later ones
 * skip both. getContext and onGetLayoutInflater return wrapped contexts, and the view model
 * factory is routed through HiltViewModelFactories.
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

import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadConfirmFragment;

public abstract class BaseConfirmFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built on the first attach or getContext call, then reused; onAttach(Activity) checks that
     * its activity matches the one being attached.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile lets generatedComponent's double-checked lock publish a fully constructed manager
     * to every thread that reads it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before inject() is called, keeping injection to at most one run per instance.
     */
    public boolean injected = false;

    public BaseConfirmFragment() {
    }

    public BaseConfirmFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // True on a first attach or a re-attach to the activity the existing wrapper belongs to;
        // false when the activity differs.
        AmountFormatter.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The cast needs the component to implement ConfirmFragmentInjector, and the next one
        // needs this to be a MinaBankingReloadConfirmFragment; either mismatch throws
        // ClassCastException.
        ConfirmFragmentInjector injector = (ConfirmFragmentInjector) generatedComponent();
        MinaBankingReloadConfirmFragment fragment = (MinaBankingReloadConfirmFragment) this;
        injector.inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Under androidx this super call invokes onAttach(Activity) when an activity hosts the
        // fragment, so the wrapper and flag are normally already set here.
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (this.injected) {
            return;
        }
        this.injected = true;
        ConfirmFragmentInjector injector = (ConfirmFragmentInjector) generatedComponent();
        MinaBankingReloadConfirmFragment fragment = (MinaBankingReloadConfirmFragment) this;
        injector.inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the superclass inflater in a fresh FragmentContextWrapper bound to this
        // fragment.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed and again inside it, so only one manager is ever
        // assigned.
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
        // Returns null only when neither a base context nor a wrapper exists; an existing wrapper
        // is returned even after the base context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }
}
