/*
 * Binds a layout holding a PieChart, a total-amount label, an amount and a detail button. The four
 * ids take slots 1–4 of a 5-slot array, slot 0 is the root ConstraintLayout, and three of the
 * views go to the base class. The dirty flag follows the same cycle as the other bindings: -1 at
 * creation, 1 after invalidateAll, 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

import jp.elrirel.toyamakankou.R;

public final class PieChartBinding2 extends PieChartBinding {
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart, 1);
        sViewsWithIds.put(R.id.total_amount_label, 2);
        sViewsWithIds.put(R.id.total_amount, 3);
        sViewsWithIds.put(R.id.btn_detail, 4);
    }

    public PieChartBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5
        , null, sViewsWithIds));
    }

    private PieChartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are the button (4), the chart (1) and the amount text (3). Slot 2,
        // total_amount_label, is mapped but kept by no field.
        super(bindingComponent, root, (Button) bindings[4], (PieChart) bindings[1], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this object from the root.
        root.setTag(R.id.dataBinding, this);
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
            // True from construction until the first executeBindings.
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
