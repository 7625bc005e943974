/*
 * Connects a scanner layout to SimpleBinding: an app bar with toolbar, title and close button
 * above a ZXing CompoundBarcodeView. No view is handed to the superclass and nothing is bound. The
 * constructor maps six slots, type-checks them, tags the root and calls invalidateAll. The flag
 * goes to 1 on invalidateAll and back to 0 in executeBindings, and that is all hasPendingBindings
 * reports on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import jp.elrirel.toyamakankou.R;

public final class QrScannerBinding extends SimpleBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    public QrScannerBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots: the LinearLayout root at 0 and the five ids of sViewsWithIds at 1 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // Views are mapped once and handed on to the superclass.
    private QrScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only the binding component and root go up; the scanner and toolbar views are not stored
        // on this object.
        super(bindingComponent, view);
        // The casts still check each slot's type, so a mismatched layout fails at construction.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        ImageButton imageButton = (ImageButton) bindings[4];
        TextView textView = (TextView) bindings[3];
        Toolbar toolbar = (Toolbar) bindings[2];
        CompoundBarcodeView compoundBarcodeView = (CompoundBarcodeView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no value is bound; 1 marks a pending pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag without touching any view.
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The barcode scanner id in slot 5 has to hold a CompoundBarcodeView to pass the cast
        // above.
        sparseIntArray.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.zxing_barcode_scanner, 5);
    }
}
