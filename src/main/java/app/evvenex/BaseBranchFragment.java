/*
 * Supplies component wiring for MinaBankingReloadBranchFragment: its context is wrapped in a
 * FragmentContextWrapper, a FragmentComponentManager is built lazily, and the component it yields
 * is cast to BranchFragmentInjector for a single inject(). Both onAttach overloads share the
 * contextWrapper and injected fields, so whichever runs first creates the wrapper and injects, and
 * later calls do neither. getContext and onGetLayoutInflater hand out wrapped contexts, and view
 * model creation goes through HiltViewModelFactories.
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

import jp.elrirel.wallet.presentation.view.reload.evvenex.MinaBankingReloadBranchFragment;

public abstract class BaseBranchFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach or getContext call and reused afterwards; onAttach(Activity)
     * compares its activity with the one being attached.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile makes the double-checked lock in generatedComponent sound: a thread that sees it
     * non-null also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject() runs, so each instance is injected at most once across repeated
     * attaches.
     */
    public boolean injected = false;

    public BaseBranchFragment() {
    }

    public BaseBranchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // The condition holds on a first attach, or on a re-attach to the same activity the
        // wrapper was built for; it is false for a different activity.
        AmountFormatter.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            // super.getContext() is the plain host context, while the getContext override below
            // returns the wrapper itself.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component must implement BranchFragmentInjector and this must be a
        // MinaBankingReloadBranchFragment, or these casts throw ClassCastException.
        BranchFragmentInjector injector = (BranchFragmentInjector) generatedComponent();
        MinaBankingReloadBranchFragment fragment = (MinaBankingReloadBranchFragment) this;
        injector.inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // With androidx, super.onAttach(context) calls onAttach(Activity) when the host has an
        // activity, so the wrapper and flag are usually already set and this pass does nothing
        // more.
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (this.injected) {
            return;
        }
        this.injected = true;
        BranchFragmentInjector injector = (BranchFragmentInjector) generatedComponent();
        MinaBankingReloadBranchFragment fragment = (MinaBankingReloadBranchFragment) this;
        injector.inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new FragmentContextWrapper is made from the superclass inflater and this fragment on
        // each call.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read keeps the common path lock-free; the locked re-check stops two threads
        // from each building a manager.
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
        // Null only while there is neither a base context nor a wrapper; once made, the wrapper is
        // returned even if the base context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }
}
