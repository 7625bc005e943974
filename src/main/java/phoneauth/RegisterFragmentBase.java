/*
 * Gives PhoneNumberRegisterFragment a fragment-scoped component and context. Attaching wraps the
 * host context in a FragmentContextWrapper. The first attach then casts generatedComponent() to
 * PhoneNumberRegisterInjector and calls injectRegister. getContext and onGetLayoutInflater return
 * the wrapper instead of the host context, and one component manager is built lazily under
 * componentLock.
 */
package phoneauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import component.ComponentManagerOwner;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import jp.elrirel.wallet.presentation.view.account.phoneAuth.PhoneNumberRegisterFragment;

import viewmodel.HiltViewModelFactories;

public abstract class RegisterFragmentBase extends Fragment implements ComponentManagerOwner {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public RegisterFragmentBase() {}

  public RegisterFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // An existing wrapper has to belong to the activity now attaching; another host fails with the
    // given message instead of keeping the stale wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
    }
    if (!injected) {
      // With the flag set before injectRegister, a second attach or an exception from the call
      // never injects again.
      injected = true;
      PhoneNumberRegisterInjector injector = (PhoneNumberRegisterInjector) generatedComponent();
      // The unused cast throws ClassCastException when the concrete class is not
      // PhoneNumberRegisterFragment.
      PhoneNumberRegisterFragment fragment = (PhoneNumberRegisterFragment) this;
      injector.injectRegister();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Same wrapper creation and one-time injection as the Activity overload, but with no check of
    // which host owns a prior wrapper.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!injected) {
      injected = true;
      PhoneNumberRegisterInjector injector = (PhoneNumberRegisterInjector) generatedComponent();
      PhoneNumberRegisterFragment fragment = (PhoneNumberRegisterFragment) this;
      injector.injectRegister();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Only early callers take componentLock; the recheck inside stops two threads from each
    // building a manager, and the volatile field keeps the unlocked read from seeing a partly
    // built one.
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
    return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Returns null only while no wrapper has been made; after that the wrapper comes back even if
    // super.getContext() is null.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    return contextWrapper;
  }
}
