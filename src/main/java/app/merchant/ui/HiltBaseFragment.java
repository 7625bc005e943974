/*
 * Wraps the fragment's context for Hilt, lazily builds a fragment component and injects the
 * fragment once on attach. The component manager, the context wrapper and the injected flag are
 * shared across the callbacks. Both onAttach overloads fill in the wrapper before injecting, and
 * getContext and onGetLayoutInflater hand out the wrapped context.
 */
package app.merchant.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import checks.StateChecks;
import component.ComponentManagerOwner;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodel.HiltViewModelFactories;

/** Inject Fragment */
public abstract class HiltBaseFragment extends Fragment implements ComponentManagerOwner {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment reattached to a new activity would still hold the old wrapper, so
        // this check fails fast instead of reusing it.
        StateChecks.checkState(
                (contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // The flag makes injection run once, even though both onAttach overloads can run for the
        // same attach.
        if (!injected) {
            injected = true;
            // super.onAttach has already run, so the fragment is attached before its component is
            // built from the host.
            FragmentInjectable injector = (FragmentInjectable) generatedComponent();
            // This cast throws at attach time if a subclass is not a CouponFragment.
            CouponFragment fragment = (CouponFragment) this;
            injector.injectFragment();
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
            FragmentInjectable injector = (FragmentInjectable) generatedComponent();
            CouponFragment fragment = (CouponFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater receive the fragment's wrapped context
        // instead of the plain one from super.
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field yields one manager per fragment, even when
        // two threads make the first call at once.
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
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only before any attach. Once the wrapper exists it is returned even when
        // super.getContext() is null again, for example after detach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            if (contextWrapper == null) {
                // super.getContext() must be used here, since calling the overridden getContext
                // would recurse.
                contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            }
            return contextWrapper;
        }
    }
}
