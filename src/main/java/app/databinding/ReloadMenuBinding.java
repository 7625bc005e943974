/*
 * Binds a menu layout of buttons. mapBindings collects sixteen slots, the root plus fifteen views
 * found by id, and the private constructor passes ten of them to ButtonGroupBinding. The labels
 * and card views in slots 1, 4, 5, 7 and 8 are mapped but not kept. No expression is bound, so
 * dirtyFlags only says whether a rebind was requested, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

 public final class ReloadMenuBinding extends ButtonGroupBinding {
     /**
      * Id-to-slot table; slot 0 is reserved for the root ConstraintLayout, which is why the
      * entries start at 1.
      */
     public static final SparseIntArray viewIndexes;
     static {
         viewIndexes = new SparseIntArray();
         viewIndexes.put(R.id.title, 1);
         viewIndexes.put(R.id.btn_close, 2);
         viewIndexes.put(R.id.latest_reload_components, 3);
         viewIndexes.put(R.id.latest_label, 4);
         viewIndexes.put(R.id.latest_reload_card_view, 5);
         viewIndexes.put(R.id.latest_reload_button, 6);
         viewIndexes.put(R.id.menu_label, 7);
         viewIndexes.put(R.id.menu_card_view, 8);
         viewIndexes.put(R.id.reload_counter_button, 9);
         viewIndexes.put(R.id.reload_sarubobo_bank_button, 10);
         viewIndexes.put(R.id.reload_mina_bank_button, 11);
         viewIndexes.put(R.id.reload_prepaid_button, 12);
         viewIndexes.put(R.id.reload_machine_button, 13);
         viewIndexes.put(R.id.reload_seven_button, 14);
         viewIndexes.put(R.id.dummy_button, 15);
     }


     public long dirtyFlags = -1L;

     public ReloadMenuBinding(View root, DataBindingComponent bindingComponent) {
         // 16 is one more than the highest slot, 15, so every id in viewIndexes has room in the
         // array.
         this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIndexes));
     }

     // bindings holds the views of the layout, indexed as in viewIndexes
     private ReloadMenuBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
         // Arguments go in alphabetical order of id, which differs from slot order; each cast must
         // match the view the layout declares under that id, or construction fails with a
         // ClassCastException.
         super(bindingComponent, root, (ImageButton) bindings[2] /*btn_close*/ ,(Button) bindings[15] /*dummy_button*/ ,(Button) bindings[6] /*latest_reload_button*/ ,(Group) bindings[3] /*latest_reload_components*/ ,(Button) bindings[9] /*reload_counter_button*/ ,(Button) bindings[13] /*reload_machine_button*/ ,(Button) bindings[11] /*reload_mina_bank_button*/ ,(Button) bindings[12] /*reload_prepaid_button*/ ,(Button) bindings[10] /*reload_sarubobo_bank_button*/ ,(Button) bindings[14] /*reload_seven_button*/ );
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
