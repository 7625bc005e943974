/*
 * Binds a coin rate option card. The public constructor maps the card and its radio button, name,
 * rate and amount views by id, and the private one hands them to RadioOptionBinding2 and registers
 * the binding on the root. No data is bound, so the dirty flag only tracks whether the first pass
 * has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Binding for a coin rate option card. It has no binding expressions, so executeBindings() only clears the
 * flags.
 */
public final class CoinRateItemBinding extends RadioOptionBinding2 {
    /**
     * Slots 1 to 4 come from these ids and slot 0 is the card itself, which is why mapBindings()
     * is asked for 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.radio, 1);
        sViewsWithIds.put(R.id.coin_name, 2);
        sViewsWithIds.put(R.id.coin_rate, 3);
        sViewsWithIds.put(R.id.amount, 4);
    }

    public CoinRateItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CoinRateItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass receives amount (4), name (2), rate (3), radio (1) and card (0), in that
        // order.
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3],
                (RadioButton) bindings[1], (CardView) bindings[0]);
        this.optionCard.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit forces one initial pass. hasPendingBindings() reports pending work until executeBindings() runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
