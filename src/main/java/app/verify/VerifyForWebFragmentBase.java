/*
 * Gives a Fragment Hilt injection and a context tied to the fragment. The first onAttach overload
 * to run wraps the host context in a FragmentContextWrapper and injects through the
 * VerifyForWebComponent returned by generatedComponent. The contextWrapper null check and the
 * injected flag keep each step to once per instance. getContext and onGetLayoutInflater return
 * wrapped contexts, and view models come from the HiltViewModelFactories factory.
 */
package app.verify;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import component.ComponentManagerOwner;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import viewmodel.HiltViewModelFactories;

import jp.elrirel.wallet.presentation.view.verify.VerifyForWebFragment;

import dagger.hilt.internal.Preconditions;

/**Generated base to add Hilt support to androidx Fragments.*/
public abstract class VerifyForWebFragmentBase extends Fragment implements ComponentManagerOwner {
  /**
   * Created on first attach or first getContext call with a host context, and never cleared.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Built under componentLock; volatile so that the double-checked read outside the lock sees a
   * complete manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public VerifyForWebFragmentBase() {
  }

  public VerifyForWebFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when the fragment reattaches to a different activity. A first
    // attach, or a reattach to the activity already in the wrapper, passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    // The flag is raised before the inject call, so the other overload and later attaches skip
    // injection.
    if (!injected) {
      injected = true;
      VerifyForWebComponent component = (VerifyForWebComponent) generatedComponent();
      VerifyForWebFragment fragment = (VerifyForWebFragment) this;
      component.injectVerifyForWebFragment();
    }
  }

  /**
   * This overload is not final: a subclass override must call super, or no wrapper is built and
   * nothing is injected.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!injected) {
      injected = true;
      VerifyForWebComponent component = (VerifyForWebComponent) generatedComponent();
      VerifyForWebFragment fragment = (VerifyForWebFragment) this;
      component.injectVerifyForWebFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Builds a new wrapper around each inflater's context rather than using contextWrapper.
    return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState),this));
  }

  @Override
  public final Context getContext() {
    // Null only before any attach. From the first attach onward, including after detach, the
    // cached wrapper is returned.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    } else {
      if (contextWrapper == null) {
        contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }
      return contextWrapper;
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
