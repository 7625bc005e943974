/*
 * Binds a history screen that includes an error layout. mapBindings fills twelve slots: the root,
 * the include's parent, the included binding in slot 2 and nine views found by id. The private
 * constructor passes the views and the included binding to RefreshListBinding and registers the
 * included binding as contained. invalidateAll, hasPendingBindings and executeBindings each handle
 * this binding's flag and then forward to the included one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.elrirel.toyamakankou.R;

 public final class TransactionHistoryBinding extends RefreshListBinding {
     public static final ViewDataBinding.IncludedLayouts includedLayouts;

     public static final SparseIntArray viewIndexes;

     static {
         String[] variation0 = new String[]{"component_error_load_data"};
         // Twelve slots; the layout named in variation0 is included inside the view in slot 1, and
         // its binding is stored in slot 2.
         includedLayouts = new ViewDataBinding.IncludedLayouts(12);
         includedLayouts.setIncludes(
                 1,
                 variation0,
                 new int[]{2},
                 new int[]{R.layout.component_error_load_data});
         viewIndexes = new SparseIntArray();
         // Ids begin at 3 because slots 0 to 2 are taken; the highest id slot, 11, fits the
         // twelve-slot array.
         viewIndexes.put(R.id.app_bar, 3);
         viewIndexes.put(R.id.toolbar_title, 4);
         viewIndexes.put(R.id.refresh_layout, 5);
         viewIndexes.put(R.id.breakdown_card_view, 6);
         viewIndexes.put(R.id.breakdown_tab, 7);
         viewIndexes.put(R.id.view_pager, 8);
         viewIndexes.put(R.id.transaction_history_list, 9);
         viewIndexes.put(R.id.no_history_label, 10);
         viewIndexes.put(jp.elrirel.toyamakankou.R.id.progressbar, 11);
     }


     public long dirtyFlags = -1L;

     public TransactionHistoryBinding(View root, DataBindingComponent bindingComponent) {
         this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIndexes));
     }

     // bindings holds the views of the layout, indexed as in viewIndexes
     private TransactionHistoryBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
         // bindings[2] holds a binding, not a view, so it is cast to ButtonLayoutBinding; app_bar
         // in slot 3 is mapped but not passed on.
         super(bindingComponent, root, (CardView) bindings[6] /*breakdown_card_view*/ , (TabLayout) bindings[7] /*breakdown_tab*/ , (ButtonLayoutBinding) bindings[2] , (TextView) bindings[10] /*no_history_label*/ , (ProgressBar) bindings[11] /*progressbar*/ , (SwipeRefreshLayout) bindings[5] /*refresh_layout*/ , (TextView) bindings[4] /*toolbar_title*/ , (RecyclerView) bindings[9] /*transaction_history_list*/ , (ViewPager) bindings[8] /*view_pager*/ );
         // the included layout's binding is contained in this one
         ViewDataBinding contentLayout = this.includedLayout;
         if (contentLayout != null) {
             // Containing the included binding routes its rebind requests through this binding.
             setContainedBinding(contentLayout);
         }
         ((ConstraintLayout) bindings[0]).setTag(null);
         ((ConstraintLayout) bindings[1]).setTag(null);
         root.setTag(R.id.dataBinding, this);
         invalidateAll();
     }

     @Override
     public final void invalidateAll() {
         synchronized(this) {
             // Bit 0x2 is the full-invalidate bit; invalidating the included binding as well makes
             // both rebind together.
             dirtyFlags = 0x2L;
         }
         includedLayout.invalidateAll();
         requestRebind();
     }

     @Override
     public final boolean hasPendingBindings() {
         synchronized(this) {
             if (dirtyFlags != 0) {
                 return true;
             }
         }
         if (includedLayout.hasPendingBindings()) {
             return true;
         }
         return false;
     }

     @Override
     public final void executeBindings() {
         synchronized(this) {
             this.dirtyFlags = 0;
         }
         // executePendingBindings runs the included binding's own pending work right after this
         // binding's flag is cleared.
         this.includedLayout.executePendingBindings();
     }
 }
