/*
 * Hilt base for a Fragment that must be a TicketAcquisitionDetailFragment. Both onAttach overloads
 * call the superclass, create componentContextWrapper from the attached context when absent, and
 * on the first attach cast the lazily built fragment component to ActionCallback and call
 * onActionRequested. getContext and onGetLayoutInflater give out contexts wrapped with this
 * fragment, and view models come from Hilt's fragment factory on top of the default one.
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

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionDetailFragment;

public abstract class TicketDetailBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContextWrapper;
    public boolean injected = false;

    public TicketDetailBaseFragment() {
        super();
    }

    /**
     * Hands the layout id to Fragment, which inflates it in its default onCreateView.
     */
    public TicketDetailBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // Fails if a wrapper from an earlier attach resolves to a different activity, since
        // keeping it would tie this fragment to the old activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                         "Hilt Fragments should not be retained."
        );
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // Because the flag is set first and never reset, only the first attach through either
        // overload injects.
        if (!injected) {
            injected = true;
            ActionCallback entryPoint =
                    (ActionCallback) generatedComponent();
            // This cast throws ClassCastException unless the fragment is a
            // TicketAcquisitionDetailFragment.
            TicketAcquisitionDetailFragment self = (TicketAcquisitionDetailFragment) this;
            entryPoint.onActionRequested();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Calling the superclass first makes super.getContext() return the newly attached context
        // before it is wrapped.
        super.onAttach(context);
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            injected = true;
            ActionCallback entryPoint =
                    (ActionCallback) generatedComponent();
            TicketAcquisitionDetailFragment self = (TicketAcquisitionDetailFragment) this;
            entryPoint.onActionRequested();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Creates a new wrapper on each call, so views inflated through this inflater resolve this
        // fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        inflater,
                        this
                )
        );
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the unlocked read safe, and the locked
        // recheck allows only one manager to be built.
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
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Context getContext() {
        // Returns null before any attach; afterwards the wrapper is built once and that same
        // object is returned from then on.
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
