/*
 * Gives the account modification fragment its dependency-injection component and a context wrapper
 * built over the base context. Both onAttach overloads create the wrapper if needed and inject one
 * time, controlled by the injected flag. getContext returns the wrapper, and onGetLayoutInflater
 * wraps the inflater so inflated views share the component. generatedComponent makes the
 * FragmentComponentManager on first call, and injection casts the component to CancelListener and
 * calls onCancel.
 */
package app.account.modify;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import component.ComponentManagerOwner;
import dagger.hilt.internal.Preconditions;
import viewmodel.HiltViewModelFactories;

/**
 * Hilt base class of the user account modification fragment: provides the fragment component
 * and injects the fragment when it is first attached.
 */
public abstract class HiltUserAccountModifyFragment
		extends Fragment
		implements ComponentManagerOwner {
	/**
	 * Made on the first attach or getContext call and reused afterwards.
	 */
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	/**
	 * volatile so the unsynchronized first read in generatedComponent sees a completely
	 * constructed manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Turned on before onCancel is invoked, and never turned off here, so the component's
	 * injection runs at most once per instance.
	 */
	public boolean injected = false;

	public HiltUserAccountModifyFragment() {
		super();
	}

	public HiltUserAccountModifyFragment(@LayoutRes int contentLayoutId) {
		super(contentLayoutId);
	}

	@CallSuper
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Rejects, with IllegalStateException, an attach to an activity other than the one the
		// already-created wrapper is tied to.
		Preconditions.checkState(
				contextWrapper == null
						|| FragmentComponentManager.findActivity(contextWrapper)
						== activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		if (contextWrapper == null) {
			contextWrapper =
					(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
		if (!injected) {
			injected = true;
			((CancelListener) generatedComponent())
					.onCancel();
		}
	}

	@CallSuper
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// No activity comparison happens in this overload; it just ensures the wrapper and the
		// one-time injection.
		if (contextWrapper == null) {
			contextWrapper =
					(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
		if (!injected) {
			injected = true;
			((CancelListener) generatedComponent())
					.onCancel();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// A new wrapper around the inflater is created per call, so inflated views reach the
		// fragment's component through their context.
		return LayoutInflater.from(
				(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// The lock is entered only while no manager exists, and the repeated check inside it
		// prevents a second manager from being built by a concurrent caller.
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
		// Delegates to HiltViewModelFactories with this fragment and the superclass default
		// factory.
		return HiltViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final @Nullable Context getContext() {
		// Yields null only before any wrapper exists and while the base context is missing; after
		// that, the stored wrapper is returned.
		if (super.getContext() == null && contextWrapper == null) {
			return null;
		}
		if (contextWrapper == null) {
			contextWrapper =
					(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
		return contextWrapper;
	}
}
