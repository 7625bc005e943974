/*
 * Adds Hilt support to an abstract Fragment that also accepts a content layout id. Attaching
 * builds a FragmentContextWrapper on first need and, once per instance, casts the generated
 * component to ContextProvider and calls its getContext. getContext and onGetLayoutInflater serve
 * the wrapped context, and ViewModelFactories wraps the default ViewModel factory.
 * generatedComponent lazily creates a FragmentComponentManager under double-checked locking.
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

public abstract class HiltStampViewPagerFragment extends Fragment implements ComponentManagerOwner {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set before the component call, so that call runs only on the first attach, even if both
     * onAttach overloads run.
     */
    public boolean injected = false;

    public HiltStampViewPagerFragment() {
    }

    /**
     * Hands the int to Fragment's constructor, where it is a layout resource id inflated by the
     * default onCreateView.
     */
    public HiltStampViewPagerFragment(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }

        // The flag is false only when an earlier wrapper belongs to an activity other than the new
        // one. It goes to AmountFormatter.check with a message about retained fragments.
        AmountFormatter.check(sameActivity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

        if (!injected) {
            // The value returned by the component's getContext is not kept.
            injected = true;
            ((ContextProvider) generatedComponent()).getContext();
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
            ((ContextProvider) generatedComponent()).getContext();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Since from is static, the call yields an inflater for a fresh wrapper created from the
        // superclass inflater.
        return inflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the fast path skip the lock. The locked second check prevents
        // two threads from building separate managers.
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
        // Null only when no superclass context and no wrapper exist. A stored wrapper is returned
        // even after the superclass context becomes null.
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
