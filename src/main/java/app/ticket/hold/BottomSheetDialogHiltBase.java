/*
 * Gives a bottom-sheet dialog fragment a lazily built Hilt fragment component, a component-aware
 * context and a Hilt view-model factory. Attach creates the shared contextWrapper and runs the
 * component's inject method once, guarded by injected. After that, getContext returns that
 * wrapper, onGetLayoutInflater wraps each inflater, and generatedComponent builds the component
 * manager on first use.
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
 * Hilt base for a bottom sheet whose concrete subclass must be UseHistoryDialogFragment, as the casts
 * require.
 */
public abstract class BottomSheetDialogHiltBase extends BottomSheetDialogFragment implements ComponentManagerOwner {
    /**
     * Built on the first attach or the first getContext call and kept from then on; getContext
     * returns it in place of the raw host context.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // A repeat attach must come from the activity the existing wrapper was built for;
        // otherwise checkState throws IllegalStateException with this message.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            BottomSheetDialogComponent injector = (BottomSheetDialogComponent) this.generatedComponent();
            UseHistoryDialogFragment fragment = (UseHistoryDialogFragment) this;
            injector.injectReloadAuthAction();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            BottomSheetDialogComponent injector = (BottomSheetDialogComponent) this.generatedComponent();
            UseHistoryDialogFragment fragment = (UseHistoryDialogFragment) this;
            injector.injectReloadAuthAction();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Builds a fresh wrapper from the superclass inflater on every call instead of reusing
        // contextWrapper, so inflation uses a context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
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
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only while there is no host context and no wrapper yet; once a wrapper exists it is
        // returned even after super.getContext() becomes null.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }
}
