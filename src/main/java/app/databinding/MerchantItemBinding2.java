/*
 * Binds a merchant list row that has no data variables. The constructor still runs mapBindings
 * over seven slots, clears the root's tag, registers itself on the root and queues a bind. The
 * only flag is invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Binding for a merchant item that holds no variables. Every view in it is static layout content,
 * so executeBindings only clears the flags.
 */
public final class MerchantItemBinding2 extends SimpleBinding {

    /**
     * Slots 1 to 6 are the row's id-bearing views. Slot 0 is the root ConstraintLayout, which is
     * reached only through the bindings array.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image_view, 1);
        viewIdMap.put(R.id.merchant_title, 2);
        viewIdMap.put(R.id.business_hours_label, 3);
        viewIdMap.put(R.id.business_hours_text, 4);
        viewIdMap.put(R.id.distance, 5);
        viewIdMap.put(R.id.category_text_view, 6);
    }

    public MerchantItemBinding2(View view, DataBindingComponent bindingComponent) {
        // Seven slots cover the root at index 0 and the six mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }
    private MerchantItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding, so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it makes hasPendingBindings report true until
                // executeBindings runs.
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
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidate from
            // being half-applied.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so hasPendingBindings is true before the first executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
