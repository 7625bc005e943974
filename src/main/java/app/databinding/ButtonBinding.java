/*
 * Binds a view tree rooted at a LinearLayout whose only mapped child is a Button. mapBindings
 * fills a two-slot array, with the root at slot 0 and the Button at slot 1 via viewIds, and the
 * Button is passed to the superclass. Nothing is bound, so invalidateAll sets bit 0x1 and
 * schedules a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class ButtonBinding extends ActionButtonBinding {

	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.label, 1);
	}

	public long dirtyFlags;

	public ButtonBinding(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIds));
	}

	// The views are mapped once and handed over here.
	private ButtonBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent,
				view,
				(Button) bindings[1]);
		// All bits set until the first rebind, so hasPendingBindings() reports pending work.
		this.dirtyFlags = -1L;
		((LinearLayout) bindings[0]).setTag(null);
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
		// The scheduled executeBindings resets the flags to 0.
		requestRebind();
	}
}
