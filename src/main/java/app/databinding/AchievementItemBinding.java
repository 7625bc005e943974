package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Binds a card layout showing achievement data and has no bound variables.
 */
public final class AchievementItemBinding extends CardInfoBinding {

    /**
     * Slots 1 to 7 are the named views and slot 0 is the card itself, which is why mapBindings() is asked
     * for 8 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.achieved_date, 1);
        sViewsWithIds.put(R.id.step_count, 2);
        sViewsWithIds.put(R.id.total_point_label, 3);
        sViewsWithIds.put(R.id.total_point, 4);
        sViewsWithIds.put(R.id.new_achievement_badge, 5);
        sViewsWithIds.put(R.id.border, 6);
        sViewsWithIds.put(R.id.achieved_messages, 7);
    }

    /**
     * Starts with every bit set so the binding counts as dirty before its first run.
     */
    public long mDirtyFlags = -1L;

    public AchievementItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings() so they can be handed to the superclass.
    private AchievementItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several arguments here are TextViews, so a wrong slot index still compiles and only
        // shows up as the wrong text in the wrong place.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[7], (CardView) bindings[0],
                (View) bindings[5], (TextView) bindings[2], (TextView) bindings[4]);
        View border = (View) bindings[6];
        CardView cardView = (CardView) bindings[0];

        TextView totalPointLabel = (TextView) bindings[3];

        // Only the card's tag is cleared; the other views keep their ids.
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a run only has to clear the flags.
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
