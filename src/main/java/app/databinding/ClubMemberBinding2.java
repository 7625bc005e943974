/*
 * Shows a ClubMember's image and name in a card layout whose root is a ScrollView, built on
 * ClubMemberBinding. setMember stores the member and sets bit 1, invalidateAll sets bit 2, and
 * both request a rebind. executeBindings takes and clears the bits under the lock. If either bit
 * was set, it loads the image URL through ImageBindingAdapter and the name through
 * TextBindingAdapter. The other text views passed to the superclass get no values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.ClubMember;
import textbinding.TextBindingAdapter;

public final class ClubMemberBinding2 extends ClubMemberBinding {

    /**
     * Maps view IDs to slots 3 to 11; slots 0 to 2 are absent from this map.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.club_member_card_view, 5);
        sViewsWithIds.put(R.id.club_desc_label, 6);
        sViewsWithIds.put(R.id.club_desc, 7);
        sViewsWithIds.put(R.id.club_member_rewards_label, 8);
        sViewsWithIds.put(R.id.club_rewards, 9);
        sViewsWithIds.put(R.id.club_member_no_label, 10);
        sViewsWithIds.put(R.id.club_member_no, 11);
    }

    public ClubMemberBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // 12 slots, enough for the highest ID slot, 11.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    // Takes the views collected by a single mapBindings pass
    private ClubMemberBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 must be an ImageView and slots 1, 7, 9 and 11 TextViews, in the parameter order
        // the superclass expects.
        super(bindingComponent, view, (TextView) bindings[7], (ImageView) bindings[2], (TextView) bindings[11], (TextView) bindings[1], (TextView) bindings[9]
        );
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.thirdText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ClubMember clubMember = this.mMember;
        String requireText = null;
        String requireText2 = null;
        // For example, after setMember alone the flags are 1, 1 & 3 = 1, and both the image and
        // the name are rewritten.
        long changedFlags = dirtyFlags & 3;
        // With a null member both values stay null and are still passed to the two adapters below.
        if (changedFlags != 0 && clubMember != null) {
            requireText2 = clubMember.getImageUrl();
            requireText = clubMember.getName();
        }

        if (changedFlags != 0) {
            ImageBindingAdapter.loadImage(this.imageView, requireText2);
            TextBindingAdapter.setText(this.thirdText, requireText);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setMember(ClubMember clubMember) {
        // The member is stored before the bit is set, so an executeBindings that sees bit 1 also
        // reads this member.
        this.mMember = clubMember;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

}
