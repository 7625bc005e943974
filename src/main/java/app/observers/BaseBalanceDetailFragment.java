/*
 * Base for the URL-payment balance-detail fragment: it builds one FragmentComponentManager on
 * first use, supplies a context wrapper tied to this fragment, and injects at most once on attach.
 * Both onAttach overloads create the wrapper if it is missing. Then, guarded by the injected flag,
 * they cast the generated component to BalanceDetailFragmentComponent and call inject().
 * getContext and onGetLayoutInflater hand out contexts wrapped by FragmentComponentManager. Both
 * attach paths cast this to UrlPaymentBalanceDetailFragment, so any other subclass gets a
 * ClassCastException.
 */
package app.observers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.format.AmountFormatter;

import viewmodel.HiltViewModelFactories;

import jp.elrirel.wallet.presentation.view.payment.url.UrlPaymentBalanceDetailFragment;

import component.ComponentManagerOwner;

public abstract class BaseBalanceDetailFragment extends Fragment implements ComponentManagerOwner {
    /**
     * Created on first attach or on the first getContext call that has a base context. It is never
     * cleared here, so later attaches reuse it.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set before injecting, so each instance injects at most once across both onAttach overloads.
     */
    public boolean injected = false;

    public BaseBalanceDetailFragment() {
      }
    public BaseBalanceDetailFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Hands AmountFormatter.check the condition that either no wrapper exists yet or the
        // wrapper resolves to this same activity. For example, a fragment first attached to
        // activity A and then to activity B fails it.
        AmountFormatter.check(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }


        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the generated component does not implement
            // BalanceDetailFragmentComponent.
            BalanceDetailFragmentComponent component = (BalanceDetailFragmentComponent) this.generatedComponent();
            UrlPaymentBalanceDetailFragment urlPaymentBalanceDetailFragment = (UrlPaymentBalanceDetailFragment) this;
                    component.inject();
        }
    }
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same lazy wrapper creation as the Activity overload, but this overload has no
        // same-activity condition.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            BalanceDetailFragmentComponent component = (BalanceDetailFragmentComponent) this.generatedComponent();
            UrlPaymentBalanceDetailFragment urlPaymentBalanceDetailFragment = (UrlPaymentBalanceDetailFragment) this;
                    component.inject();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context so views inflated for this fragment get a context tied to
        // it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    @Nullable
    public final Context getContext() {
        // Returns null only before any wrapper exists. Once created, the wrapper is returned even
        // if super.getContext() later becomes null.
        if (super.getContext() == null && contextWrapper == null) {
            // No base context to wrap yet.
            return null;
        }
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return contextWrapper;
    }
}
