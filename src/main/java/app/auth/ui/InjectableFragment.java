/*
 * Base fragment that wires Hilt injection for LoginAuthenticationFragment. Both onAttach overloads
 * build a context wrapper from the host context and then inject once, guarded by the injected
 * flag. getContext and onGetLayoutInflater hand out that wrapper, the component manager is created
 * lazily under a lock, and ViewModels come from Hilt's fragment factory around the default one.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class InjectableFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built on the first attach or context request and kept afterwards; null until then.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Flags the base attach callback as called.
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a fragment that already has a wrapper is attached to a different activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX's onAttach(Context) also calls onAttach(Activity) when a host activity exists,
        // so injectIfNecessary can run twice for one attach; the injected flag makes the second
        // call do nothing.
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNecessary();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrapping the inflater's context means views inflated for this fragment get a context
        // tied to the fragment.
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager once (double-checked locking).
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only before attach, when neither a host context nor a wrapper exists; once
        // a wrapper is built it is returned even if the base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    private void injectIfNecessary() {
        if (!injected) {
            injected = true;
            // Setting the flag before fetching the component makes any repeated or re-entrant call
            // return at once.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // The cast asserts the concrete fragment type; the injector takes no argument.
            LoginAuthenticationFragment fragment = (LoginAuthenticationFragment) this;
            injector.inject();
        }
    }

    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext because the overridden getContext would call back into this
            // method while the wrapper is still null.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
}
