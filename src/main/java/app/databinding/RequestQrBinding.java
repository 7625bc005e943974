/*
 * Concrete binding for a scrolling QR request layout. A 16-slot table places each id, and the
 * constructor casts the needed slots to views and passes them to CardScrollBinding. It then clears
 * the ScrollView's tag, tags the root with this binding and marks itself dirty. The three
 * overrides share mDirtyFlags under the object's lock; with no included layout, there is no child
 * binding to forward to.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public final class RequestQrBinding extends CardScrollBinding {

    // Binding index of each view id in the layout
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table fills slots 1 to 15 and slot 0 holds the root ScrollView, which is why
        // mapBindings is given 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.overview, 1);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.qr_image, 2);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progress_bar, 3);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.request_button, 4);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.request_amount_label, 5);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.request_message, 6);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.url_label_card_view, 7);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.description, 8);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.request_url, 9);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.copy_button, 10);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.copy_icon, 11);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.textView2, 12);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.share_button, 13);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.share_icon, 14);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.textView3, 15);
    }
    // Pending-rebind flags
    public long mDirtyFlags = -1L;

    public RequestQrBinding(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private RequestQrBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, java.lang.Object[] bindings) {
        // Example: copy_button at slot 10 and share_button at slot 13 are both cast to CardView,
        // qr_image at slot 2 to ImageView and request_url at slot 9 to TextView. Each cast must
        // match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[13]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // With the root tagged, DataBindingUtil.getBinding on the root view returns this object.
        root.setTag(jp.elrirel.toyamakankou.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears the pending state under the lock that hasPendingBindings and invalidateAll also take.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flags are read under the same lock that invalidateAll writes under, so a value set
        // on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released and schedules executeBindings rather than
        // running it here.
        requestRebind();
    }
}
