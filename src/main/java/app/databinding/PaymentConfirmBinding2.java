/*
 * Binds a Merchant2 to a payment confirmation screen, writing the merchant name into statusText
 * and the thumbnail URL into iconImage. The constructor maps thirty slots and passes seventeen
 * cast views to the superclass. It then clears the tags on the three bound views, registers on the
 * root and queues a first bind. setViewModel and invalidateAll raise flag bits. executeBindings
 * takes those bits and pushes both values through the text and image adapters whenever either bit
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Merchant2;
import jp.elrirel.toyamakankou.R;

public final class PaymentConfirmBinding2 extends PaymentInputBinding3  {

    /**
     * Maps 27 id-only views to slots 3 through 29. Slots 0 to 2 are the root layout, iconImage and
     * statusText, which carry bindings.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.scroll_view, 3);
        VIEWS_WITH_IDS.put(R.id.start_guideline, 4);
        VIEWS_WITH_IDS.put(R.id.end_guideline, 5);
        VIEWS_WITH_IDS.put(R.id.practice_overview, 6);
        VIEWS_WITH_IDS.put(R.id.payment_confirm_view, 7);
        VIEWS_WITH_IDS.put(R.id.card_view_stroke, 8);
        VIEWS_WITH_IDS.put(R.id.total_amount, 9);
        VIEWS_WITH_IDS.put(R.id.practice_amount_attention, 10);
        VIEWS_WITH_IDS.put(R.id.payment_detail_card_view, 11);
        VIEWS_WITH_IDS.put(R.id.start_guideline2, 12);
        VIEWS_WITH_IDS.put(R.id.end_guideline2, 13);
        VIEWS_WITH_IDS.put(R.id.detail_label, 14);
        VIEWS_WITH_IDS.put(R.id.border, 15);
        VIEWS_WITH_IDS.put(R.id.detail_coin, 16);
        VIEWS_WITH_IDS.put(R.id.back_to_input, 17);
        VIEWS_WITH_IDS.put(R.id.comment_layout, 18);
        VIEWS_WITH_IDS.put(R.id.comment_desc_label, 19);
        VIEWS_WITH_IDS.put(R.id.comment_input_layout, 20);
        VIEWS_WITH_IDS.put(R.id.comment, 21);
        VIEWS_WITH_IDS.put(R.id.comment_send_button, 22);
        VIEWS_WITH_IDS.put(R.id.comment_send_success_label, 23);
        VIEWS_WITH_IDS.put(R.id.pay_slide_layout, 24);
        VIEWS_WITH_IDS.put(R.id.slide_submit, 25);
        VIEWS_WITH_IDS.put(R.id.switch_confirm, 26);
        VIEWS_WITH_IDS.put(R.id.slide_complete, 27);
        VIEWS_WITH_IDS.put(R.id.textView, 28);
        VIEWS_WITH_IDS.put(R.id.complete_button, 29);
    }

    public PaymentConfirmBinding2(View root, DataBindingComponent db) {
        // Thirty slots cover indices 0 through 29: the three bound views plus the 27 ids listed
        // above.
        this(db, root, ViewDataBinding.mapBindings(db, root, 30, null, VIEWS_WITH_IDS));
    }
    private PaymentConfirmBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. For example, bindings[2]
        // arrives as statusText and bindings[1] as iconImage, the two views executeBindings
        // writes.
        super(bindingComponent, root
            , (android.widget.Button) bindings[17]
            , (jp.elrirel.wallet.presentation.component.ExAppCompatEditText) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (jp.elrirel.wallet.presentation.component.SliderButton) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Only the three views that carry bindings, slots 0, 2 and 1, had layout tags to clear.
        this.contentLayout.setTag(null);
        this.statusText.setTag(null);
        this.iconImage.setTag(null);
        // Registers this binding on the root under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites any bits already set, so a full refresh does not keep an earlier
                // view-model flag. That loses nothing, because either bit causes the same update
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(Merchant2 ViewModel) {
        // The model is stored before the flag is raised, so a rebind that sees the flag also sees
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending invalidate-all bit alongside the view-model bit.
            mDirtyFlags |= 0x1L;
        }
        // notifyChange tells registered property callbacks that the binding changed, before the
        // rebind is queued.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // executeBindings reads and clears the flags in one locked step. A set that arrives while views are
        // updating therefore raises a new flag and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        // Reads mViewModel once into a local, so both fields come from the same object even if
        // setViewModel runs meanwhile.
        Merchant2 viewModel = mViewModel;
        java.lang.String viewModelThumbnailImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, name and URL both stay null.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                    // read viewModel.thumbnailImageUrl
                    viewModelThumbnailImageUrl = viewModel.thumbnailImageUrl;
                }
        }
        // Null values are still passed to the adapters, so clearing the model also clears the name
        // and the image.
        if ((dirtyFlags & 0x3L) != 0) {

            textbinding.TextBindingAdapter.setText(this.statusText, viewModelName);
            imagebinding.ImageBindingAdapter.setImageUrl(this.iconImage, viewModelThumbnailImageUrl);
        }
    }
    /**
     * All bits start set, so before invalidateAll runs, hasPendingBindings reports pending work.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
