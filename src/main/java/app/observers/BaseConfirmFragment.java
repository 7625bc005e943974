/*
 * Base for the URL-payment confirmation fragment: it creates a single FragmentComponentManager
 * lazily, hands out a context wrapper bound to this fragment, and injects at most once on attach.
 * Both onAttach overloads ensure the wrapper exists. Then, under the injected flag, they cast the
 * generated component to ConfirmFragmentComponent and call inject(). getContext and
 * onGetLayoutInflater supply contexts wrapped by FragmentComponentManager. The attach paths cast
 * this to UrlPaymentConfirmFragment, which throws ClassCastException for any other subclass.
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

import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentConfirmFragment;

import component.ComponentManagerOwner;

public abstract class BaseConfirmFragment extends Fragment implements ComponentManagerOwner {
    /**
     * Built once, on attach or on the first getContext call with a base context, and reused
     * afterwards because nothing here nulls it.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile, so a thread that skips the lock in generatedComponent still sees a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set true before inject(), so repeated or overlapping onAttach calls inject only once.
     */
    public boolean injected = false;

    public BaseConfirmFragment() {
    }
    public BaseConfirmFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The checked condition holds when no wrapper exists yet or when the wrapper's activity
        // equals the attaching activity. Re-attaching to a different activity makes it false.
        AmountFormatter.check(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            // A generated component that does not implement ConfirmFragmentComponent raises
            // ClassCastException here.
            ConfirmFragmentComponent component = (ConfirmFragmentComponent) this.generatedComponent();
            UrlPaymentConfirmFragment urlPaymentConfirmFragment = (UrlPaymentConfirmFragment) this;
                    component.inject();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This overload creates the wrapper but skips the same-activity comparison made in the
        // Activity overload.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            ConfirmFragmentComponent component = (ConfirmFragmentComponent) this.generatedComponent();

            UrlPaymentConfirmFragment urlPaymentConfirmFragment = (UrlPaymentConfirmFragment) this;
                    component.inject();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped again so inflated views resolve to this fragment's
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is null, and the
        // recheck inside prevents a second construction.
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
        // Returns null only before a wrapper exists and while there is no base context. After
        // that, the cached wrapper is returned.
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
