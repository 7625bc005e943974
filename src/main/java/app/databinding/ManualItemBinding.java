/*
 * Binds a manual card. The constructor maps two slots without an id table (the card at 0, the
 * image at 1), clears their tags and requests a first rebind. setManual stores the Manual, sets
 * bit 0 and requests a rebind. executeBindings takes and clears the flags; when bit 0 or the
 * invalidate-all value 2 is present, it loads the manual's image URL into the image view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.Manual;

public final class ManualItemBinding extends ManualCardBinding {
    public long mDirtyFlags = -1;

    public ManualItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // No id table is passed, and only slots 0 and 1 exist.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // Views are mapped once and handed on to the superclass.
    private ManualItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CardView) bindings[0], (ImageView) bindings[1]);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        long j;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Clearing inside the lock lets a setManual that arrives during binding mark bit 0
            // again for another pass.
            this.mDirtyFlags = 0;
        }
        Manual manual = this.manual;
        long j2 = j & 3;
        // A null manual with dirty bits sends a null URL to loadManualImage; for example, after
        // invalidateAll with no manual, j2 = 2 and the adapter gets null.
        if (j2 == 0 || manual == null) {
            str = null;
        } else {
            str = manual.getImageUrl();
        }
        if (j2 != 0) {
            ImageBindingAdapter.loadManualImage(this.imageView, str);
        }
    }

    @Override
    public final void setManual(Manual manual) {
        this.manual = manual;
        synchronized (this) {
            // The OR keeps a pending value 2, giving 3, so one pass covers both the reset and the
            // new manual.
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
