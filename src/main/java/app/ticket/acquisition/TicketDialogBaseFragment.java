/*
 * Hilt base for a DialogFragment that must be a TicketSortDialogFragment. Each onAttach overload
 * calls the superclass, wraps the attached context in componentContextWrapper if it is not yet
 * set, and on the first attach casts the lazily built fragment component to DetailEntryPoint to
 * inject. getContext and onGetLayoutInflater return contexts wrapped with this fragment, and view
 * models come from Hilt's fragment factory layered on the default one.
 */
package app.ticket.acquisition;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import viewmodel.HiltViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.DialogFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

public abstract class TicketDialogBaseFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContextWrapper;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // A reattach is allowed only to the same activity the existing wrapper resolves to; any
        // other activity fails the check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                         "Hilt Fragments should not be retained."
        );
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // The flag is set before injecting and never cleared, so the overload reached through the
        // superclass call and later attaches skip injection.
        if (!injected) {
            injected = true;
            DetailEntryPoint entryPoint =
                    (DetailEntryPoint) generatedComponent();
            // Throws ClassCastException unless this dialog is a TicketSortDialogFragment.
            TicketSortDialogFragment self = (TicketSortDialogFragment) this;
            entryPoint.injectTicketSortDialogFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass runs first so that super.getContext() holds the attached context.
        super.onAttach(context);
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            injected = true;
            DetailEntryPoint entryPoint =
                    (DetailEntryPoint) generatedComponent();
            TicketSortDialogFragment self = (TicketSortDialogFragment) this;
            entryPoint.injectTicketSortDialogFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context freshly on each call so views inflated for the dialog see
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
        // The unlocked volatile read is the fast path; the recheck under componentLock keeps
        // concurrent first calls from building two managers.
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
        // Gives null only before any attach; otherwise it builds the wrapper if missing and
        // returns that same instance on later calls.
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
