/*
 * Gives an abstract Fragment Hilt support. Attaching lazily creates a FragmentContextWrapper
 * around the host context and then, once per instance, calls injectRallyView on the generated
 * component cast to HiltRallyComponent. getContext and the layout inflater both work from that
 * wrapper, and the default ViewModel factory is wrapped by ViewModelFactories. generatedComponent
 * creates its FragmentComponentManager on first use, guarded by componentLock.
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

public abstract class HiltRallyFragment extends Fragment implements ComponentManagerOwner {
    /**
     * Lazily built and kept across calls. It is the reference for detecting attachment to a
     * different activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Flipped before injectRallyView runs, so a second attach or the other overload skips
     * injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The flag turns false only when an earlier wrapper exists and its activity differs from
        // the one now attaching. A first attach always keeps it true.
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }

        AmountFormatter.check(sameActivity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

        if (!injected) {
            injected = true;
            ((HiltRallyComponent) generatedComponent()).injectRallyView();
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
            ((HiltRallyComponent) generatedComponent()).injectRallyView();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // from is a static LayoutInflater method, so this returns an inflater for a fresh wrapper
        // made from the superclass inflater, not from the receiver.
        return inflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed, and again inside it so concurrent first calls
        // create a single manager.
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
        // Before any attach, this yields null. After a wrapper exists, that wrapper is returned
        // even if the superclass context is null.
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
