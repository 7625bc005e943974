/*
 * Binds a screen with a toolbar above a content container. mapBindings() finds the views by id,
 * the root layout, close button, title and toolbar go to ToolbarBinding3, and the binding
 * registers itself on the root view. It binds no expressions, so its only state is a dirty flag
 * that invalidateAll() sets and executeBindings() clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.elrirel.toyamakankou.R;

public final class ToolbarContainerBinding extends ToolbarBinding3 {
    /**
     * Holds the ids for slots 1 to 5. Slot 0 is the root ConstraintLayout, which becomes
     * rootLayout, making six slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Replaced by 1 when the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    public ToolbarContainerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ToolbarContainerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageButton) bindings[4],
                (TextView) bindings[3], (Toolbar) bindings[2]);
        // views without a field; cast only to check their types
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        // Neither the app bar nor the container frame is kept in any field of this class.
        FrameLayout container = (FrameLayout) bindings[5];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The dirty bit makes hasPendingBindings() report pending work until the first executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
