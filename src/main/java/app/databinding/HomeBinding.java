/*
 * Binds the home screen, which has no data variable, so every bind pass starts from invalidateAll.
 * The constructor resolves 61 view slots through the id table, hands them to ListScreenBinding,
 * tags the root and queues a first bind. executeBindings reads the
 * show_transfer_receive_menu_button boolean resource to show or hide two containers, hides one
 * card and loads a fixed image. mDirtyFlags, guarded by synchronized(this), is the only state that
 * invalidateAll and executeBindings share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.elrirel.toyamakankou.R;

public final class HomeBinding extends ListScreenBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Entries are put out of slot order, with 5 to 8 added later, which has no effect because
        // the array is keyed by view id. Slots 0 to 4 have no entry; the constructor takes slot 0
        // as the root ScrollView and reads slots 1 to 4 from the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.balance_label, 10);
        sViewsWithIds.put(R.id.balance_amount, 11);
        sViewsWithIds.put(R.id.point_layout, 12);
        sViewsWithIds.put(R.id.balance_card_view, 6);
        sViewsWithIds.put(R.id.balance_card_layout, 7);
        sViewsWithIds.put(R.id.balance_card_progressbar, 8);
        sViewsWithIds.put(R.id.balance_card_view_components, 13);
        sViewsWithIds.put(R.id.reload_button, 14);
        sViewsWithIds.put(R.id.reload_icon, 15);
        sViewsWithIds.put(R.id.reload_label, 16);
        sViewsWithIds.put(R.id.transfer_icon, 17);
        sViewsWithIds.put(R.id.transfer_label, 18);
        sViewsWithIds.put(R.id.receive_icon, 19);
        sViewsWithIds.put(R.id.receive_label, 20);
        sViewsWithIds.put(R.id.other_button, 21);
        sViewsWithIds.put(R.id.other_icon, 22);
        sViewsWithIds.put(R.id.other_label, 23);
        sViewsWithIds.put(R.id.rally_button, 24);
        sViewsWithIds.put(R.id.rally_icon, 25);
        sViewsWithIds.put(R.id.rally_label, 26);
        sViewsWithIds.put(R.id.health_care_start_card_view, 27);
        sViewsWithIds.put(R.id.health_care_title_label, 28);
        sViewsWithIds.put(R.id.health_care_step_count_label, 29);
        sViewsWithIds.put(R.id.health_care_step_count, 30);
        sViewsWithIds.put(R.id.health_care_progressbar, 31);
        sViewsWithIds.put(R.id.health_care_dashboard_button, 32);
        sViewsWithIds.put(R.id.health_care_new_achievement_badge, 33);
        sViewsWithIds.put(R.id.phone_auth_attention_layout, 34);
        sViewsWithIds.put(R.id.phone_auth_attention_card_view, 35);
        sViewsWithIds.put(R.id.phone_auth_attention_title, 36);
        sViewsWithIds.put(R.id.phone_auth_attention, 37);
        sViewsWithIds.put(R.id.manual_card_view, 38);
        sViewsWithIds.put(R.id.manual_title_label, 39);
        sViewsWithIds.put(R.id.manual_gone_btn, 40);
        sViewsWithIds.put(R.id.manual_card_progressbar, 41);
        sViewsWithIds.put(R.id.manual_area, 42);
        sViewsWithIds.put(R.id.manual_recycler_view, 43);
        sViewsWithIds.put(R.id.campaign_card_view, 44);
        sViewsWithIds.put(R.id.campaign_title_label, 45);
        sViewsWithIds.put(R.id.campaign_card_progressbar, 46);
        sViewsWithIds.put(R.id.campaign_area, 47);
        sViewsWithIds.put(R.id.campaign_recycler_view, 48);
        sViewsWithIds.put(R.id.sub_campaign_card_view, 49);
        sViewsWithIds.put(R.id.sub_campaign_area, 50);
        sViewsWithIds.put(R.id.sub_campaign_recycler_view, 51);
        sViewsWithIds.put(R.id.sub_campaign_card_progressbar, 52);
        sViewsWithIds.put(R.id.sub_campaign_title_label, 53);
        sViewsWithIds.put(R.id.public_coupon_card_view, 54);
        sViewsWithIds.put(R.id.public_coupon_area, 55);
        sViewsWithIds.put(R.id.public_coupon_recycler_view, 56);
        sViewsWithIds.put(R.id.public_coupon_card_progressbar, 57);
        sViewsWithIds.put(R.id.public_coupon_title_label, 58);
        sViewsWithIds.put(R.id.public_coupon_list_btn, 59);
        sViewsWithIds.put(R.id.balance_and_operation_card_view, 5);
        sViewsWithIds.put(R.id.space_view, 60);
    }

    public HomeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 61 is the slot count, one more than the highest mapped index, 60.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, null, sViewsWithIds));
    }
    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parameter type at that position in ListScreenBinding's
        // constructor, or construction throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ProgressBar) bindings[46]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.Button) bindings[32]
            , (android.view.View) bindings[33]
            , (android.widget.ProgressBar) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ProgressBar) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.widget.Button) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[57]
            , (androidx.cardview.widget.CardView) bindings[54]
            , (android.widget.Button) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[52]
            , (androidx.cardview.widget.CardView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Tags are cleared on the root and on the four views that the bind pass writes to, before
        // the binding is stored on the root under R.id.dataBinding.
        this.bottomCard.setTag(null);
        this.iconImage.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.rowSecond.setTag(null);
        this.footerContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that any method here sets on mDirtyFlags, so every pass is a
                // full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means an invalidateAll during this pass
            // sets 0x2 again and schedules one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean javaLangBooleanFooterContainerGetResourcesGetBooleanShowTransferReceiveMenuButton = false;
        boolean androidGUIViewViewRowSecondGetResourcesGetBooleanShowTransferReceiveMenuButton = false;

        if ((dirtyFlags & 0x2L) != 0) {
                // Both booleans come from the same resource, read through the Resources of two
                // different views; the value depends on the resource qualifiers in effect for
                // those views.
                javaLangBooleanFooterContainerGetResourcesGetBooleanShowTransferReceiveMenuButton = footerContainer.getResources().getBoolean(R.bool.show_transfer_receive_menu_button);
                androidGUIViewViewRowSecondGetResourcesGetBooleanShowTransferReceiveMenuButton = rowSecond.getResources().getBoolean(R.bool.show_transfer_receive_menu_button);
            if ((dirtyFlags & 0x2L) != 0) {
                // The branch taken is recorded only in the local copy: 0x8 when the resource is
                // true and 0x4 when it is false, with 0x40 always added and 0x20 or 0x10 for the
                // second read. mDirtyFlags, already cleared, does not change.
                if (javaLangBooleanFooterContainerGetResourcesGetBooleanShowTransferReceiveMenuButton) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x2L) != 0) {
                dirtyFlags |= 0x40L;
            }
            if ((dirtyFlags & 0x2L) != 0) {
                if (androidGUIViewViewRowSecondGetResourcesGetBooleanShowTransferReceiveMenuButton) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // Example: with the resource false, a pass sets bottomCard, rowSecond and footerContainer
        // all to GONE; with it true, rowSecond and footerContainer become VISIBLE while bottomCard
        // stays GONE.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bottomCard.setVisibility(android.view.View.GONE);
            // The address is a constant, so every full pass requests the same image again through
            // ImageBindingAdapter.loadImage.
            imagebinding.ImageBindingAdapter.loadImage(this.iconImage, "https://assets.example/health-care/top_image.png");
            this.rowSecond.setVisibility(androidGUIViewViewRowSecondGetResourcesGetBooleanShowTransferReceiveMenuButton ? android.view.View.VISIBLE : android.view.View.GONE);
            this.footerContainer.setVisibility(javaLangBooleanFooterContainerGetResourcesGetBooleanShowTransferReceiveMenuButton ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
