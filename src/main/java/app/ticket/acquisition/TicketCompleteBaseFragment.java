/*
 * Hilt base for a Fragment that must be a TicketAcquisitionCompleteFragment. Either onAttach
 * overload first calls the superclass, then wraps the attached context in componentContextWrapper
 * if none exists, and on the first attach casts the lazily built fragment component to
 * DetailCallback and calls onDetailClosed. getContext and onGetLayoutInflater return contexts
 * wrapped with this fragment, and view models come from Hilt's fragment factory layered over the
 * default one.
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

import jp.elrirel.wallet.presentation.view.ticket.acquisition.TicketAcquisitionCompleteFragment;

public abstract class TicketCompleteBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContextWrapper;
    public boolean injected = false;

    public TicketCompleteBaseFragment() {
        super();
    }

    /**
     * Passes the layout resource id to Fragment, so its default onCreateView inflates that layout.
     */
    public TicketCompleteBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // A second attach with a wrapper already built must come from the same activity; otherwise
        // the check fails rather than keep a wrapper bound to the previous activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                         "Hilt Fragments should not be retained."
        );
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

        // Set before the call and never cleared, so repeated attaches and the overload reached
        // through the superclass call inject only once.
        if (!injected) {
            injected = true;

            DetailCallback entryPoint =
                    (DetailCallback) generatedComponent();

            // Throws ClassCastException unless this object is a TicketAcquisitionCompleteFragment.
            TicketAcquisitionCompleteFragment self = (TicketAcquisitionCompleteFragment) this;

            entryPoint.onDetailClosed();
        }
    }

    /**
     * Left non-final, so subclasses can override it; they must still call this version or no
     * wrapper is built and no injection runs.
     */
    @Override
    public void onAttach(Context context) {
        // The superclass runs first so that super.getContext() returns the attached context used by the
        // wrapper.
        super.onAttach(context);

        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(),
                            this
                    );
        }

        if (!injected) {
            injected = true;

            DetailCallback entryPoint =
                    (DetailCallback) generatedComponent();

            TicketAcquisitionCompleteFragment self = (TicketAcquisitionCompleteFragment) this;

            entryPoint
                    .onDetailClosed();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Builds a new wrapper per call around the inflater's context, so inflated views can look
        // up this fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        inflater,
                        this
                )
        );
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists; the inner check under
        // componentLock keeps two threads from each creating one.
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
        // Null only while neither the superclass context nor a wrapper exists; after that the same
        // wrapper object is returned on every call.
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
