/*
 * Base fragment that hands RallyStampDetailFragment a Hilt-wrapped context and performs its
 * injection once. Whichever of getContext and the two onAttach overloads runs first wraps the
 * framework context and caches it in contextWrapper; onGetLayoutInflater separately wraps every
 * inflater so inflated views resolve through the component. The first attach sets injected and
 * calls injectViewPagerFragment on the component that generatedComponent creates once under
 * componentLock.
 */
package app.rally;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/*
 * Hilt base class for RallyStampDetailFragment: wraps the fragment context
 * and injects the fragment when it is attached.
 */
public abstract class RallyFragmentBaseG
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

    @Override
    public final Object generatedComponent() {
        // The outer null test avoids locking after setup; the inner test under componentLock keeps
        // racing threads from both creating a manager, and volatile guarantees the stored manager
        // is seen fully built.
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

    public RallyFragmentBaseG() {
        super();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no framework context and no wrapper is cached; a
        // cached wrapper is kept and returned after detach.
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
        // Each inflater gets its own new wrapper; the cached contextWrapper plays no part.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
	public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The local is captured before the wrapper is created, so a first attach always passes; on
        // later attaches a cached wrapper from a different activity is reported by checkState.
        app.format.AmountFormatter.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
        // Because injected is set before injection, any repeat attach through either overload
        // skips it.
        if (!injected) {
            injected = true;
            // Casting throws ClassCastException if the component is not a HiltViewPagerEntryPoint
            // or this is not a RallyStampDetailFragment.
            final HiltViewPagerEntryPoint component = ((HiltViewPagerEntryPoint) generatedComponent());
            final RallyStampDetailFragment that = ((RallyStampDetailFragment) this);
            
            	component.injectViewPagerFragment();
        }
    }

    @Override
	public final void onAttach(Context context) {
        // super.F must run first so that super.getContext() returns the new context.
        super.onAttach(context);
        // Unlike the Activity overload, no check ties a cached wrapper to the attaching context.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
        }
        if (!injected) {
            injected = true;
            final HiltViewPagerEntryPoint component = ((HiltViewPagerEntryPoint) generatedComponent());
            final RallyStampDetailFragment that = ((RallyStampDetailFragment) this);
            
            	component.injectViewPagerFragment();
        }
    }
}
