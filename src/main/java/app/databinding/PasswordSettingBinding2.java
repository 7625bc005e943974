/*
 * Binds a password setting form to a base binding with a toolbar and form fields. The constructor
 * pulls ten views from mapBindings, passes seven to the base class, clears the root tag, and
 * registers itself on the view. Two edit fields, their two TextInputLayouts, a close button, and a
 * submit button reach the base class. The app bar and the text view are only cast. Nothing is
 * bound, so the dirty flag only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class PasswordSettingBinding2 extends AbstractToolbarFormBinding {

    /**
     * Slots 1 to 9 are found by id, each below the size of 10 passed to mapBindings. Slot 0 is not
     * listed here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.app_bar, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.btn_close, 3);
        viewIds.put(R.id.overview, 4);
        viewIds.put(R.id.password_input_layout, 5);
        viewIds.put(R.id.edit_password, 6);
        viewIds.put(R.id.password_confirm_input_layout, 7);
        viewIds.put(R.id.edit_password_confirm, 8);
        viewIds.put(R.id.btn_password_setting, 9);
    }

    public long dirtyFlags;

    public PasswordSettingBinding2(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIds));
    }

    private PasswordSettingBinding2(View view, DataBindingComponent bindingComponent, Object[] os) {
        // The base class receives views out of slot order: the close button from slot 3 first and
        // the toolbar from slot 2 last. The two edit fields must be ExAppCompatEditText, or the
        // cast throws.
        super(bindingComponent, view, (ImageButton) os[3], (Button) os[9], (ExAppCompatEditText) os[6],
                (ExAppCompatEditText) os[8], (TextInputLayout) os[7], (TextInputLayout) os[5], (Toolbar) os[2]);
        dirtyFlags = -1L;

        // Views that the base binding does not keep
        AppBarLayout appBar = (AppBarLayout) os[1];
        TextView overview = (TextView) os[4];

        // Slot 0 must be a ConstraintLayout; its tag is cleared after mapping.
        ConstraintLayout root = (ConstraintLayout) os[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings. hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing bound, resetting the flag is all the rebind does.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 1 marks a full rebind; it is cleared on the next executeBindings().
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
