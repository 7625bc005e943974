/*
 * Fragment base that wraps its context for dependency injection and injects the fragment once on
 * first attach. It routes ViewModel creation and layout inflation through the fragment's
 * component. onAttach, getContext and onGetLayoutInflater share the lazily created wrapper held in
 * fragmentContext. The component manager is built once under a lock.
 */
package app.receive;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ReceiveBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper fragmentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = fragmentContext;
        // A retained fragment reattached to a different activity would keep a wrapper for the old
        // one; checkState throws IllegalStateException in that case.
        boolean isActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(isActivity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (fragmentContext == null) {
            fragmentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // The injected flag limits injection to one run across both onAttach overloads and
        // repeated attaches.
        if (!injected) {
            injected = true;
            ReceiveFragmentInjector injector = (ReceiveFragmentInjector) generatedComponent();
            // Throws ClassCastException unless this fragment is a ReceiveMoneyFragment.
            ReceiveMoneyFragment fragment = (ReceiveMoneyFragment) this;
            injector.inject();
        }
    }

    @Override
    public void onAttach(Context context) {
        // The base Fragment's onAttach(Context) calls onAttach(Activity) when the host has an
        // activity. So the wrapper and injection are usually already done, and the checks below
        // skip them.
        super.onAttach(context);
        if (fragmentContext == null) {
            fragmentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            injected = true;
            ReceiveFragmentInjector injector = (ReceiveFragmentInjector) generatedComponent();
            ReceiveMoneyFragment fragment = (ReceiveMoneyFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped for this fragment, so they resolve dependencies
        // through it.
        return LayoutInflater.from((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach neither context exists, so null is returned rather than a wrapper built
        // around null.
        if (super.getContext() == null && fragmentContext == null) {
            return null;
        }
        if (fragmentContext == null) {
            fragmentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return  fragmentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: the volatile field lets later calls skip the
        // lock, and the inner test keeps concurrent callers to one manager.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
