/*
 * Hilt base for a Fragment that must be a TicketAcquisitionInputFragment. Both onAttach overloads
 * call the superclass, set componentContextWrapper from the attached context if it is unset, and
 * on the first attach cast the lazily created fragment component to InputFragmentEntryPoint to
 * inject. getContext and onGetLayoutInflater supply contexts wrapped with this fragment, and view
 * models come from Hilt's fragment factory layered over the default one.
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

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionInputFragment;

public abstract class TicketInputBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContextWrapper;
    public boolean injected = false;

    public TicketInputBaseFragment() {
        super();
    }

    /**
     * Forwards the layout id to Fragment so that its default onCreateView inflates it.
     */
    public TicketInputBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // Fails when a wrapper left from an earlier attach resolves to a different activity, since
        // it would still refer to the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                         "Hilt Fragments should not be retained."
        );
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // Setting the flag before injecting means the first attach through either overload injects
        // and every later one skips.
        if (!injected) {
            injected = true;
            InputFragmentEntryPoint entryPoint =
                    (InputFragmentEntryPoint) generatedComponent();
            // The cast throws ClassCastException unless this fragment is a
            // TicketAcquisitionInputFragment.
            TicketAcquisitionInputFragment self = (TicketAcquisitionInputFragment) this;
            entryPoint.injectTicketAcquisitionInputFragment();
        }
    }

    /**
     * Not final, so a subclass may override it, but it must call this version to get the wrapper
     * and the injection.
     */
    @Override
    public void onAttach(Context context) {
        // The superclass must run first so that super.getContext() is set before wrapping.
        super.onAttach(context);
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            injected = true;
            InputFragmentEntryPoint entryPoint =
                    (InputFragmentEntryPoint) generatedComponent();
            TicketAcquisitionInputFragment self = (TicketAcquisitionInputFragment) this;
            entryPoint.injectTicketAcquisitionInputFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call creates a new wrapper around the inflater's context so inflated views resolve
        // this fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        inflater,
                        this
                )
        );
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: readers skip the lock once the volatile field is set, and the
        // locked recheck prevents a second manager.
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
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only until the first attach; from then on the wrapper is created if needed and that
        // one object is returned thereafter.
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
