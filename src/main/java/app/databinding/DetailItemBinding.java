/*
 * Binds a ConstraintLayout row holding two TextViews and a Button. mapBindings puts them at slots
 * 1, 2 and 3 of a four-slot array whose slot 0 is the root. The superclass receives them in the
 * order amount, button, name. Rebinding only clears the dirty bits, since nothing is data-bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class DetailItemBinding extends TextButtonBinding {

	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.name, 1);
		viewIds.put(R.id.amount, 2);
		viewIds.put(R.id.btn_detail, 3);
	}

	public long dirtyFlags;

	public DetailItemBinding(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
	}

	// The views are mapped once and handed over here.
	private DetailItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent,
				view,
				(TextView) bindings[2],
				(Button) bindings[3],
				(TextView) bindings[1]);
		// Stays all-ones until invalidateAll, two lines below, overwrites it with 0x1.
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
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x1L;
		}
		// Posts the rebind; executeBindings then resets the flags to 0.
		requestRebind();
	}
}
