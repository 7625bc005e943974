/*
 * Binds a toolbar layout with an app bar, title, close button and progress bar, passing the close
 * button and toolbar up to ToolbarNavBinding. With no variables to bind, it only tracks a dirty
 * flag: the constructor calls invalidateAll(), requestRebind() schedules the work, and
 * executeBindings() clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.elrirel.toyamakankou.R;

public final class ProgressToolbarBinding2 extends ToolbarNavBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    /**
     * Starts with every bit set so the binding is dirty until the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public ProgressToolbarBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The 6 slots are the five mapped ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings() so they can be handed to the superclass.
    private ProgressToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[4], (Toolbar) bindings[2]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        ProgressBar progressBar = (ProgressBar) bindings[5];
        TextView title = (TextView) bindings[3];

        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        // The root's own tag is cleared, and then the root is tagged with this binding under
        // R.id.dataBinding so that later lookups from the view find this binding.
        rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The field initializer's -1 is overwritten here with 1, so hasPendingBindings() stays
        // true until executeBindings() sets 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The lock guards the flag against a concurrent invalidateAll().
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty and then hands off to requestRebind().
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
