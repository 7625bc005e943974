/*
 * Binds the web page layout: a LinearLayout root holding an app bar with a toolbar, title and
 * close button, a WebView, and a progress area. mapBindings fills 7 slots, with the root at 0 and
 * ids at 1 to 6. Five slots go to WebPageBindingBase and the app bar is only cast. The dirty-flag
 * methods set or clear the flag without writing to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.elrirel.toyamakankou.R;

public final class WebPageBinding extends WebPageBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public WebPageBinding(View rootView, DataBindingComponent bindingComponent) {
        // The views are mapped first so they can be handed to the base constructor.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, WebPageBinding.sViewsWithIds));
    }

    private WebPageBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // Base arguments by slot: 4 btn_close, 6 progressbarArea, 3 title, 2 toolbar and 5
        // webview.
        super(bindingComponent, rootView,
                (ImageButton) bindings[4],
                (FrameLayout) bindings[6],
                (TextView) bindings[3],
                (Toolbar) bindings[2],
                (WebView) bindings[5]);
        // Cast only, to check that the slot holds an AppBarLayout; the reference is not kept.
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Lets the data binding library look up this binding from the root view.
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        WebPageBinding.sViewsWithIds.put(R.id.app_bar, 1);
        WebPageBinding.sViewsWithIds.put(R.id.toolbar, 2);
        WebPageBinding.sViewsWithIds.put(R.id.title, 3);
        WebPageBinding.sViewsWithIds.put(R.id.btn_close, 4);
        WebPageBinding.sViewsWithIds.put(R.id.webview, 5);
        WebPageBinding.sViewsWithIds.put(R.id.progressbarArea, 6);
    }
}
