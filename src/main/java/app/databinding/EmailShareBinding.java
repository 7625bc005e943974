/*
 * Binds the email sharing layout: address, subject and body texts, each with a title and a copy
 * button, positioned by guidelines. mapBindings fills an 18-slot array: slot 0 is the root
 * ConstraintLayout and slots 1 to 17 come from sViewsWithIds. Seven slots go to EmailBindingBase;
 * the titles, overview and guidelines are only cast. The dirty-flag methods follow the usual cycle
 * and set no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class EmailShareBinding extends EmailBindingBase {
    /**
     * Gives each layout id a slot from 1 to 17; with the root at slot 0, that makes 18 slots in
     * all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public EmailShareBinding(View rootView, DataBindingComponent bindingComponent) {
        // The views are mapped first so they can be handed to the base constructor.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 18, null, EmailShareBinding.sViewsWithIds));
    }

    private EmailShareBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are picked by id, not in order: 9 is body, 10 copy_button_body, 7
        // copy_button_subject, 4 copy_button_to_address, 17 show_snackbar_area, 6 subject and 3
        // to_address.
        super(bindingComponent, rootView,
                (TextView) bindings[9],
                (Button) bindings[10],
                (Button) bindings[7],
                (Button) bindings[4],
                (CoordinatorLayout) bindings[17],
                (TextView) bindings[6],
                (TextView) bindings[3]);
        // These casts keep no reference, but they still check each slot's type at construction. A
        // layout change that puts another view class under one of these ids throws
        // ClassCastException here.
        TextView bodyTitle = (TextView) bindings[8];
        Guideline copyButtonEndGuideline = (Guideline) bindings[14];
        Guideline copyButtonStartGuideline = (Guideline) bindings[13];
        Guideline leftGuideline = (Guideline) bindings[15];
        TextView overview = (TextView) bindings[1];
        Guideline rightGuideline = (Guideline) bindings[16];
        TextView subjectTitle = (TextView) bindings[5];
        Guideline titleLabelEndGuideline = (Guideline) bindings[12];
        Guideline titleLabelStartGuideline = (Guideline) bindings[11];
        TextView toAddressTitle = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first executeBindings.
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
            // The flag is set under the lock; requestRebind is called only after leaving it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so clearing the flag is all an execution does.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        EmailShareBinding.sViewsWithIds.put(R.id.overview, 1);
        EmailShareBinding.sViewsWithIds.put(R.id.to_address_title, 2);
        EmailShareBinding.sViewsWithIds.put(R.id.to_address, 3);
        EmailShareBinding.sViewsWithIds.put(R.id.copy_button_to_address, 4);
        EmailShareBinding.sViewsWithIds.put(R.id.subject_title, 5);
        EmailShareBinding.sViewsWithIds.put(R.id.subject, 6);
        EmailShareBinding.sViewsWithIds.put(R.id.copy_button_subject, 7);
        EmailShareBinding.sViewsWithIds.put(R.id.body_title, 8);
        EmailShareBinding.sViewsWithIds.put(R.id.body, 9);
        EmailShareBinding.sViewsWithIds.put(R.id.copy_button_body, 10);
        EmailShareBinding.sViewsWithIds.put(R.id.title_label_start_guideline, 11);
        EmailShareBinding.sViewsWithIds.put(R.id.title_label_end_guideline, 12);
        EmailShareBinding.sViewsWithIds.put(R.id.copy_button_start_guideline, 13);
        EmailShareBinding.sViewsWithIds.put(R.id.copy_button_end_guideline, 14);
        EmailShareBinding.sViewsWithIds.put(R.id.left_guideline, 15);
        EmailShareBinding.sViewsWithIds.put(R.id.right_guideline, 16);
        EmailShareBinding.sViewsWithIds.put(R.id.show_snackbar_area, 17);
    }
}
