/*
 * Binds a ConstraintLayout with two TextViews, found by the label and value ids at slots 1 and 2
 * of a three-slot mapBindings array. They are passed to the superclass in that order. Nothing is
 * data-bound: invalidateAll marks bit 0x1 and requests a rebind, and executeBindings clears the
 * bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class LabelValueBinding extends TwoTextBinding {

	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.label, 1);
		viewIds.put(R.id.value, 2);
	}

	/**
	 * Read and written under synchronized(this) in the overridden methods.
	 */
	public long dirtyFlags;

	public LabelValueBinding(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
	}

	// The views are mapped once and handed over here.
	private LabelValueBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent,
				view,
				(TextView) bindings[1],
				(TextView) bindings[2]);
		// All bits set until the first rebind, so hasPendingBindings() reports pending work.
		this.dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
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
			// A non-zero value means the rebind requested by invalidateAll has not yet run.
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
