/*
 * Supplies Hilt wiring for an abstract Fragment. On attach, it lazily wraps the host context in a
 * FragmentContextWrapper and then, only the first time, casts the generated component to
 * RallyLoadListener and calls onRallyLoaded. getContext and onGetLayoutInflater return wrapped
 * contexts, and ViewModelFactories wraps the default ViewModel factory. The
 * FragmentComponentManager is created on first generatedComponent call under double-checked
 * locking.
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

public abstract class HiltRallyStampFragment extends Fragment implements ComponentManagerOwner {
    /**
     * Built by whichever of onAttach or getContext runs first with a host context, then reused.
     * Used to spot a host activity change.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set true before onRallyLoaded, so repeated or overlapping attach calls do not run it again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }

        // Passes the same-activity result and a message about a differing context to
        // AmountFormatter.check. The Context overload skips this step.
        AmountFormatter.check(sameActivity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

        if (!injected) {
            injected = true;
            ((RallyLoadListener)generatedComponent()).onRallyLoaded();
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
            ((RallyLoadListener)generatedComponent()).onRallyLoaded();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Because from is static, the inflater returned belongs to a newly created wrapper around
        // the superclass inflater.
        return inflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The outer volatile check avoids locking after setup. The inner check keeps two racing
        // threads from each constructing a manager.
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
        // Null comes back only when there is neither a superclass context nor a stored wrapper. An
        // existing wrapper is returned regardless of the superclass context.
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
