/*
 * Hilt base for MerchantMapFragment. On attach it wraps the context, lazily builds a fragment
 * component and runs FragmentInjector.inject once. getContext returns the wrapped context and
 * inflation uses it, and a lock guards the component manager so it is built only once.
 */
package app.merchant.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import checks.StateChecks;
import component.ComponentManagerOwner;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodel.HiltViewModelFactories;

/** Inject Fragment */
public abstract class HiltFragment extends Fragment implements ComponentManagerOwner {

	public ViewComponentManager.FragmentContextWrapper contextWrapper;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
		// Only this overload compares an existing wrapper's activity with the new one; the Context
		// overload skips that check.
		StateChecks.checkState(
				(contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity),
				"onAttach called multiple times with different Context! Hilt Fragments should not "
						+ "be retained.");
		if (this.contextWrapper == null) {
			this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
		// Whichever overload runs first performs the injection, and the flag turns the other into
		// a no-op.
		if (!injected) {
			injected = true;
			// Built only after super.onAttach, when the fragment already has a host.
			FragmentInjector injector = (FragmentInjector) generatedComponent();
			// This cast throws at attach time if a subclass is not a MerchantMapFragment.
			MerchantMapFragment fragment = (MerchantMapFragment) this;
			injector.inject();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		if (contextWrapper == null) {
			contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
		}
		if (!injected) {
			injected = true;
			FragmentInjector injector = (FragmentInjector) generatedComponent();
			MerchantMapFragment fragment = (MerchantMapFragment) this;
			injector.inject();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// A new wrapper is made on every call, around the inflater that super provides.
		return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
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
		// Passes the stock factory from super into HiltViewModelFactories.forFragment and returns
		// whatever that builds.
		return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Context getContext() {
		// After detach, super.getContext() is null but the stored wrapper is still returned. Null
		// comes back only if no wrapper was ever made.
		if (super.getContext() == null && contextWrapper == null) {
			return null;
		} else {
			if (contextWrapper == null) {
				// Uses super.getContext(), because going through this getContext would call
				// itself.
				contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
			}
			return contextWrapper;
		}
	}
}
