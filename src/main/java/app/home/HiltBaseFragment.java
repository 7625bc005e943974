/*
 * Wires Hilt injection into the fragment lifecycle. Both onAttach overloads create the fragment
 * context wrapper once and, on the first attach only, have the lazily built component bind this
 * instance as a HomeFragment. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * ViewModel factories go through Hilt.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.format.AmountFormatter;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import jp.elrirel.wallet.presentation.view.home.HomeFragment;

public abstract class HiltBaseFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  public FragmentContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected;
  public HiltBaseFragment() {
    super();
    injected = false;
  }

  public HiltBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  @Override
  public final void onAttach( Activity activity ) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper1 = contextWrapper;
    // A null wrapper means this is the first attach; otherwise, the wrapper's activity is compared
    // with the one now attaching, and the result goes to checkState together with the
    // retained-fragment message.
    boolean sameActivity = contextWrapper1 == null
                  || FragmentComponentManager.findActivity(contextWrapper1) == activity;
    AmountFormatter.checkState(sameActivity,
        "onAttach called multiple times with different Context! "+
        "Hilt Fragments should not be retained."
    );
    if ( contextWrapper == null ) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if ( injected ) { return; }
    injected = true;
    ((HomeFragmentCallback) generatedComponent()).bindHome( (HomeFragment) this );
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if ( contextWrapper == null ) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if ( injected ) { return; }
    injected = true;
    ((HomeFragmentCallback) generatedComponent()).bindHome( (HomeFragment) this );
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each time the fragment asks for an inflater, its context is replaced by a fresh fragment
    // wrapper, so inflated views get a context tied to this fragment.
    return LayoutInflater.from((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if ( componentManager == null ) {
      synchronized (componentManagerLock) {
        if ( componentManager == null ) {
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

  @Override
  public final Context getContext() {
    // Returns null only while there is neither a host context nor a wrapper; once either exists,
    // the wrapper is created if needed and returned in place of the plain host context.
    if ( super.getContext() != null || contextWrapper != null ) {
      if (contextWrapper == null) {
        this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }
      return contextWrapper;
    } else {
      return null;
    }
  }
}
