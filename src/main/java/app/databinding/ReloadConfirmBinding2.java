package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Binds a reload confirmation layout that includes another layout with its own binding.
 */
public final class ReloadConfirmBinding2 extends ReloadFormBinding {

    /**
     * Describes which layouts are included and where their bindings go in the array from mapBindings().
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 20 matches the slot count passed to mapBindings().
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        // The included common_reload_confirm layout is inside the view at slot 1, and its binding
        // goes in slot 2.
        INCLUDES.setIncludes(1,
                new String[]{"common_reload_confirm"},
                new int[]{2},
                new int[]{R.layout.common_reload_confirm});

        // Slots 0 to 2 are absent here because they are the root, the parent of the include and
        // the include itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charge_card_view, 3);
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.merchant_name_label, 5);
        sViewsWithIds.put(R.id.merchant_name, 6);
        sViewsWithIds.put(R.id.reload_amount_label, 7);
        sViewsWithIds.put(R.id.reload_amount, 8);
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.overview, 10);
        sViewsWithIds.put(R.id.nickname, 11);
        sViewsWithIds.put(R.id.onetime_pass1, 12);
        sViewsWithIds.put(R.id.onetime_pass2, 13);
        sViewsWithIds.put(R.id.onetime_pass3, 14);
        sViewsWithIds.put(R.id.onetime_pass4, 15);
        sViewsWithIds.put(R.id.description_end_reload, 16);
        sViewsWithIds.put(R.id.switch_confirm, 17);
        sViewsWithIds.put(R.id.left_guideline, 18);
        sViewsWithIds.put(R.id.right_guideline, 19);
    }

    public long mDirtyFlags = -1L;

    public ReloadConfirmBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Passing INCLUDES is what puts a binding at slot 2 in place of a plain view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, sViewsWithIds));
    }

    // Receives the views found by mapBindings() so they can be handed to the superclass.
    private ReloadConfirmBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to FlashTextBinding because it holds the included binding, not a view.
        super(bindingComponent, root, (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[8],
                (FlashTextBinding) bindings[2], (Button) bindings[17]);
        Barrier barrier = (Barrier) bindings[4];
        CardView cardView = (CardView) bindings[9];
        CardView chargeCardView = (CardView) bindings[3];
        TextView descriptionEndReload = (TextView) bindings[16];

        Guideline leftGuideline = (Guideline) bindings[18];
        TextView merchantNameLabel = (TextView) bindings[5];
        TextView overview = (TextView) bindings[10];

        TextView reloadAmountLabel = (TextView) bindings[7];
        Guideline rightGuideline = (Guideline) bindings[19];

        // Slots 0 and 1 are the two outer containers, and both have their tags cleared.
        ScrollView baseView = (ScrollView) bindings[0];
        baseView.setTag(null);
        ConstraintLayout baseView1 = (ConstraintLayout) bindings[1];
        baseView1.setTag(null);

        // link the included layout's binding back to this one
        ViewDataBinding binding = viewModel;
        // The null check allows the include to be absent; when it is present, its containing
        // binding is set to this one.
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Own flags are cleared before the included binding is run with executePendingBindings().
            mDirtyFlags = 0L;
        }
        FlashTextBinding flashTextBinding = viewModel;
        flashTextBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; the included binding is asked only when they are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, then marks the included binding dirty before requestRebind() runs.
            mDirtyFlags = 2L;
        }
        viewModel.invalidateAll();
        requestRebind();
    }

}
