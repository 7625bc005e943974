/*
 * Hilt base for a Fragment that must be a TicketAcquisitionBalanceDetailFragment. Each onAttach
 * overload calls the superclass, builds componentContextWrapper from the attached context if it is
 * absent, and on the first attach casts the lazily created fragment component to
 * BalanceDetailCallback and calls onBalanceUpdated. getContext and onGetLayoutInflater supply
 * contexts wrapped with this fragment, and view models come from Hilt's fragment factory over the
 * default factory.
 */
package app.ticket.acquisition;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import viewmodel.HiltViewModelFactories;
import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import android.content.ContextWrapper;

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionBalanceDetailFragment;

public abstract class TicketBalanceDetailBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContextWrapper;
    public boolean injected = false;

    public TicketBalanceDetailBaseFragment() {
        super();
    }

    /**
     * Forwards the layout id to Fragment, whose default onCreateView inflates it.
     */
    public TicketBalanceDetailBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // Fails if an earlier attach left a wrapper tied to a different activity, since that
        // wrapper would still point at the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                         "Hilt Fragments should not be retained."
        );
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // The flag stays true, so a later attach, or the second overload reached through the
        // superclass call, skips this block.
        if (!injected) {
            injected = true;
            BalanceDetailCallback entryPoint =
                    (BalanceDetailCallback) generatedComponent();
            TicketAcquisitionBalanceDetailFragment self = (TicketAcquisitionBalanceDetailFragment) this;
            entryPoint.onBalanceUpdated();
        }
    }

    /**
     * Not final, so a subclass may override it; an override that skips super.onAttach loses both
     * the wrapper and the injection.
     */
    @Override
    public void onAttach(Context context) {
        // The superclass runs first so that super.getContext() holds the host context before it is wrapped.
        super.onAttach(context);
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            injected = true;
            BalanceDetailCallback entryPoint =
                    (BalanceDetailCallback) generatedComponent();
            TicketAcquisitionBalanceDetailFragment self = (TicketAcquisitionBalanceDetailFragment) this;
            entryPoint.onBalanceUpdated();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the inflater's context anew so that views inflated here reach this
        // fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        inflater,
                        this
                )
        );
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps concurrent first calls from making two managers, while
        // later reads take no lock.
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
        return HiltViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only before any attach; once the wrapper exists it is returned even if
        // super.getContext() later becomes null.
        if (super.getContext() == null && componentContextWrapper == null) {
            return null;
        }
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return componentContextWrapper;
    }
}
