/*
 * Binds a Merchant2 item to a title text and an icon image above a tickets list. setItem stores
 * the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes a snapshot of the bits, clears them and, if either bit was set, pushes the
 * item's name and thumbnail URL through the text and image adapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Merchant2;
import textbinding.TextBindingAdapter;
import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;

 public final class TicketsBinding extends ItemListBinding  {
     public static final SparseIntArray viewIndexes;

     static {
         viewIndexes = new SparseIntArray();
         // Slot 0 is the root, and slots 1 and 2, the icon and title, are not in this table; the
         // ids here start at 3.
         viewIndexes.put(R.id.end_guideline, 3);
         viewIndexes.put(R.id.tickets_recycler_view, 4);
         viewIndexes.put(R.id.space_view, 5);
     }

     public long dirtyFlags = -1L;

     public TicketsBinding(View root, DataBindingComponent bindingComponent) {
         this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
     }

     // bindings holds the views of the layout, indexed as in viewIndexes
     private TicketsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
         super(bindingComponent, root, (TextView) bindings[2] ,(ImageView) bindings[1] ,(RecyclerView) bindings[4] /*tickets_recycler_view*/ );
         ((NestedScrollView) bindings[0]).setTag(null);
         // Slots 1 and 2 are the title and icon, the views executeBindings writes to.
         this.titleView.setTag(null);
         this.iconView.setTag(null);
         root.setTag(R.id.dataBinding, this);
         invalidateAll();
     }

     @Override
     public final void invalidateAll() {
         synchronized(this) {
                 dirtyFlags = 0x2L;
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
         long dirtyFlags = 0;
         String Merchant2ThumbnailImageUrl = null;
         java.lang.String itemName = null;
         synchronized(this) {
             // Copying and then zeroing the flags under the lock means a setItem that arrives
             // during binding sets a fresh bit for the next pass instead of being lost.
             dirtyFlags = this.dirtyFlags;
             this.dirtyFlags = 0;
         }
         Merchant2 item = this.item;
         // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
         // views are bound while item is still null; after setItem the flags are 0x1, and the new
         // item's values are bound.
         if ((dirtyFlags & 0x3L) != 0) {
             // With a null item both values stay null and reach the adapters as null.
             if (item != null){
                 // read item.thumbnailImageUrl
                 Merchant2ThumbnailImageUrl = item.thumbnailImageUrl;
                 // read item.name
                 itemName = item.name;
             }

             if ((dirtyFlags & 0x3L) != 0) {
                 TextBindingAdapter.setText(this.titleView, itemName);
                 ImageBindingAdapter.loadImage(this.iconView, Merchant2ThumbnailImageUrl);
             }
         }
     }

     @Override
     public final void setItem(Merchant2 item) {
         this.item = item;
         synchronized(this) {
             dirtyFlags |= 0x1L;
         }
         notifyChange();
         requestRebind();
     }

 }
