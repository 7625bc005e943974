/*
 * Base for a Hilt-managed account fragment that wraps its context in a FragmentContextWrapper,
 * injects itself once on attach through a lazily built FragmentComponentManager, and routes layout
 * inflation and ViewModel creation through Hilt. Either onAttach overload creates the wrapper if
 * it is still missing and then injects. getContext and onGetLayoutInflater hand out wrapped
 * contexts instead of the raw host context. The contextWrapper, injected and componentManager
 * fields carry state between these calls.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * アカウント情報画面基底 <br>
 */
public abstract class BaseAccountFragment extends Fragment
		implements GeneratedComponentManager<Object> {

	// Lock for creating componentManager.
	public final Object componentLock = new Object();

	  // Wraps the base context of this fragment; created on first need.
	  public ViewComponentManager.FragmentContextWrapper contextWrapper;

	  // This is set in get().
	  public volatile FragmentComponentManager componentManager;
  // This is set in onAttach()
	  public boolean injected = false;

	  /**
	   * The cast to MyPageFragment below means any other subclass fails with ClassCastException on
	   * its first attach.
	   */
	  @CallSuper
	  @Override
	  public void onAttach(@NonNull Activity activity) {
	    super.onAttach(activity);

	    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
	      // A wrapper left from an earlier attach must belong to this same activity, because it
	      // and the injected members were built for that host; otherwise checkState throws with
	      // the message below.
	      dagger.hilt.internal.Preconditions.checkState(
	              wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
	              "onAttach called multiple times with different Context! "
	                      + "Hilt Fragments should not be retained.");

	    if (this.contextWrapper == null) {
	      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);

	    }
	    // injected is set before inject runs, so when both overloads run for one attach only the
	    // first pass injects.
	    if(!injected){
	        injected = true;
			((MyPageFragment_GeneratedInjector)this.generatedComponent()).inject((MyPageFragment)this);
		}
	  }

	  @Override
	  public void onAttach(Context context) {
		    // super.onAttach(Context) can reach the Activity overload, which then creates the
		    // wrapper and injects first; the null check and the flag below turn the repeat into a
		    // no-op.
		    super.onAttach(context);

		    if (this.contextWrapper == null) {
		      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);

		    }
		    if(!injected){
		        injected = true;
				((MyPageFragment_GeneratedInjector)this.generatedComponent()).inject((MyPageFragment)this);
			}
	  }

	  @NonNull
	  @Override
	  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
	    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
	    // A new wrapper is built around the superclass inflater on every call, unlike getContext,
	    // which reuses contextWrapper.
	    return LayoutInflater.from(
	        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
	  }


	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile read skips the lock once the manager exists, and
		// the second check under componentLock stops two threads from each building a
		// FragmentComponentManager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@NonNull
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's fragment factory is given the default factory as its fallback.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
				super.getDefaultViewModelProviderFactory());
	}

	@Nullable
	@Override
	public Context getContext() {
	    // Before attach there is neither a host context nor a wrapper, so null is returned, as
	    // Fragment.getContext does.
	    if (super.getContext() == null && this.contextWrapper == null) {
	      return null;
	    }

	    // Builds the wrapper lazily when the superclass already has a context but none has been
	    // made yet.
	    if (this.contextWrapper == null) {
	      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
	    }

	    return this.contextWrapper;
	}

}
