package coupon.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import viewmodel.HiltViewModelFactories;
import component.ComponentManagerOwner;

/**
 * Base fragment that wraps its context, lazily creates its component and injects itself once.
 */
public abstract class BaseHoldingCouponsFragment extends Fragment implements ComponentManagerOwner {

  /** Context wrapper handed out in place of the host context. */
  public ContextWrapper fragmentContextWrapper;

  /** Manages the generation of Fragment component instances. */
  public volatile FragmentComponentManager fragmentComponentManager;

  /** Guards the creation of {@link #fragmentComponentManager}. */
  public final Object componentLock = new Object();

  /** Whether the injection has already run. */
  public boolean injected = false;

  /**
   * Throws if the fragment is attached again to a different activity than its existing wrapper
   * holds.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(this.fragmentContextWrapper == null || FragmentComponentManager.findActivity(this.fragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    // The wrapper is created once and kept for the fragment's lifetime.
    if (this.fragmentContextWrapper == null) {
      this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    // Injection happens at most once, whichever onAttach overload runs first.
    if (!this.injected) {
      this.injected = true;
      FragmentInjector injector = (FragmentInjector) this.generatedComponent();
      // Fails fast when the base class is used by another fragment.
      HoldingCouponsFragment fragment = (HoldingCouponsFragment) this;
      injector.inject();
    }
  }

  /**
   * Same wrapper and injection steps as the Activity overload, after the superclass attaches.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    if (this.fragmentContextWrapper == null) this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    if (!this.injected) {
      this.injected = true;
      FragmentInjector injector = (FragmentInjector) this.generatedComponent();
      // Fails fast when the base class is used by another fragment.
      HoldingCouponsFragment fragment = (HoldingCouponsFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // Wrap the inflater so inflated views see this fragment's context wrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock; the volatile field keeps the lazy creation visible
    // across threads.
    if (this.fragmentComponentManager == null) {
      synchronized (this.componentLock) {
        if (this.fragmentComponentManager == null) this.fragmentComponentManager = new FragmentComponentManager(this);
      }
    }
    return this.fragmentComponentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns null only while neither a host context nor a wrapper exists; otherwise it returns the
   * wrapper, creating it on first use.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && this.fragmentContextWrapper == null) {
      return null;
    }
    if (this.fragmentContextWrapper == null) {
      this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    return this.fragmentContextWrapper;
  }
}
