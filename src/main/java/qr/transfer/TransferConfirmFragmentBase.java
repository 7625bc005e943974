/*
 * Injects a TransferInputFragment through Hilt once it is attached, by casting a lazily built
 * fragment component to TransferSubFragmentInjector. Each onAttach overload first makes sure
 * contextWrapper exists, then injects at most once under the injected flag. getContext and
 * onGetLayoutInflater return Hilt context wrappers tied to this fragment. generatedComponent
 * creates its manager under componentLock so that all callers share one.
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
 * Hilt base class for TransferInputFragment; the fragment is injected when it is attached.
 */
public abstract class TransferConfirmFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Made on the first attach or the first getContext call and then kept, so after detach
   * getContext still returns it although super.getContext() is null.
   */
  public FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock;

  public boolean injected;

  public TransferConfirmFragmentBase() {
    this.componentLock = new Object();
    this.injected = false;
  }

  @Override
  public final void onAttach(final Activity activity) {
    // flags the callback as called, in place of the super call
    super.onAttach(activity);
    final FragmentContextWrapper contextWrapper = this.contextWrapper;
    // On a repeat attach, the stored wrapper must lead to the same activity as the new one; on the
    // first attach the wrapper is null and the check passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (this.contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!this.injected) {
      // Set before the injector runs, so no later attach injects again, even when this call
      // throws.
      this.injected = true;
      final TransferSubFragmentInjector injector = (TransferSubFragmentInjector) this.generatedComponent();
      // fails unless this base belongs to a TransferInputFragment
      final TransferInputFragment fragment = (TransferInputFragment) this;
      injector.injectSubFragment();
    }
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    if (this.contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!this.injected) {
      this.injected = true;
      final TransferSubFragmentInjector injector = (TransferSubFragmentInjector) this.generatedComponent();
      // fails unless this base belongs to a TransferInputFragment
      final TransferInputFragment fragment = (TransferInputFragment) this;
      injector.injectSubFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Builds a new wrapper on each call and does not store it in contextWrapper.
    return LayoutInflater.from((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  /**
   * Returns the generated component for this Fragment, creating the component manager once under a lock.
   */
  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        // The second check under the lock stops two threads that both saw null from each building
        // a manager.
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one so that Hilt view models can be created.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Null only before any attach, when neither the host context nor a stored wrapper exists.
    if (super.getContext() == null && this.contextWrapper == null) {
      return null;
    }
    if (this.contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    return this.contextWrapper;
  }
}
