/*
 * Fills a transaction history detail view from two bindable inputs: a history entry and a merchant
 * view model. Each setter stores its value, ORs its bit into mDirtyFlags under the lock and
 * requests a rebind. executeBindings() then takes a snapshot of the flags, clears them and
 * refreshes only the views whose inputs changed. The constructor ends with invalidateAll(), so the
 * first pass covers everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.History;
import textbinding.TextBindingAdapter;
import app.model.Merchant2;

/**
 * Binds history (bit 0x1) and viewModel (bit 0x2); bit 0x4 is the initial full rebind set by invalidateAll().
 */
public final class HistoryDetailBinding2 extends HistoryDetailBinding {
    /**
     * Ids take slots 4 to 33, below the count of 34. Slot 0 is the root ScrollView. Slots 1 to 3
     * are not keyed here, although the constructor reads them as an image view and two text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.detail_card_view, 4);
        sViewsWithIds.put(R.id.dealer_area, 5);
        sViewsWithIds.put(R.id.detail_label, 6);
        sViewsWithIds.put(R.id.amount_card_view, 7);
        sViewsWithIds.put(R.id.amount_label, 8);
        sViewsWithIds.put(R.id.amount, 9);
        sViewsWithIds.put(R.id.start_guideline, 10);
        sViewsWithIds.put(R.id.end_guideline, 11);
        sViewsWithIds.put(R.id.date_label, 12);
        sViewsWithIds.put(R.id.date, 13);
        sViewsWithIds.put(R.id.type_label, 14);
        sViewsWithIds.put(R.id.type, 15);
        sViewsWithIds.put(R.id.id_label, 16);
        sViewsWithIds.put(R.id.id, 17);
        sViewsWithIds.put(R.id.border1, 18);
        sViewsWithIds.put(R.id.detail_list, 19);
        sViewsWithIds.put(R.id.dealer_no_label, 20);
        sViewsWithIds.put(R.id.household_accountant_card_view, 21);
        sViewsWithIds.put(R.id.btn_save, 22);
        sViewsWithIds.put(R.id.label_label, 23);
        sViewsWithIds.put(R.id.memo_label, 24);
        sViewsWithIds.put(R.id.household_accountant_label, 25);
        sViewsWithIds.put(R.id.label_card_view, 26);
        sViewsWithIds.put(R.id.select_label_button, 27);
        sViewsWithIds.put(R.id.label_icon, 28);
        sViewsWithIds.put(R.id.label, 29);
        sViewsWithIds.put(R.id.household_accountant_end_guideline, 30);
        sViewsWithIds.put(R.id.household_accountant_start_guideline, 31);
        sViewsWithIds.put(R.id.memo_text_input_layout, 32);
        sViewsWithIds.put(R.id.edit_memo, 33);
    }

    public HistoryDetailBinding2(@NonNull View view, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 34, null, sViewsWithIds));
    }
    private HistoryDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (jp.elrirel.wallet.presentation.component.ExAppCompatEditText) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag on each of the three views that executeBindings() writes to.
        this.dateText.setTag(null);
        this.memoInput.setTag(null);
        this.iconImage.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // set root
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x4 so the first executeBindings() refreshes both the text and the image.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, so after construction this is true until the first
        // executeBindings() clears the 0x4 bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so it replaces bits set earlier by the setters. That
            // loses nothing, because 0x4 alone matches both the 0x5 and the 0x6 masks.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable Merchant2 ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setHistory(@Nullable History History) {
        this.mHistory = History;
        synchronized(this) {
            // Bit 0x1 makes executeBindings() rebind the dealer name and wallet number only.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen in one synchronized block. A setter that runs after this
        // point sets its bit again, so its change is applied by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        History history = this.mHistory;
        Merchant2 viewModel = this.mViewModel;
        java.lang.String historyDealerWalletNo = null;
        java.lang.String historyDealerName = null;
        java.lang.String viewModelImageUrl = null;

        // Mask 0x5 means the history changed or a full rebind is due. For example, after only
        // setHistory() the flags are 0x1: 0x1 & 0x5 is 1, so this block runs, while 0x1 & 0x6 is
        // 0, so the image is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                if (history != null) {
                    // read history.dealerWalletNo
                    historyDealerWalletNo = history.getDealerWalletNo();
                    // read history.dealerName
                    historyDealerName = history.getDealerName();
                }
        }
        // Mask 0x6 means the view model changed or a full rebind is due. After only setViewModel()
        // the flags are 0x2, which matches here but not 0x5.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model leaves the URL null, and loadImage() then receives null.
                // Likewise, a null history leaves both strings null for the text adapter.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.thumbnailImageUrl;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The dealer name goes to the dateText view and the dealer wallet number goes to the
            // memoInput view.
            TextBindingAdapter.setText(this.dateText, historyDealerName);
            TextBindingAdapter.setText(this.memoInput, historyDealerWalletNo);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapter.loadImage(this.iconImage, viewModelImageUrl);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
