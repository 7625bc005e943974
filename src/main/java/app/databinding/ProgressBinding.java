/*
 * Binds a ConstraintLayout root that holds a progress bar. The root itself, at slot 0 of the
 * two-slot mapBindings array, is the only view handed to the superclass, which exposes it as
 * rootLayout. The progress bar's id still takes slot 1 in viewIds. Rebinding only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class ProgressBinding extends RootLayoutBinding {

	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.progressbar, 1);
	}

	public long dirtyFlags;

	public ProgressBinding(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIds));
	}

	// The views are mapped once and handed over here.
	private ProgressBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent,
				view,
				(ConstraintLayout) bindings[0]);
		this.dirtyFlags = -1L;
		// rootLayout is the same object as bindings[0], so this clears the root's tag after
		// mapping.
		this.rootLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x1L;
		}
		requestRebind();
	}
}
