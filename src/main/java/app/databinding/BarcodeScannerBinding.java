/*
 * Binds an inflated scanner screen. mapBindings() fills a 3-slot array: the root layout at 0, the
 * scanner view at 1 and the description label at 2. Only the scanner view goes to the parent, and
 * the root is tagged with this binding. With no bound variables, invalidateAll() sets the dirty
 * word to 1 and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class BarcodeScannerBinding extends ScannerViewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.zxing_barcode_scanner, 1);
        sViewsWithIds.put(R.id.desc_label, 2);
    }

    public BarcodeScannerBinding(@NonNull View view, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }
    private BarcodeScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The description label in slot 2 is found by mapBindings() but not stored.
        super(bindingComponent, root
            , (com.journeyapps.barcodescanner.CompoundBarcodeView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // set root
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial dirty value with 1 and asks for a rebind.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
