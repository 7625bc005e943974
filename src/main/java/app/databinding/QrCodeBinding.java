/*
 * Binds a QR code screen that has a toolbar, close and manual buttons, a progress bar and the QR
 * image. The views are located by id, the five that have fields go to ImageActionBinding2, and the
 * binding is stored on the root view. Nothing is bound by expression, so the only state is a
 * single dirty bit that invalidateAll() sets and executeBindings() clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.elrirel.toyamakankou.R;

public final class QrCodeBinding extends ImageActionBinding2 {
    /**
     * Slots 1 to 8 come from these ids and the root takes slot 0, making the nine bindings
     * requested below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.detail_card_view, 4);
        sViewsWithIds.put(R.id.qr_background, 5);
        sViewsWithIds.put(R.id.qr, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.btn_manual, 8);
    }

    public QrCodeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private QrCodeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Passed in superclass order: close button (3), manual button (8), progress bar (7), QR
        // image (6) and toolbar (2). The app bar and both cards get no field.
        super(bindingComponent, root, (ImageButton) bindings[3], (Button) bindings[8], (ProgressBar) bindings[7],
                (ImageView) bindings[6], (Toolbar) bindings[2]);
        // views without a field; cast only to check their types
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        CardView detailCardView = (CardView) bindings[4];
        CardView qrBackground = (CardView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // A single dirty bit makes hasPendingBindings() true until executeBindings() runs once.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
