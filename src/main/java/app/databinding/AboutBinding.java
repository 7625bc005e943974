/*
 * Wraps an inflated view tree whose root is a ConstraintLayout. The public constructor maps the
 * tree once with ViewDataBinding.mapBindings, which puts each id-bearing view at the array slot
 * viewIds gives it. The private constructor then hands seven TextViews, one View and the Toolbar
 * to the superclass. No data expressions are bound, so the only cycle is this: invalidateAll sets
 * a bit and requests a rebind, executeBindings clears the bit, and hasPendingBindings reports
 * whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class AboutBinding extends ToolbarTextBinding {

	/**
	 * Slot numbers for the array that mapBindings returns. Slot 0 holds the root (cast to
	 * ConstraintLayout below), so ids start at 1, and the array size of 20 is one past the highest
	 * slot, 19.
	 */
	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.app_bar, 1);
		viewIds.put(R.id.toolbar, 2);
		viewIds.put(R.id.border1, 3);
		viewIds.put(R.id.app_about_version_area, 4);
		viewIds.put(R.id.version_label, 5);
		viewIds.put(R.id.app_about_version, 6);
		viewIds.put(R.id.border2, 7);
		viewIds.put(R.id.app_about_license_area, 8);
		viewIds.put(R.id.border3, 9);
		viewIds.put(R.id.app_about_registered_trademark_area, 10);
		viewIds.put(R.id.border4, 11);
		viewIds.put(R.id.app_about_term_area, 12);
		viewIds.put(R.id.border5, 13);
		viewIds.put(R.id.app_about_privacy_policy_area, 14);
		viewIds.put(R.id.border6, 15);
		viewIds.put(R.id.app_about_settlement_area, 16);
		viewIds.put(R.id.border7, 17);
		viewIds.put(R.id.app_about_tutorial_area, 18);
		viewIds.put(R.id.border8, 19);
	}

	/**
	 * Bit set of pending rebinds, read and written under synchronized(this) in each overridden
	 * method.
	 */
	public long dirtyFlags;

	public AboutBinding(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, viewIds));
	}

	// The views are mapped once and handed over here.
	private AboutBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent,
				view,
				(TextView) bindings[8],
				(TextView) bindings[14],
				(TextView) bindings[10],
				(TextView) bindings[16],
				(TextView) bindings[12],
				(TextView) bindings[18],
				(TextView) bindings[6],
				(View) bindings[15],
				(Toolbar) bindings[2]);
		// All bits set until the first rebind, so hasPendingBindings() shows pending work from the start.
		this.dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		// Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
		// looks it up.
		view.setTag(R.id.dataBinding, this);
		// Replaces the all-ones value with 0x1 and schedules executeBindings through
		// requestRebind.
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
