/*
 * Binds the authentication step layout, whose root is a ScrollView, and passes two buttons and two
 * text views to TwoButtonBinding. It has no data variables. mDirtyFlags only ever receives bit 1
 * from invalidateAll, and executeBindings just clears it, so a rebind writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import jp.elrirel.toyamakankou.R;

public final class AuthStepBinding extends TwoButtonBinding {

    /**
     * Maps view IDs to slots 1 to 10; slot 0 is the root ScrollView.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.authentication_step_image, 3);
        sViewsWithIds.put(R.id.register_complete_number_label, 4);
        sViewsWithIds.put(R.id.register_complete_number, 5);
        sViewsWithIds.put(R.id.modify_link, 6);
        sViewsWithIds.put(R.id.caution_icon, 7);
        sViewsWithIds.put(R.id.caution_title, 8);
        sViewsWithIds.put(R.id.btn_same_phone, 9);
        sViewsWithIds.put(R.id.btn_another_phone, 10);
    }

    public AuthStepBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 slots: the root plus IDs up to slot 10.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    // Takes the views collected by a single mapBindings pass
    private AuthStepBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Passes slots 10, 9, 6 and 5 in that order, so btn_another_phone precedes btn_same_phone,
        // and modify_link precedes register_complete_number.
        super(bindingComponent, view, (Button) bindings[10], (Button) bindings[9], (TextView) bindings[6], (TextView) bindings[5]
        );
        this.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces -1 with bit 1, so hasPendingBindings reports true until the first
        // executeBindings clears it.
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
            return mDirtyFlags != 0;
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
