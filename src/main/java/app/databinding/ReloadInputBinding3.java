/*
 * Binds a reload confirmation layout showing a MinaBankingAccountInfo's masked account number,
 * branch name and account type, and embeds common_reload_confirm as a child FlashTextBinding.
 * setRefundDetail sets bit 2 and invalidateAll sets bit 4. executeBindings clears the bits under
 * the lock, rewrites the three texts if either bit was set, and then runs the child's pending
 * bindings on every call. hasPendingBindings and invalidateAll also reach into the child, so the
 * parent and the included layout refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.MinaBankingAccountInfo;
import jp.elrirel.toyamakankou.R;
import textbinding.TextBindingAdapter;

public final class ReloadInputBinding3 extends RefundDetailBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        // 12 slots. The include entry says the root (slot 0) holds one common_reload_confirm
        // layout, whose binding object mapBindings stores in slot 4.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(12);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"common_reload_confirm"}, new int[]{4}, new int[]{R.layout.common_reload_confirm});
        // View IDs for slots 5 to 11; slots 1 to 4 are absent from this map.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.account_info_card, 5);
        VIEW_IDS.put(R.id.account_info_label, 6);
        VIEW_IDS.put(R.id.charge_card_view, 7);
        VIEW_IDS.put(R.id.reload_amount_label, 8);
        VIEW_IDS.put(R.id.reload_amount, 9);
        VIEW_IDS.put(R.id.back_to_input, 10);
        VIEW_IDS.put(R.id.btn_confirm, 11);
    }

    public ReloadInputBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 12, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    // Takes the views collected by a single mapBindings pass
    private ReloadInputBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 4 is cast to FlashTextBinding, not to a View, because the included layout's binding
        // is stored there.
        super(bindingComponent, view, (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (Button) bindings[10],
                (Button) bindings[11],
                (TextView) bindings[9],

                (FlashTextBinding) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.refundCardAccountNumberText.setTag(null);
        this.refundCardBank.setTag(null);
        this.refundCardAccountType.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setContainedBinding registers this binding as the child's parent, so rebind requests
        // from the child go through this one.
        ViewDataBinding binding = this.flashTextBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MinaBankingAccountInfo bankingAccountInfo = this.refundDetail;
        String maskedAccountNumber = null;
        String branchName = null;
        String accountTypeName = null;
        // Bits 2 and 4 trigger the text writes: flags 2 give 2 & 6 = 2, so the texts are written,
        // while flags 0 skip them.
        long changedFlags = dirtyFlags & 6;
        // A null account info leaves all three strings null, and those nulls are still passed to
        // the adapter.
        if (changedFlags != 0 && bankingAccountInfo != null) {
            branchName = bankingAccountInfo.getBranchName();
            accountTypeName = bankingAccountInfo.getAccountType();
            maskedAccountNumber = bankingAccountInfo.maskedAccountNumber();
        }

        if (changedFlags != 0) {
            TextBindingAdapter.setText(this.refundCardAccountNumberText, maskedAccountNumber);
            TextBindingAdapter.setText(this.refundCardBank, branchName);
            TextBindingAdapter.setText(this.refundCardAccountType, accountTypeName);
        }

        // Runs even when no parent bit was set, so changes pending in the included layout are
        // still applied.
        this.flashTextBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the parent has no pending bits; the child's state then decides the
        // answer.
        return this.flashTextBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }

        // Invalidates the child before scheduling, so the single rebind refreshes both layouts.
        this.flashTextBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setRefundDetail(MinaBankingAccountInfo bankingAccountInfo) {
        // The account info is stored before the bit is set, so an executeBindings that sees bit 2
        // also reads it.
        this.refundDetail = bankingAccountInfo;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

}
