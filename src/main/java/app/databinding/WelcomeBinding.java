package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Binds a screen with an image and two buttons, with no bound variables.
 */
public final class WelcomeBinding extends TwoButtonBinding3 {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are listed here; slot 0 is the root, which gives the count of 4 passed to
        // mapBindings().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.button_at_first_time, 2);
        sViewsWithIds.put(R.id.start_have_account_button, 3);
    }

    /**
     * Every bit starts set, so the binding counts as dirty until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    public WelcomeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings() so they can be handed to the superclass.
    private WelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both buttons share one type, so swapping slots 2 and 3 compiles and swaps which button
        // is which.
        super(bindingComponent, root, (Button) bindings[2], (Button) bindings[3]);
        ImageView imageView = (ImageView) bindings[1];

        ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag.
        rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing bound, the run only resets the flags.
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
