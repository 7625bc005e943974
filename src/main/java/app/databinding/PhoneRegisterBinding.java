/*
 * Connects a phone registration layout to SummaryBinding without binding any data. The constructor
 * has mapBindings fill 21 slots, casts eleven of them for the superclass and type-checks the rest,
 * then tags the root and calls invalidateAll. mDirtyFlags holds a single bit that invalidateAll
 * sets to 1 and executeBindings resets to 0. hasPendingBindings therefore only reports whether a
 * requested rebind has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class PhoneRegisterBinding extends SummaryBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    public PhoneRegisterBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Slot 0 is the root ScrollView, and slots 1 to 20 all come from the ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, sViewsWithIds));
    }

    // Views are mapped once and handed on to the superclass.
    private PhoneRegisterBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Superclass arguments follow its constructor, not slot order; for example, its two
        // buttons are slots 11 and 20.
        super(bindingComponent, view, (ImageView) bindings[3], (Button) bindings[11], (Button) bindings[20], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[6], (Group) bindings[5], (TextView) bindings[10]);
        // The remaining slots are cast only so that a wrong view type fails here; they are kept in
        // locals.
        TextView textView = (TextView) bindings[19];
        TextView textView2 = (TextView) bindings[12];
        ImageView imageView = (ImageView) bindings[8];
        ImageView imageView2 = (ImageView) bindings[13];
        ImageView imageView3 = (ImageView) bindings[17];
        TextView textView3 = (TextView) bindings[14];
        TextView textView4 = (TextView) bindings[18];
        Guideline guideline = (Guideline) bindings[2];
        Guideline guideline2 = (Guideline) bindings[1];
        ((ScrollView) bindings[0]).setTag(null);
        // Only the root's tag is reset before this binding is stored on it under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since with nothing bound one bit is enough.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Every slot from 1 to 20 has an id here, and each slot is used once.
        sparseIntArray.put(R.id.start_guideline, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.authentication_step_image, 3);
        sViewsWithIds.put(R.id.call_step_label, 4);
        sViewsWithIds.put(R.id.register_phone_number_group, 5);
        sViewsWithIds.put(R.id.register_complete_number_label, 6);
        sViewsWithIds.put(R.id.register_complete_number, 7);
        sViewsWithIds.put(R.id.caution_icon_01, 8);
        sViewsWithIds.put(R.id.caution_title_01, 9);
        sViewsWithIds.put(R.id.to_call_number, 10);
        sViewsWithIds.put(R.id.btn_call, 11);
        sViewsWithIds.put(R.id.caution, 12);
        sViewsWithIds.put(R.id.caution_icon_02, 13);
        sViewsWithIds.put(R.id.caution_title_02, 14);
        sViewsWithIds.put(R.id.faq_link, 15);
        sViewsWithIds.put(R.id.complete_step_label, 16);
        sViewsWithIds.put(R.id.caution_icon_03, 17);
        sViewsWithIds.put(R.id.caution_title_03, 18);
        sViewsWithIds.put(R.id.call_desc, 19);
        sViewsWithIds.put(R.id.btn_to_complete, 20);
    }
}
