/*
 * Binds the history layout: an overview, a QR read card with image and label, a history title,
 * description and border, and a history list with a progress bar and an empty label. mapBindings
 * fills 11 slots, with the root ConstraintLayout at 0 and ids at 1 to 10. Four slots go to
 * TransferSelectBinding and the other six are only cast. The dirty-flag methods set or clear the
 * flag without writing to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class HistoryBinding extends TransferSelectBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public HistoryBinding(View rootView, DataBindingComponent bindingComponent) {
        // The views are mapped first so they can be handed to the base constructor.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 11, null, HistoryBinding.sViewsWithIds));
    }

    /**
     * Base arguments by slot: 10 history_nothing_label, 9 history_progressbar, 8
     * history_recycler_view and 2 qr_read_card.
     */
    private HistoryBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView,
                (TextView) bindings[10],
                (ProgressBar) bindings[9],
                (RecyclerView) bindings[8],
                (CardView) bindings[2]);
        // Cast only to check the slot types; the references are dropped once the constructor
        // returns.
        View historyBorder = (View) bindings[7];
        TextView historyTitleLabel = (TextView) bindings[5];
        TextView latestDescription = (TextView) bindings[6];
        TextView overview = (TextView) bindings[1];
        ImageView readQrImage = (ImageView) bindings[3];
        TextView readQrLabel = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // Leaves mDirtyFlags at 1 and asks the library for a rebind.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, after the flag is set.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Each slot number must stay in step with the matching cast in the constructor.
        HistoryBinding.sViewsWithIds.put(R.id.overview, 1);
        HistoryBinding.sViewsWithIds.put(R.id.qr_read_card, 2);
        HistoryBinding.sViewsWithIds.put(R.id.read_qr_image, 3);
        HistoryBinding.sViewsWithIds.put(R.id.read_qr_label, 4);
        HistoryBinding.sViewsWithIds.put(R.id.history_title_label, 5);
        HistoryBinding.sViewsWithIds.put(R.id.latest_description, 6);
        HistoryBinding.sViewsWithIds.put(R.id.history_border, 7);
        HistoryBinding.sViewsWithIds.put(R.id.history_recycler_view, 8);
        HistoryBinding.sViewsWithIds.put(R.id.history_progressbar, 9);
        HistoryBinding.sViewsWithIds.put(R.id.history_nothing_label, 10);
    }
}
