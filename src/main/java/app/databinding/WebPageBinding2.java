/*
 * Binds a web page screen of eleven views: a toolbar with title and close button, a web view, a
 * progress bar and a footer with back, next and reload buttons. mapBindings places them by
 * viewsWithIds, with the root ConstraintLayout at 0, while app_bar and footer_bar are mapped but
 * not kept. Dirty flags are one long under this object's lock, and executeBindings only clears
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class WebPageBinding2 extends AbstractWebToolbarBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.btn_close, 4);
        viewsWithIds.put(R.id.web_view, 5);
        viewsWithIds.put(R.id.progress_bar, 6);
        viewsWithIds.put(R.id.footer_bar, 7);
        viewsWithIds.put(R.id.btn_back, 8);
        viewsWithIds.put(R.id.btn_next, 9);
        viewsWithIds.put(R.id.btn_reload, 10);
    }

    public WebPageBinding2(View view, DataBindingComponent component) {
        // 11 covers indices 0 to 10.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewsWithIds));
    }

    private WebPageBinding2(DataBindingComponent component, View view, Object[] views) {
        // Arguments go back, close, next, reload, then progress bar, title, toolbar and web view,
        // matching indices 8, 4, 9, 10, 6, 3, 2 and 5.
        super(component, view, (ImageButton) views[8], (ImageButton) views[4], (ImageButton) views[9], (ImageButton) views[10], (ProgressBar) views[6], (TextView) views[3], (Toolbar) views[2], (WebView) views[5]);
        // Nonzero from the start so a check made before invalidateAll() still reports work pending.
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 marks a full rebind; hasPendingBindings stays true until executeBindings clears
            // it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
