/*
 * Fragment base that binds a Hilt component and a wrapped context to itself. The first onAttach of
 * either form builds the wrapper if needed. It then casts the lazily created component to
 * Retryable and calls onRetry once; the injected flag keeps repeated attaches from calling it
 * again. getContext and the layout inflater hand out wrapped contexts, and view models default to
 * HiltViewModelFactories.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import component.ComponentManagerOwner;
import app.format.AmountFormatter;
import viewmodel.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class LabelFragmentBase extends Fragment implements ComponentManagerOwner {

    /**
     * Shared by getContext and both onAttach overloads; whichever runs first creates it.
     */
    public ContextWrapper contextWrapper;

    /**
     * Stays null until generatedComponent first runs.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public LabelFragmentBase() {}

    public LabelFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Only the Activity overload checks that a repeat attach comes from the same activity as
        // the existing wrapper.
        AmountFormatter.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // The flag flips to true before onRetry is called, so the component call is made at most
        // once per instance.
        if (!injected) {
            injected = true;
            ((Retryable) generatedComponent())
                    .onRetry();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            injected = true;
            ((Retryable) generatedComponent())
                    .onRetry();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made per inflater; contextWrapper is not reused here.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Unsynchronized fast path; once the manager exists, the volatile read skips the lock
        // entirely.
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
        return HiltViewModelFactories.createFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, and before any wrapper exists, null is returned just as the framework's
        // getContext would.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return contextWrapper;
    }
}
