package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Category3;
import jp.elrirel.toyamakankou.R;

/**
 * Binds a Category3 view state to the category name text.
 */
public final class CategoryCountBinding extends ViewStateBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not in this map, yet bindings[1] is passed on below, so that view is filled by
        // mapBindings() in some other way.
        sViewsWithIds.put(R.id.category_count, 2);
        sViewsWithIds.put(R.id.category_count_label, 3);
    }

    /**
     * Every bit starts set, so the first executeBindings() run writes the name whatever viewState is.
     */
    public long mDirtyFlags = -1L;

    public CategoryCountBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings() so they can be handed to the superclass.
    private CategoryCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view types at slots 2, 1 and 0.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1],
                (ConstraintLayout) bindings[0]);
        TextView categoryCountLabel = (TextView) bindings[3];
        // These two views hold the layout's tags until here; they are cleared once the binding
        // owns them.
        this.titleText.setTag(null);
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category3 viewState = this.mViewState;
        String name = null;
        // Bit 1 is set by setViewState and bit 2 by invalidateAll(); masking with 3 means either one causes
        // the name to be written.
        long dirtyFlagsOrVal = dirtyFlags & 3;
        if (dirtyFlagsOrVal != 0) {

                // With no view state, the name stays null and null is still passed to the view.
                if (viewState != null) {
                    name = viewState.getName();
                }
        }
        if ((dirtyFlags & 3) != 0) {
            textbinding.TextBindingAdapter.setText(this.titleText, name);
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
            // Sets bit 2, which executeBindings() treats the same as a new view state.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewState(Category3 viewState) {
        // The field is stored before the flag is set, so a later executeBindings() reads the new value.
        this.mViewState = viewState;
        synchronized (this) {
            // ORing with 1 keeps any bit that invalidateAll() has already set.
            mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

}
