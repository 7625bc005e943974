/*
 * Binds a card view tree holding a RadioButton, four TextViews and a MaterialButton. mapBindings
 * places each view at the slot viewIds gives its id (1 to 6, with the root CardView at 0). The
 * constructor passes them to the superclass in the order the superclass expects, not in slot
 * order. No expression is bound, so the dirty bits only track whether a requested rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.elrirel.toyamakankou.R;

public final class CoinItemBinding extends RadioOptionBinding {

	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.radio, 1);
		viewIds.put(R.id.coin_name, 2);
		viewIds.put(R.id.refund_coin, 3);
		viewIds.put(R.id.amount, 4);
		viewIds.put(R.id.limited_coin, 5);
		viewIds.put(R.id.refund_edit_coin_btn, 6);
	}

	public long dirtyFlags;

	public CoinItemBinding(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
	}

	// The views are mapped once and handed over here.
	private CoinItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent,
				view,
				(TextView) bindings[4],
				(TextView) bindings[2],
				(TextView) bindings[5],
				(RadioButton) bindings[1],
				(TextView) bindings[3],
				(MaterialButton) bindings[6]);
		// Starts with every bit set; invalidateAll below narrows it to 0x1 before the constructor
		// returns.
		this.dirtyFlags = -1L;
		((CardView) bindings[0]).setTag(null);
		// Lets DataBindingUtil.getBinding find this instance from the root view.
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
