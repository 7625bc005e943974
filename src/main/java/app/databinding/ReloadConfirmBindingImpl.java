/*
 * Concrete binding for the reload confirmation layout, which has one included layout. Static
 * tables tell mapBindings where the include and each id go in an 8-slot array. The constructor
 * casts slots to views, registers the included binding as a child, tags the root and marks itself
 * dirty. The three overrides update this binding's own flag word and then forward to the child, so
 * the parent counts as pending while either one has work.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public final class ReloadConfirmBindingImpl extends ReloadConfirmBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Binding index of each view id in the layout
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view at slot 0 and lands in slot 1, which the constructor
        // casts to FlashTextBinding.
        sIncludes.setIncludes(
            0, new String[] {"common_reload_confirm"},
            new int[] {1},
            new int[] {jp.elrirel.toyamakankou.R.layout.common_reload_confirm});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.charge_card_view, 2);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.reload_amount_label, 3);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.reload_amount, 4);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.back_to_input_reload, 5);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.btn_confirm, 6);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.back_to_login_info_input, 7);
    }
    // Pending-rebind flags
    public long mDirtyFlags = -1L;

    public ReloadConfirmBindingImpl(@androidx.annotation.NonNull android.view.View root, @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReloadConfirmBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent, java.lang.Object[] bindings) {
        // Example: back_to_input_reload maps to slot 5 and becomes backToInputButton,
        // back_to_login_info_input at slot 7 becomes backToLoginButton, and btn_confirm at slot 6
        // becomes confirmButton, so the slot order differs from the argument order.
        super(bindingComponent, root
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (FlashTextBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        if (this.reloadConfirmBinding != null) {
            // setContainedBinding links the child to this binding so that it follows this
            // binding's lifecycle owner.
            setContainedBinding(this.reloadConfirmBinding);
        }
        root.setTag(jp.elrirel.toyamakankou.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // The child runs its own pending bindings after the parent's flags are cleared, outside
        // the lock.
        reloadConfirmBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only when this binding's own flags are zero; work pending in either
        // one makes the answer true.
        if (reloadConfirmBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means both report pending work until the next
        // executeBindings.
        reloadConfirmBinding.invalidateAll();
        requestRebind();
    }
}
