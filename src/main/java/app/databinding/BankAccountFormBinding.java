/*
 * Binds the bank-account application form layout. A static table maps 24 view ids to slots 1–24,
 * and the public constructor has ViewDataBinding.mapBindings fill a 25-slot array whose slot 0 is
 * the root. The private constructor then casts chosen slots to typed views for the base class. The
 * binding keeps no variables, so its dirty flag is its only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether that clear
 * has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class BankAccountFormBinding extends BankAccountFormBindingBase {
    /**
     * Starting at -1 keeps hasPendingBindings true from construction until the first
     * executeBindings, even before invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1;

    /**
     * Maps a resource id to a slot index; each value must be a distinct slot below the 25 passed
     * to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overview, 1);
        sViewsWithIds.put(R.id.name_text_input_layout, 2);
        sViewsWithIds.put(R.id.edit_name, 3);
        sViewsWithIds.put(R.id.phone_number_text_input_layout, 4);
        sViewsWithIds.put(R.id.edit_phone_number, 5);
        sViewsWithIds.put(R.id.birth_label, 6);
        sViewsWithIds.put(R.id.btn_select_birth, 7);
        sViewsWithIds.put(R.id.store_label, 8);
        sViewsWithIds.put(R.id.btn_select_bank_store, 9);
        sViewsWithIds.put(R.id.account_no_text_input_layout, 10);
        sViewsWithIds.put(R.id.edit_account_no, 11);
        sViewsWithIds.put(R.id.privacy_policy_term_layout, 12);
        sViewsWithIds.put(R.id.privacy_policy_term_hint1, 13);
        sViewsWithIds.put(R.id.privacy_policy_term_hint_here, 14);
        sViewsWithIds.put(R.id.privacy_policy_term_hint2, 15);
        sViewsWithIds.put(R.id.term_of_service_layout, 16);
        sViewsWithIds.put(R.id.term_of_service_hint1, 17);
        sViewsWithIds.put(R.id.term_of_service_hint_here, 18);
        sViewsWithIds.put(R.id.term_of_service_hint2, 19);
        sViewsWithIds.put(R.id.check_agree, 20);
        sViewsWithIds.put(R.id.btn_apply, 21);
        sViewsWithIds.put(R.id.left_guideline, 22);
        sViewsWithIds.put(R.id.right_guideline, 23);
        sViewsWithIds.put(R.id.edit_first_name, 24);
    }

    public BankAccountFormBinding(View root, DataBindingComponent bindingComponent) {
        // The 25 slots are the root plus 24 ids; adding a view to the layout means raising this
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25
        , null, sViewsWithIds));
    }

    private BankAccountFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must match sViewsWithIds, e.g. bindings[21] is btn_apply and
        // bindings[11] is edit_account_no. A wrong index hands over a different view and fails
        // with ClassCastException when the types differ. Slots 1, 6, 8, 12, 13, 15, 16, 17, 19, 22
        // and 23 are mapped but kept by no field.
        super(bindingComponent, root, (TextInputLayout) bindings[10], (Button) bindings[21], (Button) bindings[9],
                (Button) bindings[7], (CheckBox) bindings[20], (ExAppCompatEditText) bindings[11],
                (ExAppCompatEditText) bindings[3], (ExAppCompatEditText) bindings[5], (TextInputLayout) bindings[2],
                (TextInputLayout) bindings[4], (TextView) bindings[14], (TextView) bindings[18]);
        // edit_first_name (slot 24) is assigned to thirdEditText directly because the base
        // constructor takes no parameter for it.
        this.thirdEditText = (ExAppCompatEditText) bindings[24];
        ((ScrollView) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return
        // this object later.
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only resets the dirty flag: with no variables there are no view values to write, so the
        // pass ends here.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings and hasPendingBindings take, so the
            // three methods see the flag consistently.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
