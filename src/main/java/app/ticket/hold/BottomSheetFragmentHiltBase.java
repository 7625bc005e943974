/*
 * Gives a bottom-sheet dialog fragment a Hilt fragment component, a component-aware context and a
 * Hilt view-model factory. Either attach overload builds contextWrapper and, once per instance,
 * casts the lazily created component and calls its inject method. Later getContext calls return
 * that same wrapper. Every override here is final, so subclasses cannot reorder these steps.
 */
package app.ticket.hold;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import component.ComponentManagerOwner;
import viewmodel.HiltViewModelFactories;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Hilt base for a bottom sheet; assumes the concrete subclass is UsableMerchantsBottomSheet, as the
 * casts require.
 */
public abstract class BottomSheetFragmentHiltBase extends BottomSheetDialogFragment implements ComponentManagerOwner {
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager; reading an existing manager takes no lock.
     */
    public final Object componentLock = new Object();

    /**
     * Whichever onAttach overload runs first does the injection; the other overload, and any
     * reattach, skip it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            // The flag is set before the casts, so if either cast throws ClassCastException,
            // injection is not retried on a later attach.
            this.injected = true;
            BottomSheetFragmentComponent injector = (BottomSheetFragmentComponent) this.generatedComponent();
            UsableMerchantsBottomSheet fragment = (UsableMerchantsBottomSheet) this;
            injector.injectTicketBottomSheetFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload reuses any existing wrapper without the same-activity check that the
        // Activity overload does.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            BottomSheetFragmentComponent injector = (BottomSheetFragmentComponent) this.generatedComponent();
            UsableMerchantsBottomSheet fragment = (UsableMerchantsBottomSheet) this;
            injector.injectTicketBottomSheetFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once a manager exists, and the
        // inner check stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory into HiltViewModelFactories, and the result is
        // what this fragment's ViewModelProvider uses by default.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }
}
