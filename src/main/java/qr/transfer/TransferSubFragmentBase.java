/*
 * Base for a TransferSelectFragment that plugs it into Hilt. On attach it builds a context
 * wrapper, then injects through the fragment component cast to TransferInputFragmentInjector, at
 * most once per instance. generatedComponent lazily creates a FragmentComponentManager under
 * componentLock. A non-null context from getContext, and the inflater's context, are Hilt wrappers
 * of this fragment.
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
 * Hilt base class for TransferSelectFragment; the fragment is injected when it is attached.
 */
public abstract class TransferSubFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Shared by both onAttach overloads and getContext; whichever runs first creates it from
   * super.getContext().
   */
  public FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock;

  /**
   * A plain field read and written on the attach path; once true, it stays true.
   */
  public boolean injected;

  public TransferSubFragmentBase() {
    this.componentLock = new Object();
    this.injected = false;
  }

  @Override
  public final void onAttach(final Activity activity) {
    // flags the callback as called, in place of the super call
    super.onAttach(activity);
    final FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Rejects attaching to a different activity than the one the stored wrapper belongs to; with
    // no wrapper yet, there is nothing to compare.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (this.contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!this.injected) {
      // Set ahead of the injector call, so a throwing injection is not retried on the next attach.
      this.injected = true;
      final TransferInputFragmentInjector injector = (TransferInputFragmentInjector) this.generatedComponent();
      // fails unless this base belongs to a TransferSelectFragment
      final TransferSelectFragment fragment = (TransferSelectFragment) this;
      injector.injectInputFragment();
    }
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    // The Context overload skips the same-activity check and only fills in a missing wrapper.
    if (this.contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!this.injected) {
      this.injected = true;
      final TransferInputFragmentInjector injector = (TransferInputFragmentInjector) this.generatedComponent();
      // fails unless this base belongs to a TransferSelectFragment
      final TransferSelectFragment fragment = (TransferSelectFragment) this;
      injector.injectInputFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Not cached: each call yields a new wrapper and a new LayoutInflater.
    return LayoutInflater.from((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  /**
   * Returns the generated component for this Fragment, creating the component manager once under a lock.
   */
  @Override
  public final Object generatedComponent() {
    // Checked once without locking for speed, then again under componentLock so that only one
    // manager is built.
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
    // When both are null, as before the first attach, this returns null; otherwise it returns the
    // stored or newly made wrapper.
    if (super.getContext() == null && this.contextWrapper == null) {
      return null;
    }
    if (this.contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    return this.contextWrapper;
  }
}
