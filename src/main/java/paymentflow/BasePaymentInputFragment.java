/*
 * getContext and the layout inflater both hand out a component-aware wrapper, so views and lookups
 * made through them reach the fragment's Hilt component. generatedComponent creates one
 * FragmentComponentManager lazily, and injection goes through it. Injection casts the component to
 * PaymentInputFragmentInjector and this fragment to PaymentInputFragment, so only that subclass
 * may extend this base. The lifecycle overrides call super first and then the subclass hooks.
 */
package paymentflow;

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

import jp.elrirel.wallet.presentation.view.payment.PaymentInputFragment;

/**
 * Hilt base of PaymentInputFragment: wraps its context and inflater in the fragment's component and has it
 * injected once, on the first attach, through PaymentInputFragmentInjector. The screen sets itself
 * up in W (once its view is created) and clears up in J (when the view is destroyed).
 */
public abstract class BasePaymentInputFragment extends Fragment implements ComponentManagerOwner {
    /**
     * Built on the first attach or the first getContext call and kept afterwards, so later calls
     * return the same wrapper.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile, and created under componentLock with a second null check, so threads racing in
     * generatedComponent build one manager and see it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before the injector runs, so a second onAttach, through either overload or a reattach,
     * does not inject again.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wraps the inflater's context, so views inflated by this fragment see the component-aware
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), (Fragment) this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    private void inject() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment) this);
        }
        if (!this.injected) {
            this.injected = true;
            ((PaymentInputFragmentInjector) generatedComponent()).injectPaymentInputFragment((PaymentInputFragment) this);
        }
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
        // Before attach, with no wrapper yet, this returns null like a plain fragment. Once a
        // wrapper exists, it is returned even after detach.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment) this);
        }
        return this.contextWrapper;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // W runs after super, so the view lifecycle owner that x() returns is already available to
        // it.
        W(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // J follows super, so subclass cleanup runs after the fragment's own.
        J();
    }

    /** Sets up the created view. */
    public void W(android.view.View view) {
    }

    /** Clears up when the view is destroyed. */
    public void J() {
    }

    /** getViewLifecycleOwner(), requireActivity(), requireContext() and getString(int) under the names the screen and its observers call. */
    public final androidx.lifecycle.LifecycleOwner x() {
        return getViewLifecycleOwner();
    }

    public final androidx.fragment.app.FragmentActivity e0() {
        return requireActivity();
    }

    public final Context g0() {
        return requireContext();
    }

    public final String u(int resId) {
        return getString(resId);
    }
}
