/*
 * Base for the URL-payment completion fragment: it builds one FragmentComponentManager on demand,
 * exposes a context wrapper bound to this fragment, and runs setup at most once when attached.
 * Each onAttach overload creates the wrapper if it is absent. Then, guarded by the injected flag,
 * it casts the generated component to CompleteFragmentComponent and calls refresh() on it.
 * getContext and onGetLayoutInflater return contexts wrapped by FragmentComponentManager. Both
 * attach paths cast this to UrlPaymentCompleteFragment, so another subclass fails with
 * ClassCastException.
 */
package app.observers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.format.AmountFormatter;

import viewmodel.HiltViewModelFactories;

import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentCompleteFragment;

import component.ComponentManagerOwner;

public abstract class BaseCompleteFragment extends Fragment implements ComponentManagerOwner {
    /**
     * Kept for the fragment's lifetime once created; no code here resets it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile publication lets generatedComponent read it without the lock after construction.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Flipped before calling refresh(), so a second onAttach call, through either overload, skips
     * the component call.
     */
    public boolean injected = false;

    public BaseCompleteFragment() {
    }
    public BaseCompleteFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The condition passes when no wrapper exists yet or when the wrapper's activity is the
        // one now attaching. Attaching a retained instance to a new activity makes it false.
        AmountFormatter.check(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            // The cast fails with ClassCastException unless the generated component implements
            // CompleteFragmentComponent.
            CompleteFragmentComponent component = (CompleteFragmentComponent) this.generatedComponent();
            UrlPaymentCompleteFragment urlPaymentCompleteFragment = (UrlPaymentCompleteFragment) this;
                    component.refresh();
        }
    }
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path does not compare the wrapper's activity with the
        // new context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            CompleteFragmentComponent component = (CompleteFragmentComponent) this.generatedComponent();
            UrlPaymentCompleteFragment urlPaymentCompleteFragment = (UrlPaymentCompleteFragment) this;
            component.refresh();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater uses a wrapper around the default inflater, so layouts inflated
        // here see this fragment's context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock means only one thread
        // constructs the manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Nullable
    @Override
    public final Context getContext() {
        // Null is returned only while both the base context and the wrapper are missing. An
        // existing wrapper is returned even after the base context goes away.
        if (super.getContext() == null && contextWrapper == null) {
            // No base context to wrap yet.
            return null;
        } else {
            if (this.contextWrapper == null) {
                this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            }
            return this.contextWrapper;
        }
    }
}
