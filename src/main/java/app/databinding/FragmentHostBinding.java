/*
 * Binds a ConstraintLayout screen with a Toolbar, its title TextView, a close ImageButton, an
 * ImageView and an ExtendedFloatingActionButton. mapBindings sizes its array at 8 so that the
 * highest viewIds slot, 7, fits. The superclass receives slots 4, 5, 3, 2 and 7, with the root
 * view passed first and the binding component last, unlike the other bindings here. No expression
 * is bound, so executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import jp.elrirel.toyamakankou.R;

public final class FragmentHostBinding extends FabToolbarBinding {

	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.app_bar, 1);
		viewIds.put(R.id.toolbar, 2);
		viewIds.put(R.id.toolbar_title, 3);
		viewIds.put(R.id.btn_close, 4);
		viewIds.put(R.id.complete_animation, 5);
		viewIds.put(R.id.nav_host_fragment, 6);
		viewIds.put(R.id.use_fab, 7);
	}

	public long dirtyFlags;

	public FragmentHostBinding(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
	}

	// The views are mapped once and handed over here.
	private FragmentHostBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(view,
				(ImageButton) bindings[4],
				(ImageView) bindings[5],
				(TextView) bindings[3],
				(Toolbar) bindings[2],
				(ExtendedFloatingActionButton) bindings[7],
				bindingComponent);
		// All bits set until the first rebind; invalidateAll() then narrows them to 0x1.
		this.dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		// Registers this binding on the root under R.id.dataBinding so DataBindingUtil can look it
		// up.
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
			// True from construction until the scheduled executeBindings has run.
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
