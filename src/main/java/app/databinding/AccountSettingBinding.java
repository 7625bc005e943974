/*
 * Binds the account settings layout to a settings base binding without binding any data. The
 * constructor gets a 36-slot view array from mapBindings, passes 19 of those views to the base
 * class, and registers this binding on the root view. Because nothing is bound, the dirty flag
 * only records whether a rebind is pending. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. Every access to it after
 * construction happens under this binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;

public final class AccountSettingBinding extends AbstractSettingsBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slots run from 1 to 35
     * with no gaps or repeats, and each must stay below 36, the array size passed to mapBindings.
     * Slot 0 is not listed here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.card_view_account, 1);
        viewIds.put(R.id.account_area, 2);
        viewIds.put(R.id.account_thumbnail, 3);
        viewIds.put(R.id.nickname, 4);
        viewIds.put(R.id.account_type, 5);
        viewIds.put(R.id.account_next_screen_icon, 6);
        viewIds.put(R.id.account_no, 7);
        viewIds.put(R.id.account_no_copy_icon, 8);
        viewIds.put(R.id.account_info_area, 9);
        viewIds.put(R.id.to_bank_apply_area, 10);
        viewIds.put(R.id.border_1, 11);
        viewIds.put(R.id.app_setting_title, 12);
        viewIds.put(R.id.setting_pincode_area, 13);
        viewIds.put(R.id.setting_notification_area, 14);
        viewIds.put(R.id.use_point_label, 15);
        viewIds.put(R.id.use_point_switch, 16);
        viewIds.put(R.id.show_balance_on_top_label, 17);
        viewIds.put(R.id.show_balance_on_top_switch, 18);
        viewIds.put(R.id.visible_health_care_area_on_top_label, 19);
        viewIds.put(R.id.visible_health_care_area_on_top_switch, 20);
        viewIds.put(R.id.visible_manual_area_on_top_label, 21);
        viewIds.put(R.id.visible_manual_area_on_top_switch, 22);
        viewIds.put(R.id.border_2, 23);
        viewIds.put(R.id.other_info_title, 24);
        viewIds.put(R.id.club_member_list_area, 25);
        viewIds.put(R.id.my_number_point_apply_area, 26);
        viewIds.put(R.id.hold_coupon_area, 27);
        viewIds.put(R.id.hold_ticket_area, 28);
        viewIds.put(R.id.app_about_area, 29);
        viewIds.put(R.id.help_area, 30);
        viewIds.put(R.id.quit_account_area, 31);
        viewIds.put(R.id.logout_area, 32);
        viewIds.put(R.id.default_visible_layout_group, 33);
        viewIds.put(R.id.show_snackbar_area, 34);
        viewIds.put(R.id.progress_bar, 35);
    }

    /**
     * Nonzero means a rebind is due. Outside the constructor, this class reads and writes it only
     * inside synchronized (this) blocks, even though the field is public.
     */
    public long dirtyFlags;

    public AccountSettingBinding(View view, DataBindingComponent bindingComponent) {
        // Requests a 36-slot array covering indices 0 to 35 as used by the private constructor.
        // The null argument means no included layouts are mapped.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 36, null, viewIds));
    }

    private AccountSettingBinding(View view, DataBindingComponent bindingComponent, Object[] os) {
        // Hands the base class 19 views in its constructor's parameter order. Each cast throws
        // ClassCastException if the layout puts a different view type at that slot.
        super(bindingComponent, view, (ConstraintLayout) os[2], (TextView) os[9], (TextView) os[7],
                (ImageButton) os[8], (TextView) os[5], (TextView) os[29], (Group) os[33], (TextView) os[30],
                (TextView) os[32], (TextView) os[4], (ProgressBar) os[35], (TextView) os[31], (TextView) os[14],
                (TextView) os[13], (SwitchCompat) os[18], (CoordinatorLayout) os[34], (TextView) os[10],
                (SwitchCompat) os[16], (SwitchCompat) os[22]);
        // Starts with every bit set; the invalidateAll call below replaces this with 1.
        dirtyFlags = -1L;

        // Views that the base binding does not keep
        ImageView accountNextScreenIcon = (ImageView) os[6];
        // These casts keep no reference, but a view of the wrong type would still throw
        // ClassCastException during construction.
        ImageView accountThumbnail = (ImageView) os[3];
        TextView appSettingTitle = (TextView) os[12];
        View border1 = (View) os[11];
        View border2 = (View) os[23];
        CardView cardViewAccount = (CardView) os[1];
        TextView clubMemberListArea = (TextView) os[25];
        TextView holdCouponArea = (TextView) os[27];
        TextView holdTicketArea = (TextView) os[28];
        TextView myNumberPointApplyArea = (TextView) os[26];
        TextView otherInfoTitle = (TextView) os[24];
        TextView showBalanceOnTopLabel = (TextView) os[17];
        TextView usePointLabel = (TextView) os[15];
        TextView visibleHealthCareAreaOnTopLabel = (TextView) os[19];
        SwitchCompat visibleHealthCareAreaOnTopSwitch = (SwitchCompat) os[20];
        TextView visibleManualAreaOnTopLabel = (TextView) os[21];

        // Slot 0 is not in viewIds, so mapBindings fills it from the layout's binding tag rather
        // than by id. Clearing the tag afterwards leaves no binding tag on the root.
        ConstraintLayout rootView = (ConstraintLayout) os[0];
        rootView.setTag(null);
        // DataBindingUtil.getBinding looks up the binding stored under R.id.dataBinding on this
        // view.
        view.setTag(R.id.dataBinding, this);
        // Sets the flag and schedules the first executeBindings. Until that runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Since there are no bound expressions, clearing the flag is the entire rebind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 1 marks a full rebind so that hasPendingBindings() reports pending work.
            this.dirtyFlags = 1;
        }
        // This runs after the lock is released, so scheduling the rebind does not hold this
        // binding's monitor.
        requestRebind();
    }
}
