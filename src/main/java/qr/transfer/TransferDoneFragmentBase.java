/*
 * Hilt support for a TransferQrFragment. When the fragment attaches, its lazily created fragment
 * component is cast to TransferDoneFragmentInjector and injectDoneFragment runs, once per instance
 * because of the injected flag. The Activity overload of onAttach also checks that a re-attach
 * targets the same activity. The context given out by getContext and onGetLayoutInflater is
 * wrapped by FragmentComponentManager around this fragment, and the component manager itself is
 * created once under componentLock.
 */
package qr.transfer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class for TransferQrFragment; the fragment is injected when it is attached.
 */
public abstract class TransferDoneFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper contextWrapper;

  /**
   * Read without the lock first in generatedComponent; volatile makes a manager set by one thread
   * visible to the others.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock;

  public boolean injected;

  public TransferDoneFragmentBase() {
    this.componentLock = new Object();
    this.injected = false;
  }

  @Override
  public final void onAttach(final Activity activity) {
    // flags the callback as called, in place of the super call
    super.onAttach(activity);
    final FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Passes on a first attach, when no wrapper exists yet; afterwards the wrapper's activity must
    // be the one now passed in, or the check fails with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (this.contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!this.injected) {
      // Flag first, then inject: a second onAttach, from either overload, finds it true and skips
      // injection.
      this.injected = true;
      final TransferDoneFragmentInjector injector = (TransferDoneFragmentInjector) this.generatedComponent();
      // fails unless this base belongs to a TransferQrFragment
      final TransferQrFragment fragment = (TransferQrFragment) this;
      injector.injectDoneFragment();
    }
  }

  @Override
  public void onAttach(final Context context) {
    // Unlike the Activity overload, this path does no same-activity check before reusing a stored
    // wrapper.
    super.onAttach(context);
    if (this.contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!this.injected) {
      this.injected = true;
      final TransferDoneFragmentInjector injector = (TransferDoneFragmentInjector) this.generatedComponent();
      // fails unless this base belongs to a TransferQrFragment
      final TransferQrFragment fragment = (TransferQrFragment) this;
      injector.injectDoneFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // The wrapper made here is separate from contextWrapper and is rebuilt on each call.
    return LayoutInflater.from((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  /**
   * Returns the generated component for this Fragment, creating the component manager once under a lock.
   */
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
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Returns null only while neither the host context nor a stored wrapper exists.
    if (super.getContext() == null && this.contextWrapper == null) {
      return null;
    }
    if (this.contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    return this.contextWrapper;
  }
}
