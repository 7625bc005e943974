/*
 * Gives the e-mail fragment its dependency-injection component and a context wrapper that carries
 * it. Both onAttach overloads create the wrapper once and inject once, guarded by the injected
 * flag. getContext and onGetLayoutInflater hand that wrapper to callers and to inflated views.
 * generatedComponent builds the FragmentComponentManager lazily, and the injection step casts its
 * component to ModifyEmailFragmentInjector.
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
 * Hilt base class of the e-mail modification fragment: provides the fragment component
 * and injects the fragment when it is first attached.
 */
public abstract class HiltModifyEmailFragment
		extends Fragment
		implements ComponentManagerOwner {
	/**
	 * Created on the first attach or the first getContext call around the base context, then
	 * reused.
	 */
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	/**
	 * volatile so that the double-checked creation in generatedComponent hands other threads a
	 * fully built manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Set to true before inject is called, so a later attach skips injection; nothing here resets
	 * it.
	 */
	public boolean injected = false;

	public HiltModifyEmailFragment() {
		super();
	}

	public HiltModifyEmailFragment(@LayoutRes int contentLayoutId) {
		super(contentLayoutId);
	}

	@CallSuper
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws IllegalStateException when a later attach brings a different activity than the
		// one the existing wrapper belongs to; the first attach passes because the wrapper is
		// still null.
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
			((ModifyEmailFragmentInjector) generatedComponent())
					.inject();
		}
	}

	@CallSuper
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// Unlike the Activity overload, this one does not compare activities; it only creates the
		// wrapper and injects if that has not happened yet.
		if (contextWrapper == null) {
			contextWrapper =
					(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
		if (!injected) {
			injected = true;
			((ModifyEmailFragmentInjector) generatedComponent())
					.inject();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// A fresh wrapper is built around the inflater on each call, so views inflated by this
		// fragment get a context that carries the fragment's component.
		return LayoutInflater.from(
				(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// The lock is taken only while the manager is still null, and the inner check stops two
		// racing threads from each building a manager.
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
		// Hands this fragment and the superclass default factory to HiltViewModelFactories.
		return HiltViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final @Nullable Context getContext() {
		// Returns null only while there is no base context and no wrapper yet; once a wrapper
		// exists, it is returned even after the base context is gone.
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
