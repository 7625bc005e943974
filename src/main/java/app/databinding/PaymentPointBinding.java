/*
 * Binds a payment screen to a ProductItem.Detail. The model's name goes to feeLabel, its merchant
 * name to noteLabel, and its thumbnail URL to icon. setViewModel sets dirty bit 1 and
 * invalidateAll sets bit 2, and each schedules a rebind. executeBindings copies and clears the
 * bits under the lock, then writes all three views if either bit was set. Sixteen views go to the
 * detail base binding, and nine more are only cast.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.model.ProductItem;
import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import textbinding.TextBindingAdapter;

public final class PaymentPointBinding extends AbstractDetailBinding {

    /**
     * Slots 4 to 24 are found by id. Slots 1 to 3 are not listed, and all slots must stay below
     * 25, the size passed to mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.coupon_card_view, 4);
        viewIds.put(R.id.price, 5);
        viewIds.put(R.id.balance_card_view, 6);
        viewIds.put(R.id.pay_amount_label, 7);
        viewIds.put(R.id.pay_amount, 8);
        viewIds.put(R.id.pay_amount_unit, 9);
        viewIds.put(R.id.pay_attention, 10);
        viewIds.put(R.id.acquisition_num_label, 11);
        viewIds.put(R.id.acquisition_num, 12);
        viewIds.put(R.id.acquisition_num_unit, 13);
        viewIds.put(R.id.acquisition_num_change_button, 14);
        viewIds.put(R.id.total_balance_label, 15);
        viewIds.put(R.id.total_balance, 16);
        viewIds.put(R.id.hold_point_label, 17);
        viewIds.put(R.id.hold_point, 18);
        viewIds.put(R.id.use_point_label, 19);
        viewIds.put(R.id.use_point_switch, 20);
        viewIds.put(R.id.available_balance_attention, 21);
        viewIds.put(R.id.balance_detail_list, 22);
        viewIds.put(R.id.pay_detail_boarder, 23);
        viewIds.put(R.id.btn_next, 24);
    }

    // Bit 1: view model changed; bit 2: full rebind requested.
    public long dirtyFlags;

    public PaymentPointBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 25, null, viewIds));
    }

    private PaymentPointBinding(View view, DataBindingComponent bindingComponent, Object[] os) {
        // The base receives 16 views out of slot order. Slot 0 is the NestedScrollView and slot 1
        // is the ImageView, and each cast throws if the layout differs.
        super(bindingComponent, view, (TextView) os[12], (Button) os[14], (TextView) os[11], (TextView) os[21],
                (RecyclerView) os[22], (Button) os[24], (NestedScrollView) os[0], (TextView) os[3],
                (TextView) os[18], (TextView) os[2], (TextView) os[8], (TextView) os[10], (TextView) os[5],
                (ImageView) os[1], (TextView) os[16], (SwitchMaterial) os[20]);
        dirtyFlags = -1L;

        // Views that the base binding does not keep
        TextView acquisitionNumUnit = (TextView) os[13];
        CardView balanceCardView = (CardView) os[6];
        CardView couponCardView = (CardView) os[4];
        TextView holdPointLabel = (TextView) os[17];
        TextView payAmountLabel = (TextView) os[7];
        TextView payAmountUnit = (TextView) os[9];
        View payDetailBoarder = (View) os[23];
        TextView totalBalanceLabel = (TextView) os[15];
        TextView usePointLabel = (TextView) os[19];

        // Clears the binding tags on the four views that were not located by id.
        this.contentScroll.setTag(null);
        this.feeLabel.setTag(null);
        this.noteLabel.setTag(null);
        this.icon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together means a setViewModel that runs after this line
            // marks the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductItem.Detail viewModel = this.viewModel;
        String label = null;
        String header = null;
        String imageUrl = null;
        // After construction the flags are 2, so 2 & 3 = 2 and the views are written. After
        // setViewModel alone the flags are 1, and with both set they are 3. A pass with flags 0
        // writes nothing.
        long viewModelFlags = dirtyFlags & 3;
        if (viewModelFlags != 0) {
            // A null model leaves all three values null, and null is still passed to the adapters,
            // so existing content is not simply kept.
            if (viewModel != null) {
                label = viewModel.getName();
                header = viewModel.getMerchantName();
                imageUrl = viewModel.getThumbnailImageUrl();
            }
        }
        // This test is true exactly when viewModelFlags is nonzero, because viewModelFlags is a
        // subset of dirtyFlags.
        if ((dirtyFlags & viewModelFlags) != 0) {
            TextBindingAdapter.setText(this.feeLabel, label);
            TextBindingAdapter.setText(this.noteLabel, header);
            ImageBindingAdapter.loadImage(this.icon, imageUrl);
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
            // Bit 2 is the full-rebind bit and is covered by the mask of 3 in executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(ProductItem.Detail Detail) {
        // The model is stored before the bit is raised, so the pass triggered by the bit reads
        // this model.
        this.viewModel = Detail;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies all observers of this binding, then schedules executeBindings.
        this.notifyChange();
        this.requestRebind();
    }
}
