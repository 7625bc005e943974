/*
 * Attaches Hilt injection to a TransferConfirmFragment. On the first onAttach, whichever overload
 * runs, it creates contextWrapper from the host context, fetches the fragment component through
 * generatedComponent, casts it to TransferConfirmFragmentInjector and calls injectConfirmFragment;
 * the injected flag limits this to one time. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory route context and view model creation through Hilt.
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
 * Hilt base class for TransferConfirmFragment; the fragment is injected when it is attached.
 */
public abstract class TransferInputFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Created lazily from super.getContext() and never cleared here, so one wrapper serves the
   * fragment across attach and detach.
   */
  public FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock;

  public boolean injected;

  public TransferInputFragmentBase() {
    this.componentLock = new Object();
    this.injected = false;
  }

  @Override
  public final void onAttach(final Activity activity) {
    // flags the callback as called, in place of the super call
    super.onAttach(activity);
    final FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Example: the fragment is attached to activity A, then to B; the stored wrapper leads to A, A
    // differs from B, and the precondition fails.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (this.contextWrapper == null) {
      // Runs only on the first attach; later attaches reuse the wrapper that passed the check
      // above.
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!this.injected) {
      // The flag is raised before injecting, so a repeat attach, or one that follows a failed
      // injection, does not inject twice.
      this.injected = true;
      final TransferConfirmFragmentInjector injector = (TransferConfirmFragmentInjector) this.generatedComponent();
      // fails unless this base belongs to a TransferConfirmFragment
      final TransferConfirmFragment fragment = (TransferConfirmFragment) this;
      injector.injectConfirmFragment();
    }
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    if (this.contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    // Same one-time guard as the other overload; both share the injected field.
    if (!this.injected) {
      this.injected = true;
      final TransferConfirmFragmentInjector injector = (TransferConfirmFragmentInjector) this.generatedComponent();
      // fails unless this base belongs to a TransferConfirmFragment
      final TransferConfirmFragment fragment = (TransferConfirmFragment) this;
      injector.injectConfirmFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Each call wraps the inflater's context with this fragment anew and leaves contextWrapper
    // untouched.
    return LayoutInflater.from((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  /**
   * Returns the generated component for this Fragment, creating the component manager once under a lock.
   */
  @Override
  public final Object generatedComponent() {
    // Takes the fast path without the lock once the volatile field is set; the locked second check
    // ensures a single manager.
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
    // Before attach this returns null; once a wrapper is stored, it is returned even if the host
    // context is gone.
    if (super.getContext() == null && this.contextWrapper == null) {
      return null;
    }
    if (this.contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    return this.contextWrapper;
  }
}
