/*
 * Binds an account info object to three text views of a card layout, passing the resolved views to
 * DetailCardBinding. The constructor resolves views through the id table, tags the root and calls
 * invalidateAll. setItem and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits, then copies the masked account number, branch
 * name and account type into the views. Every flag access is inside synchronized(this), so setters
 * and the binding pass share one flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import textbinding.TextBindingAdapter;
import jp.elrirel.toyamakankou.R;
import app.model.MinaBankingAccountInfo;

public final class AccountAmountBinding extends DetailCardBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 4 to 16; slots 0 to 3 have no entry, and the constructor reads slot 0
        // as the root ConstraintLayout and slots 1 to 3 as the three bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overview, 4);
        sViewsWithIds.put(R.id.account_info_card, 5);
        sViewsWithIds.put(R.id.account_info_label, 6);
        sViewsWithIds.put(R.id.input_amount_label, 7);
        sViewsWithIds.put(R.id.amount_unit, 8);
        sViewsWithIds.put(R.id.amount_clear, 9);
        sViewsWithIds.put(R.id.fix_card_1000, 10);
        sViewsWithIds.put(R.id.fix_card_5000, 11);
        sViewsWithIds.put(R.id.fix_card_10000, 12);
        sViewsWithIds.put(R.id.expire_auth_date_group, 13);
        sViewsWithIds.put(R.id.expire_auth_date_label, 14);
        sViewsWithIds.put(R.id.expire_auth_date, 15);
        sViewsWithIds.put(R.id.input_next_btn, 16);
    }

    public AccountAmountBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type at that position in DetailCardBinding's constructor; slots 4,
     * 5, 6, 8 and 14 are mapped but not passed on.
     */
    private AccountAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[16]
            );
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding links the view to this object,
        // and invalidateAll then queues the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2; 0x2 also
                // passes the 0x3 mask in executeBindings, so the item is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(MinaBankingAccountInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: with the flags at 0 after a pass, this makes them 0x1, and 0x1 & 0x3 is
            // nonzero, so the next pass rewrites all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setItem that arrives during this
        // pass sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MinaBankingAccountInfo item = this.mItem;
        java.lang.String itemMaskedAccountNumber = null;
        java.lang.String itemBranchName = null;
        java.lang.String itemAccountType = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, all three strings stay null and the views are given null.
            if (item != null) {
                // read item.branchName
                itemBranchName = item.getBranchName();
                // read item.accountType
                itemAccountType = item.getAccountType();
                // read item.maskedAccountNumber()
                itemMaskedAccountNumber = item.maskedAccountNumber();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.titleText, itemMaskedAccountNumber);
            TextBindingAdapter.setText(this.valueText, itemBranchName);
            TextBindingAdapter.setText(this.subtitleText, itemAccountType);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
