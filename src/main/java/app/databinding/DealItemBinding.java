/*
 * Binds a deal card layout to named view fields without any data variables, so a bind pass only
 * clears the dirty flag. mapBindings fills an 8-slot array, with the card root at slot 0 and the
 * views whose ids appear in the static table at their paired slots. The private constructor casts
 * the slots it needs into the superclass fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class DealItemBinding extends CardDetailBinding {

  public static final SparseIntArray viewIdIndex;

  /**
   * Starts at -1, so the binding counts as dirty until invalidateAll and a bind pass have run.
   */
  public long pendingFlags = -1;

  public DealItemBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
  }

  private DealItemBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (CardView) bindings[0], (TextView) bindings[1],
        (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[7],
        (TextView) bindings[6], (TextView) bindings[2]);
    // Removes the layout tag from the root card once mapping is done.
    cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // Only bit 0x1 is used here, and it means rebind everything.
          pendingFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (pendingFlags != 0) {
              return true;
          }
      }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
  }

  static {
      viewIdIndex = new SparseIntArray();
      viewIdIndex.put(R.id.deal_with_name, 1);
      viewIdIndex.put(R.id.wallet_no, 2);
      viewIdIndex.put(R.id.favorite_star, 3);
      viewIdIndex.put(R.id.border, 4);
      viewIdIndex.put(R.id.latest_datetime, 5);
      viewIdIndex.put(R.id.latest_detail_label, 6);
      viewIdIndex.put(R.id.latest_detail_amount, 7);
  }
}
