/*
 * Supplies a web view screen's close button, next button, progress bar, link text and WebView to
 * its parent binding. Views are located by ID into a nine-slot array, the binding is stored on the
 * root, and a bind is scheduled. executeBindings only clears the dirty flag, because no values are
 * bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;

public final class WebViewBinding6 extends app.databinding.WebViewBinding5 {

    /**
     * app_bar, toolbar and title are mapped to slots 1 to 3 but are not passed to the parent.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 6);
        sViewsWithIds.put(R.id.special_contract_link, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
    }

    public WebViewBinding6(View root, DataBindingComponent bindingComponent) {
        // Nine slots, one more than the highest index, 8 for btn_next.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private WebViewBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes close button, next button, progress bar, link text and WebView from
        // slots 4, 8, 6, 7 and 5.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.webkit.WebView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag ends the pending state without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
