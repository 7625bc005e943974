/*
 * Runs the activity's one-time injection when its context becomes available.
 */
package app.account.modify;

import contextaware.ContextAvailableListener;

/**
 * Injects the user account modification activity once a context is available.
 */
public final class ModifyActivityInjector implements ContextAvailableListener {
	public final HiltUserAccountModifyActivity activity;

	public ModifyActivityInjector(HiltUserAccountModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onContextAvailable() {
		HiltUserAccountModifyActivity activity = this.activity;
		// The flag lives on the activity, so repeated callbacks inject once; injection casts the
		// component to RefreshListener and calls onRefresh.
		if (!activity.injected) {
			activity.injected = true;
			((RefreshListener) activity.generatedComponent())
					.onRefresh();
		}
	}
}
