package app.ticket.hold;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.checks.StateChecks;
import app.component.ComponentManagerOwner;
import viewmodel.HiltViewModelFactories;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for a bottom sheet whose concrete subclass must be ReloadAuthAction, as the casts
 * require.
 */
public abstract class BottomSheetDialogHiltBase extends BottomSheetDialogFragment implements ComponentManagerOwner {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper existingWrapper = this.contextWrapper;
        // Attaching to a different activity than the wrapped one fails here.
        StateChecks.check(existingWrapper == null || FragmentComponentManager.b(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
        // Injection runs once even if both onAttach overloads are called.
        if (!this.injected) {
            this.injected = true;
            BottomSheetDialogComponent injector = (BottomSheetDialogComponent) this.generatedComponent();
            ReloadAuthAction fragment = (ReloadAuthAction) this;
            injector.injectReloadAuthAction();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            BottomSheetDialogComponent injector = (BottomSheetDialogComponent) this.generatedComponent();
            ReloadAuthAction fragment = (ReloadAuthAction) this;
            injector.injectReloadAuthAction();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper per inflater lets inflated views use this fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking ensures one component manager per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only before any attach; otherwise the kept wrapper is returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }
}
