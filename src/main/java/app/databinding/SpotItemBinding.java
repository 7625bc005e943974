package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Binds a card showing a spot's sequence number, merchant name and address, with no bound
 * variables.
 */
public final class SpotItemBinding extends SpotBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the card and slots 1 to 3 are its texts, so mapBindings() is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spot_seq, 1);
        sViewsWithIds.put(R.id.merchant_name, 2);
        sViewsWithIds.put(R.id.address, 3);
    }

    /**
     * Starts with every bit set so hasPendingBindings() is true before the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public SpotItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings() so they can be handed to the superclass.
    private SpotItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All three texts are TextViews, so the slot order is the only thing that keeps sequence,
        // name and address apart.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (CardView) bindings[0],
                (TextView) bindings[1]);
        CardView cardView = (CardView) bindings[0];

        // Only the card's own tag is cleared.
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a run only clears the flags.
            mDirtyFlags = 0L;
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
            // Marks the binding dirty and then hands off to requestRebind().
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
