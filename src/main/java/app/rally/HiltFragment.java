/*
 * Adds Hilt injection to an abstract Fragment. On attach, it wraps the host context in a
 * FragmentContextWrapper when no wrapper exists yet. Once per instance, it casts the component
 * from generatedComponent to HiltRallyEntryPoint and injects. getContext and onGetLayoutInflater
 * expose the wrapped context, and ViewModel creation goes through ViewModelFactories. The
 * component manager is built lazily under double-checked locking.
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

public abstract class HiltFragment extends Fragment implements ComponentManagerOwner {
    /**
     * Created on first attach or on the first getContext call that has a host context, then
     * reused. onAttach(Activity) compares its activity with the new host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set before injecting, so injection runs at most once even if both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }

        // The mismatch flag goes to AmountFormatter.check along with a message about a different
        // context. Only this overload makes that check.
        AmountFormatter.check(sameActivity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

        if (!injected) {
            injected = true;
            ((HiltRallyEntryPoint) generatedComponent()).injectRallyFragment();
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
            ((HiltRallyEntryPoint) generatedComponent()).injectRallyFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // LayoutInflater.from is static, so the instance receiver is ignored. The result is an
        // inflater for a new wrapper built around the superclass inflater.
        return inflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager is set. The second check inside the
        // lock stops two threads from each building a manager.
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
        // Returns null only while neither a host context nor a wrapper exists. Once a wrapper
        // exists, it is returned even if the superclass context is gone.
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
