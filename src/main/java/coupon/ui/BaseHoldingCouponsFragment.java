package coupon.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import app.format.AmountFormatter;
import viewmodel.HiltViewModelFactories;
import lc.ComponentManagerOwner;

/**
 * Base fragment that wraps its context, lazily creates its component and injects itself once.
 */
public abstract class BaseHoldingCouponsFragment extends Fragment implements ComponentManagerOwner {

  /** Context wrapper handed out in place of the host context. */
  public ViewComponentManager$FragmentContextWrapper fragmentContextWrapper;

  /** Manages the generation of Fragment component instances. */
  public volatile f_2 fragmentComponentManager;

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
    M = true;
    AmountFormatter.b(this.fragmentContextWrapper == null || f_2.b(this.fragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    // The wrapper is created once and kept for the fragment's lifetime.
    if (this.fragmentContextWrapper == null) {
      this.fragmentContextWrapper = new ViewComponentManager$FragmentContextWrapper(super.p(), this);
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
    if (this.fragmentContextWrapper == null) this.fragmentContextWrapper = new ViewComponentManager$FragmentContextWrapper(super.p(), this);
    if (!this.injected) {
      this.injected = true;
      FragmentInjector injector = (FragmentInjector) this.generatedComponent();
      // Fails fast when the base class is used by another fragment.
      HoldingCouponsFragment fragment = (HoldingCouponsFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater M(Bundle savedInstanceState) {
    LayoutInflater inflater = super.M(savedInstanceState);

    // Wrap the inflater so inflated views see this fragment's context wrapper.
    return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock; the volatile field keeps the lazy creation visible
    // across threads.
    if (this.fragmentComponentManager == null) {
      synchronized (this.componentLock) {
        if (this.fragmentComponentManager == null) this.fragmentComponentManager = new f_2(this);
      }
    }
    return this.fragmentComponentManager.c();
  }

  @Override
  public final ViewModelProvider.Factory e() {
    return HiltViewModelFactories.b(this, super.e());
  }

  /**
   * Returns null only while neither a host context nor a wrapper exists; otherwise it returns the
   * wrapper, creating it on first use.
   */
  @Override
  public final Context p() {
    if (super.p() == null && this.fragmentContextWrapper == null) {
      return null;
    }
    if (this.fragmentContextWrapper == null) {
      this.fragmentContextWrapper = new ViewComponentManager$FragmentContextWrapper(super.p(), this);
    }
    return this.fragmentContextWrapper;
  }
}
