package app.rally;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/*
 * Hilt base class for RallyListFragment: wraps the fragment context
 * and injects the fragment when it is attached.
 */
public abstract class RallyFragmentBase
        extends Fragment
        implements component.ComponentManagerOwner {

    // Wrapped context returned by p()
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    // Guards the lazy creation of the component manager
    public final Object componentLock = new Object();
    // Whether this fragment has already been injected
    public boolean injected = false;
    // Creates and holds the component of this fragment
    public volatile FragmentComponentManager componentManager;

    /**
     * Double-checked locking over the volatile field creates exactly one manager per fragment.
     */
    @Override
    public final Object generatedComponent() {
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
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return jc.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public RallyFragmentBase() {
        super();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment is detached and no wrapper exists yet; once a
        // wrapper exists it is kept even after super.getContext() becomes null.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets a fresh wrapper, so inflated views can reach the fragment component.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
	public final void onAttach(Activity activity) {
        // Sets the framework flag M before anything else, as super is not called here.
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment re-attached to a different activity would keep a stale wrapper, so
        // the check fails unless the activities match.
        app.format.AmountFormatter.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
        // Both attach paths share this flag, so only the first one to run injects.
        if (!injected) {
            injected = true;
            final FragmentInjector component = ((FragmentInjector) generatedComponent());
            final RallyListFragment that = ((RallyListFragment) this);
            
            	component.inject();
        }
    }

    @Override
	public final void onAttach(Context context) {
        // super.F must run first so that super.getContext() returns the new context before it is wrapped.
        super.onAttach(context);
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
        }
        // If E already injected, this call only ensures the wrapper exists.
        if (!injected) {
            injected = true;
            final FragmentInjector component = ((FragmentInjector) generatedComponent());
            final RallyListFragment that = ((RallyListFragment) this);
            
            	component.inject();
        }
    }
}
