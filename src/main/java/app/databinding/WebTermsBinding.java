/*
 * Binds a ConstraintLayout screen with a WebView, a ProgressBar, a link Button and the btn_next
 * view typed as a CardView. mapBindings places them at slots 1 to 4 of a six-slot array, with
 * google_logo at 5. The superclass takes them in the order card, progress bar, button, web view.
 * Nothing is data-bound, so each rebind only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class WebTermsBinding extends WebViewBinding {

	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.web_view, 1);
		// This is the same R class as the import, written out in full.
		viewIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 2);
		viewIds.put(R.id.term_link_button, 3);
		viewIds.put(R.id.btn_next, 4);
		viewIds.put(R.id.google_logo, 5);
	}

	public long dirtyFlags;

	public WebTermsBinding(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
	}

	// The views are mapped once and handed over here.
	private WebTermsBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent,
				view,
				(CardView) bindings[4],
				(ProgressBar) bindings[2],
				(Button) bindings[3],
				(WebView) bindings[1]);
		// All bits set until the first rebind, so hasPendingBindings() reports pending work right after
		// construction.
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
		// Schedules executeBindings, which resets dirtyFlags to 0 so that hasPendingBindings turns
		// false.
		requestRebind();
	}
}
