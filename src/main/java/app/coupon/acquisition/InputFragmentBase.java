/*
 * Hilt base for the coupon input fragment. It caches one ContextWrapper around the host context
 * and, on the first onAttach, casts the lazily created component to InputFragmentComponent and
 * calls inject(). Both onAttach overloads share the injected flag and wrapper, so only the first
 * to run does that work. getContext and onGetLayoutInflater return wrapped contexts, and view
 * models come from Hilt's fragment factory.
 */
package app.coupon.acquisition;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import viewmodel.HiltViewModelFactories;

import component.ComponentManagerOwner;

import app.format.AmountFormatter;

import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionInputFragment;

public abstract class InputFragmentBase extends Fragment implements ComponentManagerOwner
{
    /**
     * Set once from the raw host context and reused afterwards; null until an attach or a
     * getContext call made while a host is present.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile because generatedComponent reads it without the lock before the locked second
     * check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Becomes true just before inject(), limiting injection to one time per instance across both
     * onAttach overloads.
     */
    public boolean injected;

    public InputFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public InputFragmentBase(final int n) {
        super(n);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // An existing wrapper pointing at a different activity is the only case that makes
        // sameActivity false, which flags a fragment carried over to a new activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        AmountFormatter.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            // super.getContext() is used because this class's getContext would itself build and
            // return the wrapper.
            final Context baseContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
        }
        if (!this.injected) {
            this.injected = true;
            final InputFragmentComponent component = (InputFragmentComponent) this.generatedComponent();
            // The concrete class must be CouponAcquisitionInputFragment, or this cast throws
            // ClassCastException.
            CouponAcquisitionInputFragment fragment = (CouponAcquisitionInputFragment) this;
            component.inject();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            final Context baseContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
        }
        if (!this.injected) {
            this.injected = true;
            final InputFragmentComponent component = (InputFragmentComponent) this.generatedComponent();
            CouponAcquisitionInputFragment fragment = (CouponAcquisitionInputFragment) this;
            component.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on every call so views inflated here reach the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Before any attach, null is returned; after a wrapper exists it is still returned once
        // the host context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            final Context baseContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
        }
        return this.contextWrapper;
    }
}
