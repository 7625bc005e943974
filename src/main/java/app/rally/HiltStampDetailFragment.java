/*
 * Adds Hilt handling to an abstract Fragment that can also take a content layout id. On attach, it
 * creates a FragmentContextWrapper if none exists. On the first attach only, it casts the
 * generated component to HiltStampDetailComponent and calls injectStampDetailView. The wrapper
 * backs getContext and the layout inflater, and the default ViewModel factory is wrapped through
 * ViewModelFactories. The FragmentComponentManager is created lazily under a lock with a volatile
 * double check.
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

public abstract class HiltStampDetailFragment extends Fragment implements ComponentManagerOwner {
    /**
     * Created lazily from the host context and reused afterwards. onAttach(Activity) uses it to
     * see whether the host activity changed.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set before injectStampDetailView runs, so injection happens at most once even if both
     * onAttach overloads run.
     */
    public boolean injected = false;

    public HiltStampDetailFragment() {
    }

    /**
     * The int goes to Fragment's constructor, which takes a layout resource id that the default
     * onCreateView inflates.
     */
    public HiltStampDetailFragment(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }

        // The check gets false only when a wrapper already exists for another activity. The
        // message describes attaching with a different context.
        AmountFormatter.check(sameActivity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

        if (!injected) {
            injected = true;
            ((HiltStampDetailComponent) generatedComponent()).injectStampDetailView();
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
            ((HiltStampDetailComponent) generatedComponent()).injectStampDetailView();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // LayoutInflater.from is static, so the result is an inflater for a new wrapper around the
        // superclass inflater.
        return inflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock-free read covers the common case, and the locked
        // re-check ensures only one manager is ever assigned.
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
        // Returns null only before any wrapper or host context exists. Otherwise it creates the
        // wrapper if needed and returns it.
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
