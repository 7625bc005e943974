/*
 * Binds a layout with a TabLayout above a ViewPager2. mapBindings finds both by id into a
 * three-slot array with the root in slot 0, and the private constructor hands them to
 * TabPagerBinding3. Nothing is bound by expression, so dirtyFlags just marks a pending rebind:
 * invalidateAll sets it to 1 and schedules one, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.elrirel.toyamakankou.R;

 public final class TabPagerBinding4 extends TabPagerBinding3 {
     public static final SparseIntArray viewIndexes;

     static {
         viewIndexes = new SparseIntArray();
         viewIndexes.put(R.id.tab_layout, 1);
         viewIndexes.put(R.id.view_pager, 2);
     }


     public long dirtyFlags = -1L;

     public TabPagerBinding4(View root, DataBindingComponent bindingComponent) {
         // 3 slots: the root plus the two ids in viewIndexes.
         this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
     }

     // bindings holds the views of the layout, indexed as in viewIndexes
     private TabPagerBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
         super(bindingComponent, root, (TabLayout) bindings[1] /*tab_layout*/ ,(ViewPager2) bindings[2] /*view_pager*/ );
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

     /**
      * Reads the flag under the same lock the writers use, so a flag set on another thread is seen
      * here.
      */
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
