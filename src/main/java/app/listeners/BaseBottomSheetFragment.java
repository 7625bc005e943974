/*
 * Base for bottom sheet dialogs that use Hilt injection. On attach it wraps the host context,
 * builds the fragment component once and injects the sheet through ItemSelectionCallback.
 * getContext hands out the same wrapper, inflaters are built over a wrapped context, and view
 * models come from Hilt's fragment factory. The wrapper, component manager and injected flag are
 * shared by both onAttach overloads and the getters.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.ComponentManagerOwner;
import viewmodel.HiltViewModelFactories;
import app.format.AmountFormatter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements ComponentManagerOwner {
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context wrapped = this.contextWrapper;
        // The condition holds when no wrapper exists yet or the wrapper still resolves to the
        // activity now attaching, so a later attach to a different activity fails this check.
        AmountFormatter.checkState(wrapped == null || FragmentComponentManager.findActivity(wrapped) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
        // Both overloads can run during one attach, so the flag limits injection to one call. The
        // cast means the instance must be a LabelSelectionBottomSheet.
        if (!this.injected) {
            this.injected = true;
            ItemSelectionCallback hiltInternalFactoryFactory = (ItemSelectionCallback) generatedComponent();
            hiltInternalFactoryFactory.onSelect((LabelSelectionBottomSheet) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.contextWrapper == null) {
            Context context2 = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context2, this);
        }
        if (!this.injected) {
            this.injected = true;
            ItemSelectionCallback hiltInternalFactoryFactory = (ItemSelectionCallback) generatedComponent();
            hiltInternalFactoryFactory.onSelect((LabelSelectionBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloned = super.onGetLayoutInflater(bundle);
        // Each inflater gets a new wrapper around its own context instead of reusing
        // contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a manager that
        // another thread has published, and the lock ensures only one manager is ever created.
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
        // Returns null only while no context exists. Once a wrapper is built it is returned even
        // if the fragment's own context later becomes null.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
        return this.contextWrapper;
    }
}
