/*
 * Binds an image URL to one ImageView. setImageUrl stores the string and marks bit 0x1, and
 * executeBindings later passes it to ImageBindingAdapter.setImageUrl. The flag word, shared by
 * setter and binding pass under the object's lock, decides whether the image is updated.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class TitleBinding extends ThumbnailBinding {

    // bit 0x1: image URL changed, bit 0x2: all bindings invalidated
    public long mDirtyFlags = -1L;

    public TitleBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Two slots, the ConstraintLayout at 0 and the ImageView at 1, with a null id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;

        // After the constructor the flags are 0x2, so the adapter runs with whatever imageUrl
        // holds, null if setImageUrl was never called. A later pass with flags 0 leaves the image
        // as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            imagebinding.ImageBindingAdapter.setImageUrl(this.image, imageUrl);
        }
    }

    @Override
    public final void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }
}
