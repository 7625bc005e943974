/*
 * Connects a search home layout to CarouselBinding. The NestedScrollView root holds a shortcut
 * ViewPager with a page indicator, a search card with three buttons and a tag ChipGroup inside a
 * HorizontalScrollView, and a card listing new merchants in a RecyclerView. The constructor maps
 * 22 slots, passes twelve typed views to the superclass, type-checks ten more, tags the root and
 * calls invalidateAll. Nothing is bound from data; mDirtyFlags only moves between 1 after
 * invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.chip.ChipGroup;
import com.rd.PageIndicatorView;

import jp.elrirel.toyamakankou.R;

public final class SearchHomeBinding extends CarouselBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    public SearchHomeBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // 22 slots: the root at 0 and ids 1 to 21 from sViewsWithIds, so every index used below
        // exists.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
    }

    // Views are mapped once and handed on to the superclass.
    private SearchHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is both the root and the scrollView field, which is why its tag is reset through
        // this.scrollView.
        super(bindingComponent, view, (NestedScrollView) bindings[0], (CardView) bindings[16], (RecyclerView) bindings[21], (TextView) bindings[20], (Button) bindings[11], (Button) bindings[12], (Button) bindings[10], (CardView) bindings[6], (PageIndicatorView) bindings[5], (ViewPager) bindings[4], (ChipGroup) bindings[15], (HorizontalScrollView) bindings[14]);
        // The guidelines, the inner ConstraintLayout, the border and two labels are cast only to
        // check their types.
        View view2 = (View) bindings[13];
        Guideline guideline = (Guideline) bindings[3];
        Guideline guideline2 = (Guideline) bindings[8];
        Guideline guideline3 = (Guideline) bindings[18];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        TextView textView = (TextView) bindings[19];
        TextView textView2 = (TextView) bindings[9];
        Guideline guideline4 = (Guideline) bindings[2];
        Guideline guideline5 = (Guideline) bindings[7];
        Guideline guideline6 = (Guideline) bindings[17];
        this.scrollView.setTag(null);
        // Stored on the root under R.id.dataBinding so the binding can be found again from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough since no values are bound; any nonzero value means a pass is
            // pending.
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
            // The pass changes no view and only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids map to slots 1 to 21 in layout order, but the superclass receives them in its own
        // order; for example, new_merchant_list_view at 21 is its third view argument.
        sparseIntArray.put(R.id.layout_search, 1);
        sViewsWithIds.put(R.id.start_guideline, 2);
        sViewsWithIds.put(R.id.end_guideline, 3);
        sViewsWithIds.put(R.id.shortcut_pager, 4);
        sViewsWithIds.put(R.id.shortcut_indicator, 5);
        sViewsWithIds.put(R.id.search_card, 6);
        sViewsWithIds.put(R.id.start_guideline2, 7);
        sViewsWithIds.put(R.id.end_guideline2, 8);
        sViewsWithIds.put(R.id.search_label, 9);
        sViewsWithIds.put(R.id.search_by_location, 10);
        sViewsWithIds.put(R.id.search_by_category, 11);
        sViewsWithIds.put(R.id.search_by_favorite, 12);
        sViewsWithIds.put(R.id.border, 13);
        sViewsWithIds.put(R.id.tag_list_view, 14);
        sViewsWithIds.put(R.id.tag_chip_group, 15);
        sViewsWithIds.put(R.id.new_merchant_card, 16);
        sViewsWithIds.put(R.id.start_guideline3, 17);
        sViewsWithIds.put(R.id.end_guideline3, 18);
        sViewsWithIds.put(R.id.new_merchant_label, 19);
        sViewsWithIds.put(R.id.no_new_merchant_hint, 20);
        sViewsWithIds.put(R.id.new_merchant_list_view, 21);
    }
}
