/*
 * Same Hilt attach and injection setup as the other base sheet, but typed with
 * FragmentContextWrapper and injecting through InjectionCallback. On the first attach it wraps the
 * host context, lazily creates one FragmentComponentManager and asks the component to inject.
 * getContext returns that same wrapper, and inflaters and view model factories are built around
 * it.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.HiltViewModelFactories;
import app.format.AmountFormatter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Implementing GeneratedComponentManager lets Hilt obtain the component from this fragment through
 * generatedComponent.
 */
public abstract class CallbackBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context wrapped = this.contextWrapper;
        // The condition holds when no wrapper exists yet or the existing wrapper still belongs to
        // the activity now attaching, so reattaching to another activity fails.
        AmountFormatter.checkState(wrapped == null || FragmentComponentManager.findActivity(wrapped) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // The cast relies on createContextWrapper returning a FragmentContextWrapper, which
            // the field type requires.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
        // Both overloads can fire on one attach, so the flag ensures inject runs once.
        if (!this.injected) {
            this.injected = true;
            InjectionCallback hiltInternalFactoryFactory = (InjectionCallback) generatedComponent();
            // The cast requires the concrete instance to be an OtherSelectionBottomSheet. Any
            // other subclass throws ClassCastException here.
            OtherSelectionBottomSheet otherSelectionBottomSheet = (OtherSelectionBottomSheet) this;
            hiltInternalFactoryFactory.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            Context context2 = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context2, this);
        }
        if (!this.injected) {
            this.injected = true;
            InjectionCallback hiltInternalFactoryFactory = (InjectionCallback) generatedComponent();
            OtherSelectionBottomSheet otherSelectionBottomSheet = (OtherSelectionBottomSheet) this;
            hiltInternalFactoryFactory.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloned = super.onGetLayoutInflater(bundle);
        // A new wrapper is created for each inflater instead of reusing contextWrapper.
        return LayoutInflater.from((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile publication plus the lock guarantee a single manager
        // even under concurrent first calls.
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
        // Returns null only when neither a host context nor a wrapper exists. After the wrapper is
        // built, it keeps being returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
        }
        return this.contextWrapper;
    }
}
