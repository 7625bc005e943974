/*
 * Looks up the views of a step-count screen and hands 26 of them to the superclass. These cover a
 * daily count with refresh and help, a period toggle with a bar chart, a manual and achievement
 * area, and a weight record form. Its own state is one dirty flag that invalidateAll() sets to 1
 * in the constructor and executeBindings() resets to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import jp.elrirel.toyamakankou.R;

/**
 * Maps the step, chart, achievement and weight views. There are no data variables, so executeBindings() binds
 * nothing.
 */
public final class StepCountBinding extends MerchantFilterBinding {

    /**
     * Slots 1 to 36 come from these ids; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * A value of 1 means a rebind is pending and 0 means none is; the constructor sets -1 only
     * until invalidateAll() runs.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.date, 1);
        sparseIntArray.put(R.id.step_count, 2);
        sparseIntArray.put(R.id.step_count_unit, 3);
        sparseIntArray.put(R.id.step_count_refresh, 4);
        sparseIntArray.put(R.id.step_count_help_link, 5);
        sparseIntArray.put(R.id.step_count_progress_bar, 6);
        sparseIntArray.put(R.id.filter_toggle_group, 7);
        sparseIntArray.put(R.id.weekly_toggle_button, 8);
        sparseIntArray.put(R.id.month_toggle_button, 9);
        sparseIntArray.put(R.id.year_toggle_button, 10);
        sparseIntArray.put(R.id.bar_chart, 11);
        sparseIntArray.put(R.id.bar_chart_progress_bar, 12);
        sparseIntArray.put(R.id.manual_area, 13);
        sparseIntArray.put(R.id.manual_label, 14);
        sparseIntArray.put(R.id.new_achievement_badge, 15);
        sparseIntArray.put(R.id.achievement_history_button, 16);
        sparseIntArray.put(R.id.manual_progressbar, 17);
        sparseIntArray.put(R.id.manual_recycler_view_area, 18);
        sparseIntArray.put(R.id.manual_recycler_view, 19);
        sparseIntArray.put(R.id.record_label, 20);
        sparseIntArray.put(R.id.record_modify_button, 21);
        sparseIntArray.put(R.id.header_prev_date, 22);
        sparseIntArray.put(R.id.header_prev_value, 23);
        sparseIntArray.put(R.id.header_current_value, 24);
        sparseIntArray.put(R.id.record_weight_title, 25);
        sparseIntArray.put(R.id.record_weight_prev_date, 26);
        sparseIntArray.put(R.id.record_weight_prev_value, 27);
        sparseIntArray.put(R.id.record_weight_current_text, 28);
        sparseIntArray.put(R.id.record_weight_unit, 29);
        sparseIntArray.put(R.id.record_weight_save_btn, 30);
        sparseIntArray.put(R.id.weight_progressbar, 31);
        sparseIntArray.put(R.id.weight_view_group, 32);
        sparseIntArray.put(R.id.term_link_button, 33);
        sparseIntArray.put(R.id.show_snackbar_area, 34);
        sparseIntArray.put(R.id.left_guideline, 35);
        sparseIntArray.put(R.id.right_guideline, 36);
    }

    public StepCountBinding(View rootView, DataBindingComponent component) {
        // The count 37 is one past the highest slot, which is 36.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 37, null, VIEWS_WITH_IDS));
    }

    private StepCountBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. Slots 14, 18, 20, 22 to 25, 29, 35 and 36 (labels, header texts, the
        // weight unit, a recycler area and the two guidelines) are found but kept by no field.
        super(component, rootView, (Button) bindings[16], (BarChart) bindings[11], (ProgressBar) bindings[12], (TextView) bindings[1], (MaterialButtonToggleGroup) bindings[7], (Group) bindings[13], (ProgressBar) bindings[17], (RecyclerView) bindings[19], (MaterialButton) bindings[9], (View) bindings[15], (Button) bindings[21], (AppCompatEditText) bindings[28], (TextView) bindings[26], (TextView) bindings[27], (Button) bindings[30], (CoordinatorLayout) bindings[34], (TextView) bindings[2], (TextView) bindings[5], (ProgressBar) bindings[6], (ImageView) bindings[4], (TextView) bindings[3], (Button) bindings[33], (MaterialButton) bindings[8], (ProgressBar) bindings[31], (Group) bindings[32], (MaterialButton) bindings[10]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // Puts the binding into the pending state and schedules the first executeBindings().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables exist, so nothing is written to the views; the reset only ends the
            // pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do here, since hasPendingBindings() tests only for nonzero.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings() has run once after invalidateAll().
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
