package app.rally;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/*
 * Hilt base class for RallyStampDetailFragment: wraps the fragment context
 * and injects the fragment when it is attached.
 */
public abstract class RallyFragmentBaseG
        extends Fragment
        implements lc.b_2 {

    // Wrapped context returned by p()
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    // Guards the lazy creation of the component manager
    public final Object componentLock = new Object();
    // Whether this fragment has already been injected
    public boolean injected = false;
    // Creates and holds the component of this fragment
    public volatile FragmentComponentManager componentManager;

    /**
     * Double-checked locking over the volatile field yields a single manager per fragment.
     */
    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final androidx.lifecycle.f0_2.b_2 e() {
        return jc.a_2.b(this, super.e());
    }

    public RallyFragmentBaseG() {
        super();
    }

    @Override
    public final Context p() {
        // Returns null only while detached with no wrapper; once built, the wrapper is kept.
        if (super.p() == null && contextWrapper == null) {
            return null;
        }
        if (contextWrapper == null) {
            Context context = super.p();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
        return contextWrapper;
    }

    @Override
    public final LayoutInflater M(Bundle savedInstanceState) {
        LayoutInflater inflater = super.M(savedInstanceState);
        // A fresh wrapper per inflater lets inflated views reach the fragment component.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
	public final void E(Activity activity) {
        // Sets the framework flag M directly instead of calling super.
        this.M = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The check fails if the fragment is re-attached to a different activity than the one
        // already wrapped.
        ab.a_2.b(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
        if (this.contextWrapper == null) {
            Context context = super.p();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
        if (!injected) {
            injected = true;
            // Requires the component to implement HiltViewPagerEntryPoint; it injects via
            // injectViewPagerFragment.
            final HiltViewPagerEntryPoint component = ((HiltViewPagerEntryPoint) c());
            final RallyStampDetailFragment that = ((RallyStampDetailFragment) this);
            
            	component.injectViewPagerFragment();
        }
    }

    @Override
	public final void F(Context context) {
        // super.F must run first so that super.p() returns the new context.
        super.F(context);
        if (contextWrapper == null) {
            Context baseContext = super.p();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(baseContext, this);
        }
        if (!injected) {
            injected = true;
            final HiltViewPagerEntryPoint component = ((HiltViewPagerEntryPoint) c());
            final RallyStampDetailFragment that = ((RallyStampDetailFragment) this);
            
            	component.injectViewPagerFragment();
        }
    }
}
