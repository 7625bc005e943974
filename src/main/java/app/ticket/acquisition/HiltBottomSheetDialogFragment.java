/*
 * Hilt base for a bottom-sheet dialog that must be a UsableMerchantsDialog. Both onAttach
 * overloads call the superclass, build componentContextWrapper from the attached context if it is
 * missing, and on the first attach cast the lazily built fragment component to BalanceEntryPoint
 * to inject. getContext and onGetLayoutInflater hand out contexts wrapped with this fragment, and
 * view models come from Hilt's fragment factory over the default one.
 */
package app.ticket.acquisition;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import viewmodel.HiltViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

public abstract class HiltBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Nothing in this class resets it, so once set it outlives a detach and getContext keeps
     * returning it.
     */
    public ContextWrapper componentContextWrapper;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContextWrapper;
        // Fails when a wrapper from an earlier attach belongs to a different activity, because
        // that wrapper would still point at the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                         "Hilt Fragments should not be retained."
        );
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // The androidx Fragment's onAttach(Context) also calls onAttach(Activity) when hosted by
        // an activity, so both overloads reach this block; the flag limits injection to the first.
        if (!injected) {
            injected = true;
            BalanceEntryPoint entryPoint =
                    (BalanceEntryPoint) generatedComponent();
            // The cast throws ClassCastException unless this object is a UsableMerchantsDialog.
            UsableMerchantsDialog self = (UsableMerchantsDialog) this;
            entryPoint.injectUsableMerchantsDialog();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass runs first so that super.getContext() returns the attached context before it is
        // wrapped.
        super.onAttach(context);
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!injected) {
            injected = true;
            BalanceEntryPoint entryPoint =
                    (BalanceEntryPoint) generatedComponent();
            UsableMerchantsDialog self = (UsableMerchantsDialog) this;
            entryPoint.injectUsableMerchantsDialog();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater's context is made on every call, so views inflated
        // here see this fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        inflater,
                        this
                )
        );
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the inner check stops racing threads from building two.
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
        // Before the first attach both are null and null is returned, as a plain Fragment would;
        // otherwise the wrapper is created if needed and reused.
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
