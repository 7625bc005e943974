/*
 * Provides Hilt wiring for an abstract Fragment with an optional content layout id. On attach, it
 * lazily wraps the host context in a FragmentContextWrapper and, once per instance, casts the
 * generated component to HiltViewPagerEntryPoint to call injectViewPagerFragment. Wrapped contexts
 * back getContext and onGetLayoutInflater, and the default ViewModel factory passes through
 * ViewModelFactories. The FragmentComponentManager is created lazily with double-checked locking
 * on componentLock.
 */
package app.rally;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.format.AmountFormatter;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import jc.ViewModelFactories;
import component.ComponentManagerOwner;

public abstract class HiltViewPagerFragment extends Fragment implements ComponentManagerOwner {
    /**
     * Built the first time it is needed and then reused. onAttach(Activity) compares its activity
     * against the new host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Flipped before injecting, so a repeated attach or the second overload does not inject again.
     */
    public boolean injected = false;

    public HiltViewPagerFragment() {
    }

    /**
     * Forwards the int to Fragment's constructor as a layout resource id that the default
     * onCreateView inflates.
     */
    public HiltViewPagerFragment(int i) {
        super (i);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // False only when a wrapper from an earlier attach points at a different activity. The
        // result then goes to AmountFormatter.check with the retained-fragment message.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }

        AmountFormatter.check(sameActivity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

        if (!injected) {
            injected = true;
            ((HiltViewPagerEntryPoint) generatedComponent()).injectViewPagerFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            injected = true;
            ((HiltViewPagerEntryPoint) generatedComponent()).injectViewPagerFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // LayoutInflater.from is static, so this returns an inflater for a new wrapper built over
        // the superclass inflater.
        return inflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The unlocked volatile read avoids contention after setup. The re-check under the lock
        // keeps concurrent first callers from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Yields null only before any host context or wrapper exists. Otherwise it returns the
        // wrapper, creating it on first call.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            if (contextWrapper == null) {
                contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            }
        }
        return contextWrapper;
    }
}
