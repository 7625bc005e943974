/*
 * Binds a PIN setting form. mapBindings gathers fourteen slots of the layout into an array, the
 * private constructor casts ten of them and hands them to FormInputBinding, and the binding tags
 * itself onto the root view. With no bound variables, dirtyFlags only tracks whether a rebind is
 * pending: invalidateAll sets it and schedules the rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class PincodeSettingBinding extends FormInputBinding {
    /**
     * Slot numbers for views found by id; slot 0 is the root ConstraintLayout, so the thirteen ids
     * take slots 1 to 13.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.app_bar, 1);
        viewIndexes.put(R.id.toolbar, 2);
        viewIndexes.put(R.id.title, 3);
        viewIndexes.put(R.id.description, 4);
        viewIndexes.put(R.id.caution_text, 5);
        viewIndexes.put(R.id.pincode_text_input_layout, 6);
        viewIndexes.put(R.id.edit_pincode, 7);
        viewIndexes.put(R.id.pincode_confirm_text_input_layout, 8);
        viewIndexes.put(R.id.edit_pincode_confirm, 9);
        viewIndexes.put(R.id.check_use_fingerprint, 10);
        viewIndexes.put(R.id.btn_pincode_setting, 11);
        viewIndexes.put(R.id.start_guideline, 12);
        viewIndexes.put(R.id.end_guideline, 13);
    }

    public PincodeSettingBinding(View root, DataBindingComponent bindingComponent) {
        // The 14 must be one more than the highest slot in viewIndexes, or the array would be too
        // short for the last id.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndexes));
    }

    // bindings holds the views of the layout, indexed as in viewIndexes
    private PincodeSettingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The views are passed in alphabetical order of their ids, not in slot order; app_bar and
        // the two guidelines (slots 1, 12 and 13) are mapped but not passed on.
        super(bindingComponent, root, (Button) bindings[11] /*btn_pincode_setting*/ ,(TextView) bindings[5] /*caution_text*/ ,(CheckBox) bindings[10] /*check_use_fingerprint*/ ,(TextView) bindings[4] /*description*/ ,(ExAppCompatEditText) bindings[7] /*edit_pincode*/ ,(ExAppCompatEditText) bindings[9] /*edit_pincode_confirm*/ ,(TextInputLayout) bindings[8] /*pincode_confirm_text_input_layout*/ ,(TextInputLayout) bindings[6] /*pincode_text_input_layout*/ ,(TextView) bindings[3] /*title*/ ,(Toolbar) bindings[2] /*toolbar*/ );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
