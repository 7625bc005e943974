/*
 * Binds a payment-confirmation layout. Twelve ids map to slots 1–12 of a 13-slot array, the root
 * ScrollView fills slot 0, and seven of those views are cast and passed to the base class. The
 * lifecycle matches the other bindings: invalidateAll sets the dirty flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.FlashAnimationTextView;

public final class ConfirmPaymentBinding extends NotificationBinding {
    /**
     * -1 sets all bits, so a freshly built binding reports pending work before invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1, 2, 3, 5, 6 and 9 are mapped but kept by no field. Each slot is given
        // explicitly, so removing an entry does not shift the others.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_label, 1);
        sViewsWithIds.put(R.id.confirm_card_view, 2);
        sViewsWithIds.put(R.id.thumbnail_image_view, 3);
        sViewsWithIds.put(R.id.target_name, 4);
        sViewsWithIds.put(R.id.border_name, 5);
        sViewsWithIds.put(R.id.total_amount_label, 6);
        sViewsWithIds.put(R.id.total_amount, 7);
        sViewsWithIds.put(R.id.message_card_view, 8);
        sViewsWithIds.put(R.id.comment_icon, 9);
        sViewsWithIds.put(R.id.message, 10);
        sViewsWithIds.put(R.id.back_to_input, 11);
        sViewsWithIds.put(R.id.confirm_button, 12);
    }

    public ConfirmPaymentBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13
        , null, sViewsWithIds));
    }

    private ConfirmPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: back_to_input (11),
        // confirm_button (12), message (10), message_card_view (8), the root ScrollView (0),
        // target_name (4) and the FlashAnimationTextView total_amount (7).
        super(bindingComponent, root, (Button) bindings[11], (Button) bindings[12], (TextView) bindings[10],
                (CardView) bindings[8], (ScrollView) bindings[0], (TextView) bindings[4],
                (FlashAnimationTextView) bindings[7]);
        // Clears the tag of scrollView, which the base constructor set, before the binding is
        // stored under R.id.dataBinding.
        scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means the binding is new or invalidateAll ran, and executeBindings has not
            // yet cleared it.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
