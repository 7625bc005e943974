/*
 * Binds a tutorial page: an image and a button under a root ConstraintLayout. viewsWithIds places
 * tutorial_img at 1 and tutorial_button at 2, and the superclass receives the button first, then
 * the image. One long of dirty flags under this object's lock records pending work: invalidateAll
 * sets it to 1, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class TutorialBinding3 extends ButtonImageBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tutorial_img, 1);
        viewsWithIds.put(R.id.tutorial_button, 2);
    }

    public TutorialBinding3(View view, DataBindingComponent component) {
        // 3 slots cover indices 0 to 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewsWithIds));
    }

    private TutorialBinding3(DataBindingComponent component, View view, Object[] views) {
        // The button is views[2] and the image is views[1]; swapping them would break the casts.
        super(component, view, (Button) views[2], (ImageView) views[1]);
        // Starts fully dirty; invalidateAll() narrows the flags to one bit.
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
