/*
 * Binds a two-text layout: viewsWithIds puts title at index 1 and detail at 2, under the root
 * ConstraintLayout at 0, and only title goes to the superclass. Dirty flags are one long under
 * this object's lock, set to 1 by invalidateAll and cleared by executeBindings, which sets no view
 * values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class TitleDetailBinding extends SingleTextBinding3 {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        viewsWithIds.put(R.id.detail, 2);
    }

    public TitleDetailBinding(View view, DataBindingComponent component) {
        // 3 is one more than the largest index, 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewsWithIds));
    }

    private TitleDetailBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, (TextView) views[1]);
        // Starts fully dirty until invalidateAll() sets the single bit.
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        // Tags the root so the binding can be found from it later.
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
            // The single flag bit; hasPendingBindings reports true until executeBindings runs.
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
