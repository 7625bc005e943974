/*
 * Binds a ticket hold summary to a card. setCampaignItem stores the summary and marks bit 0x1.
 * executeBindings later copies its name into a TextView and its thumbnail URL into an ImageView
 * through the text and image binding adapters. Thirteen slots hold the card's views; ten are typed
 * and passed to the superclass, and three of those are also cleared of their layout tags. Setter
 * and binding pass share the flag word under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Ticket;
import jp.elrirel.toyamakankou.R;

public final class CouponCardBinding extends CampaignItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 3 to 12. Slots 0 to 2 have no id entry; they hold the CardView,
        // ImageView and TextView cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_filter, 3);
        sViewsWithIds.put(R.id.card_view_stroke, 4);
        sViewsWithIds.put(R.id.hold_count, 5);
        sViewsWithIds.put(R.id.center_guideline, 6);
        sViewsWithIds.put(R.id.inner_center_guideline, 7);
        sViewsWithIds.put(R.id.expired_date, 8);
        sViewsWithIds.put(R.id.selected_count_area, 9);
        sViewsWithIds.put(R.id.selected_count, 10);
        sViewsWithIds.put(R.id.use_condition, 11);
        sViewsWithIds.put(R.id.btn_select, 12);
    }

    // bit 0x1: bound item changed, bit 0x2: all bindings invalidated
    public long mDirtyFlags = -1L;

    public CouponCardBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 13 slots cover indices 0 through 12, one for each view the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private CouponCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[11]
            );
        this.card.setTag(null);
        this.label3.setTag(null);
        this.icon2.setTag(null);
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
            // Taking a copy under the lock lets the rest run unlocked, while a bit set by a
            // concurrent setter survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Ticket.HoldSummary holdSummary = this.campaignItem;
        java.lang.String title = null;
        java.lang.String thumbnailUrl = null;

        // Either bit triggers the read. With a null summary, title and thumbnailUrl both stay null
        // and are still passed to the adapters below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (holdSummary != null) {
                    // read campaignItem.name
                    title = holdSummary.getName();
                    // read campaignItem.thumbnailImageUrl
                    thumbnailUrl = holdSummary.getThumbnailImageUrl();
                }
        }
        // After setCampaignItem the flags are 0x1, and 0x1 & 0x3 = 0x1, so both adapters run;
        // flags of 0 skip both.
        if ((dirtyFlags & 0x3L) != 0) {

            textbinding.TextBindingAdapter.setText(this.label3, title);
            imagebinding.ImageBindingAdapter.setImageUrl(this.icon2, thumbnailUrl);
        }
    }

    @Override
    public final void setCampaignItem(Ticket.HoldSummary CampaignItem) {
        // The field is assigned before the flag is set, so the pass the flag leads to reads the
        // new summary.
        this.campaignItem = CampaignItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }
}
