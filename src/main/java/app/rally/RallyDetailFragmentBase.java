/*
 * Base fragment that supplies RallyDetailFragment with a Hilt-wrapped context and runs its
 * injection once. getContext and both onAttach overloads lazily wrap the framework context in a
 * FragmentContextWrapper cached in contextWrapper, and onGetLayoutInflater wraps each inflater the
 * same way so inflated views see the wrapper. On attach, the injected flag is set and inject is
 * called on the component that generatedComponent creates on first use under componentLock.
 */
package app.rally;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import jp.elrirel.wallet.presentation.view.rally.RallyDetailFragment;

/*
 * Hilt base class for RallyDetailFragment: wraps the fragment context
 * and injects the fragment when it is attached.
 */
public abstract class RallyDetailFragmentBase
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
        // Double-checked locking: the field is volatile so the unlocked read sees a fully built
        // manager, and the second check inside the lock keeps two threads from each creating one.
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

    public RallyDetailFragmentBase() {
        super();
    }

    public RallyDetailFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Returns null only before any wrapper exists and while detached; a cached wrapper is
        // still returned after the framework context is cleared.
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
        // A fresh wrapper is built around every inflater rather than reusing contextWrapper.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
	public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The copy is taken before the wrapper is created, so the first attach always passes; a
        // later attach to a different activity than the cached wrapper's is reported through
        // checkState.
        app.format.AmountFormatter.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
        // Setting the flag before inject means a repeat attach through either overload skips
        // injection.
        if (!injected) {
            injected = true;
            final RallyDetailInjector component = ((RallyDetailInjector) generatedComponent());
            final RallyDetailFragment that = ((RallyDetailFragment) this);
            
            	component.inject();
        }
    }

    @Override
	public final void onAttach(Context context) {
        // super.F runs first so that super.getContext() is already the new context.
        super.onAttach(context);
        // This overload skips the activity check that the Activity overload makes against a cached
        // wrapper.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
        }
        if (!injected) {
            injected = true;
            final RallyDetailInjector component = ((RallyDetailInjector) generatedComponent());
            final RallyDetailFragment that = ((RallyDetailFragment) this);
            
            	component.inject();
        }
    }
}
