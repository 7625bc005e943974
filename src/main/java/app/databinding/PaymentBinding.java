/*
 * Binds a payment screen to a Ticket.Sale. setViewModel stores the sale, sets bit 1 of dirtyFlags2
 * and schedules a rebind. executeBindings then fills three views from it: the payment merchant's
 * name into titleView, the thumbnail URL into icon and the sale name into detailView. The other
 * views, from the price labels to the next button, are found by id and handed to
 * GroupedListBinding untouched. invalidateAll sets bit 2, so the first pass after construction
 * also writes the three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.model.Merchant2;
import app.model.Ticket;
import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import textbinding.TextBindingAdapter;

public final class PaymentBinding extends GroupedListBinding {
    /*********
     * フィールド
     **********/
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1 and the constructor's invalidateAll replaces it with 2; bit 1 marks a new view
     * model and bit 2 a full refresh.
     */
    public long dirtyFlags2 = -1;

    /**********
     * 定数
     **********/
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.payment_content_view, 4);
        viewIds.put(R.id.start_guideline, 5);
        viewIds.put(R.id.end_guideline, 6);
        viewIds.put(R.id.thumbnail_filter, 7);
        viewIds.put(R.id.barrier, 8);
        viewIds.put(R.id.price_label, 9);
        viewIds.put(R.id.price, 10);
        viewIds.put(R.id.acquisition_num_label, 11);
        viewIds.put(R.id.acquisition_num, 12);
        viewIds.put(R.id.acquisition_num_change_button, 13);
        viewIds.put(R.id.border1, 14);
        viewIds.put(R.id.total_payment_amount_label, 15);
        viewIds.put(R.id.total_payment_amount, 16);
        viewIds.put(R.id.border2, 17);
        viewIds.put(R.id.use_point_views, 18);
        viewIds.put(R.id.use_point_label, 19);
        viewIds.put(R.id.use_point_switch, 20);
        viewIds.put(R.id.pay_attention, 21);
        viewIds.put(R.id.balance_detail_list, 22);
        viewIds.put(R.id.btn_next, 23);
    }

    /**********
     * コンストラクタ
     **********/
    public PaymentBinding(final View root, final DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIds));
    }

    /**********
     * コンストラクタ（ビュー配列から生成）
     **********/
    private PaymentBinding(final View root, final DataBindingComponent bindingComponent,
            final Object[] views) {
        // Slots 1 to 3 have no entry in viewIds, which starts at 4, and slot 0 is the
        // NestedScrollView root. Several mapped slots, such as the guidelines and the barrier, are
        // not passed on.
        super(bindingComponent, root,
                (TextView) views[12], (Button) views[13],
                (RecyclerView) views[22], (Button) views[23],
                (TextView) views[2], (TextView) views[21],
                (TextView) views[10], (ImageView) views[1],
                (TextView) views[3], (TextView) views[16],
                (SwitchMaterial) views[20], (Group) views[18]);
        ((NestedScrollView) views[0]).setTag(null);
        this.titleView.setTag(null);
        this.icon.setTag(null);
        this.detailView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**********
     * 継承
     **********/
    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags2 != 0;
        }
    }

    /**********
     * 継承
     **********/
    @Override public void invalidateAll() {
        synchronized (this) {
            dirtyFlags2 = 2;
        }
        requestRebind();
    }

    /**********
     * 継承
     **********/
    @Override public void executeBindings() {
        long dirtyFlags2;
        Ticket.Sale viewModel;
        String merchantName;
        String thumbnail;
        String detailText;

        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags2;
            // The flags are copied and then zeroed under the lock, so a setViewModel that arrives
            // during this pass leaves its bit for the next pass.
            this.dirtyFlags2 = 0;
        }
        viewModel = this.mItem;
        // With flags 1, 2 or 3 the three views are refreshed; with 0 they are left as they are.
        if ((dirtyFlags2 & 3) != 0) {
            // Starts as null, so a null view model, or a getPaymentMerchant that returns null,
            // gives a null merchant name.
            Merchant2 paymentMerchant = null;
            if (viewModel != null) {
                thumbnail = viewModel.getThumbnailImageUrl();
                detailText = viewModel.getName();
                paymentMerchant = viewModel.getPaymentMerchant();
            } else {
                thumbnail = null;
                detailText = null;
            }
            // Reads the public name field directly, e.g. a merchant named "A" gives "A" and a
            // missing merchant gives null.
            merchantName = (paymentMerchant != null) ? paymentMerchant.name : null;
        } else {
            thumbnail = null;
            detailText = null;
            merchantName = null;
        }
        if ((dirtyFlags2 & 3) != 0) {
            TextBindingAdapter.setText(this.titleView, merchantName);
            ImageBindingAdapter.loadThumbnail(this.icon, thumbnail);
            TextBindingAdapter.setText(this.detailView, detailText);
        }
    }

    /**********
     * 継承
     **********/
    @Override public void setViewModel(final Ticket.Sale viewModel) {
        this.mItem = viewModel;
        synchronized (this) {
            dirtyFlags2 |= 1;
        }
        // notifyChange informs this binding's observers, and requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyChange();
        requestRebind();
    }
}
