/*
 * Binds a code entry screen that includes a second layout; mapBindings fills eleven slots, one of
 * which holds the included layout's binding rather than a view. That included binding is
 * registered with setContainedBinding. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's own dirty flag and then forward to it, so the two act as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

 public final class ReloadCodeBinding extends InputFormBinding {
     public static final ViewDataBinding.IncludedLayouts includedLayouts;


     public static final SparseIntArray viewIndexes;

     static {
       String[] variation0 =new String[] { "common_reload_confirm" };
       // Eleven slots in all; the include entry puts the layout named in variation0 inside the
       // view in slot 1 and its binding in slot 2.
       includedLayouts = new ViewDataBinding.IncludedLayouts(11);
       includedLayouts.setIncludes(
           1,
           variation0,
           new int[] { 2 },
           new int[] { R.layout.common_reload_confirm });
       viewIndexes = new SparseIntArray();
       // Ids start at 3 because slots 0 to 2 hold the root, the include's parent and the included
       // binding.
       viewIndexes.put(R.id.app_bar, 3);
       viewIndexes.put(R.id.toolbar, 4);
       viewIndexes.put(R.id.btn_close, 5);
       viewIndexes.put(R.id.overview, 6);
       viewIndexes.put(R.id.image_view, 7);
       viewIndexes.put(R.id.code_text_input_layout, 8);
       viewIndexes.put(R.id.code_edit_view, 9);
       viewIndexes.put(R.id.btn_reload, 10);
     }


     public long dirtyFlags = -1L;

     public ReloadCodeBinding(View root, DataBindingComponent bindingComponent) {
         this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexes));
     }

     // bindings holds the views of the layout, indexed as in viewIndexes
     private ReloadCodeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
         // bindings[2] is cast to FlashTextBinding, not to a View, because mapBindings stores the
         // included layout's binding in that slot.
         super(bindingComponent, root, (ImageButton) bindings[5] /*btn_close*/ ,(Button) bindings[10] /*btn_reload*/ ,(ExAppCompatEditText) bindings[9] /*code_edit_view*/ ,(TextInputLayout) bindings[8] /*code_text_input_layout*/ ,(FlashTextBinding) bindings[2] ,(Toolbar) bindings[4] /*toolbar*/ );
         ((ConstraintLayout) bindings[0]).setTag(null);
         ((ConstraintLayout) bindings[1]).setTag(null);
         // the included layout's binding is contained in this one
         ViewDataBinding binding = this.headerLayout;
         if (binding != null) {
             setContainedBinding(binding);
         }
         root.setTag(R.id.dataBinding, this);
         invalidateAll();
     }

     @Override
     public final void invalidateAll() {
         synchronized(this) {
                 // Bit 0x2 marks a full rebind; the included binding is then invalidated too, so
                 // its views are refreshed in the same pass.
                 dirtyFlags = 0x2L;
         }
         headerLayout.invalidateAll();
         requestRebind();
     }

     @Override
     public final boolean hasPendingBindings() {
         synchronized(this) {
             if (dirtyFlags != 0) {
                 return true;
             }
         }
         // Pending work in the included binding also counts as pending here.
         if (headerLayout.hasPendingBindings()) {
             return true;
         }
         return false;
     }

     @Override
     public final void executeBindings() {
         synchronized(this) {
             this.dirtyFlags = 0;
         }
         headerLayout.executePendingBindings();
     }

 }
