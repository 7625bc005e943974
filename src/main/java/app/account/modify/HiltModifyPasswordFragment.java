/*
 * Gives the password fragment its dependency-injection component and a context wrapper around its
 * base context. Each onAttach overload builds the wrapper on first need and runs injection a
 * single time, using the injected flag. The wrapper is shared with getContext and with the
 * inflater from onGetLayoutInflater. generatedComponent lazily creates a FragmentComponentManager,
 * and injection casts that component to ResultListener and calls onResult.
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
 * Hilt base class of the password modification fragment: provides the fragment component
 * and injects the fragment when it is first attached.
 */
public abstract class HiltModifyPasswordFragment
		extends Fragment
		implements ComponentManagerOwner {
	/**
	 * Built lazily on the first attach or getContext call and kept for the fragment's lifetime.
	 */
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	/**
	 * volatile because generatedComponent reads it outside the lock during double-checked
	 * creation.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Becomes true just before onResult is called and is never cleared here, so re-attaching does
	 * not inject again.
	 */
	public boolean injected = false;

	public HiltModifyPasswordFragment() {
		super();
	}

	public HiltModifyPasswordFragment(@LayoutRes int contentLayoutId) {
		super(contentLayoutId);
	}

	@CallSuper
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// When a wrapper already exists, the activity it belongs to must be the one being
		// attached; otherwise IllegalStateException is thrown.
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
			((ResultListener) generatedComponent())
					.onResult();
		}
	}

	@CallSuper
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// This overload skips the activity comparison and only performs the one-time wrapper
		// creation and injection.
		if (contextWrapper == null) {
			contextWrapper =
					(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
		if (!injected) {
			injected = true;
			((ResultListener) generatedComponent())
					.onResult();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Each call wraps the inflater anew, so layouts inflated here resolve against the
		// fragment's component.
		return LayoutInflater.from(
				(ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// The first null check avoids locking once the manager exists; the second, inside the
		// lock, keeps two threads from creating two managers.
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
		// Gives HiltViewModelFactories this fragment together with the superclass default factory.
		return HiltViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final @Nullable Context getContext() {
		// null is returned only when neither a base context nor a wrapper exists; an existing
		// wrapper is returned even if the fragment has since detached.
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
