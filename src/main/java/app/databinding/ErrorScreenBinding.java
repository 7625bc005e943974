/*
 * Binds an error screen whose ConstraintLayout root holds an image, two messages and a reload
 * button. The button (slot 4) and the root (slot 0) go to ButtonLayoutBinding. No data is bound:
 * invalidateAll sets bit 1 and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.elrirel.toyamakankou.R;

public final class ErrorScreenBinding extends ButtonLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_image, 1);
        sViewsWithIds.put(R.id.error_message_01, 2);
        sViewsWithIds.put(R.id.error_message_02, 3);
        sViewsWithIds.put(R.id.btn_reload, 4);
    }

    public ErrorScreenBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // 5 slots: the root plus IDs in slots 1 to 4.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Takes the views collected by a single mapBindings pass
    private ErrorScreenBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 4 must be a Button and slot 0 a ConstraintLayout, or the casts fail.
        super(bindingComponent, view, (Button) bindings[4], (ConstraintLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.layout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces -1 with bit 1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
