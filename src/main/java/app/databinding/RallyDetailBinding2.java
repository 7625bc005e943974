/*
 * Binds a Rally to a detail screen built from 32 view slots, fifteen of which are passed to
 * RallyDetailBinding. setRally stores the rally, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears both bits under the object lock. When
 * either bit is set, it copies the period text, name and grant type name into three text views and
 * hands the image URL to ImageBindingAdapter.setImageUrl.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.elrirel.toyamakankou.R;

public final class RallyDetailBinding2 extends RallyDetailBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids cover slots 5 to 31; slots 0 to 4 have no entry, and the constructor reads slot 0 as
        // the root NestedScrollView, slot 1 as an ImageView and slots 2 to 4 as text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summary_card_view, 5);
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.border1, 8);
        sViewsWithIds.put(R.id.period_label, 9);
        sViewsWithIds.put(R.id.remain_period, 10);
        sViewsWithIds.put(R.id.border2, 11);
        sViewsWithIds.put(R.id.reward_label, 12);
        sViewsWithIds.put(R.id.reward_detail, 13);
        sViewsWithIds.put(R.id.reward_exchange_expire_at, 14);
        sViewsWithIds.put(R.id.reward_condition_stamp_count, 15);
        sViewsWithIds.put(R.id.stamp_card, 16);
        sViewsWithIds.put(R.id.stamp, 17);
        sViewsWithIds.put(R.id.stamp_card_label, 18);
        sViewsWithIds.put(R.id.arrow, 19);
        sViewsWithIds.put(R.id.detail_card_view, 20);
        sViewsWithIds.put(R.id.start_guideline2, 21);
        sViewsWithIds.put(R.id.end_guideline2, 22);
        sViewsWithIds.put(R.id.description_label, 23);
        sViewsWithIds.put(R.id.description, 24);
        sViewsWithIds.put(R.id.border3, 25);
        sViewsWithIds.put(R.id.caution_label, 26);
        sViewsWithIds.put(R.id.caution, 27);
        sViewsWithIds.put(R.id.border4, 28);
        sViewsWithIds.put(R.id.repetition_count_label, 29);
        sViewsWithIds.put(R.id.repetition, 30);
        sViewsWithIds.put(R.id.space_view, 31);
    }

    public RallyDetailBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 32 is the slot count, one past the highest mapped index, 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    private RallyDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow RallyDetailBinding's parameter order; a type mismatch at any
        // position throws ClassCastException here.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Tags are cleared on the root and on the four views that executeBindings writes to. The
        // binding is then stored on the root under R.id.dataBinding, and invalidateAll queues the
        // first pass.
        this.labelA.setTag(null);
        this.valueTwo.setTag(null);
        this.labelE.setTag(null);
        this.iconImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting rather than OR-ing drops a pending 0x1, but 0x2 alone also passes the
                // 0x3 mask in executeBindings, so the rally is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from setRally, invalidateAll or the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setRally(jp.elrirel.wallet.model.Rally Rally) {
        this.mRally = Rally;
        synchronized(this) {
            // Example: with the flags at 0 after a pass, this makes them 0x1, and 0x1 & 0x3 is
            // nonzero, so the next pass reads the new rally's four values.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and reset under the lock, so a setRally made during this
            // pass sets a new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String RallyShowGrantTypeName = null;
        java.lang.String RallyShowPeriod = null;
        jp.elrirel.wallet.model.Rally Rally = this.mRally;
        java.lang.String RallyName = null;
        java.lang.String RallyImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null rally leaves all four values null, so the three text views and the image
                // view each receive null.
                if (Rally != null) {
                    // read Rally.showPeriod()
                    RallyShowPeriod = Rally.showPeriod();
                    // read Rally.name
                    RallyName = Rally.getName();
                    // read Rally.imageUrl
                    RallyImageUrl = Rally.getImageUrl();
                    // read Rally.showGrantTypeName()
                    RallyShowGrantTypeName = Rally.showGrantTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // showPeriod and showGrantTypeName are method results, while name and imageUrl come
            // from getters; all four are read only when a 0x3 bit was set.
            textbinding.TextBindingAdapter.setText(this.labelA, RallyShowPeriod);
            textbinding.TextBindingAdapter.setText(this.valueTwo, RallyName);
            textbinding.TextBindingAdapter.setText(this.labelE, RallyShowGrantTypeName);
            // The image goes onto iconImage, the ImageView from slot 1, not onto the CardView
            // named stamp_card.
            imagebinding.ImageBindingAdapter.setImageUrl(this.iconImage, RallyImageUrl);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
