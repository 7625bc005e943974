/*
 * Base for a Hilt-backed detail fragment. It owns one lazily built FragmentComponentManager and
 * exposes the host context only through a wrapper tied to this fragment. On first attach it
 * injects by casting the component to DetailNavigator and passing itself to openDetail. Because of
 * the cast to TransactionHistoryDetailFragment, the concrete subclass must be that type.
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
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryDetailFragment;

public abstract class DetailFragmentBase extends Fragment implements ComponentManagerOwner {

    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager; the component itself is fetched from the
     * manager outside the lock.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    public DetailFragmentBase() {}

    public DetailFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Accepts a first attach, or a repeat attach whose earlier wrapper belongs to this
        // activity; a different activity makes the condition false.
        AmountFormatter.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        if (contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // Both overloads share this flag, so openDetail runs at most once per instance even if
        // both are called.
        if (!injected) {
            injected = true;
            ((DetailNavigator) generatedComponent())
                    .openDetail((TransactionHistoryDetailFragment) this);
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
            ((DetailNavigator) generatedComponent())
                    .openDetail((TransactionHistoryDetailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper around the inflater's context rather than reusing
        // contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory, so view models created without an explicit
        // factory go through HiltViewModelFactories.
        return HiltViewModelFactories.createFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when both the framework context and the wrapper are absent.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return contextWrapper;
    }
}
