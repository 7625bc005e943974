/*
 * Binds the merchant access layout into MerchantMapBinding2. The constructor maps ten views by id
 * and passes six of them, so the base class's address, addressLabel, merchantMapGroup and
 * noLocationHint aliases land on the views with matching ids. It has no variables, so
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.elrirel.toyamakankou.R;

public final class StoreMapBinding extends MerchantMapBinding2 {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.access_card, 1);
    sViewsWithIds.put(R.id.start_guideline, 2);
    sViewsWithIds.put(R.id.end_guideline, 3);
    sViewsWithIds.put(R.id.merchant_map_group, 4);
    sViewsWithIds.put(R.id.no_location_hint, 5);
    sViewsWithIds.put(R.id.address_label, 6);
    sViewsWithIds.put(R.id.address, 7);
    sViewsWithIds.put(R.id.map_fragment_container, 8);
    sViewsWithIds.put(R.id.link_to_map_app, 9);
  }

  public StoreMapBinding(DataBindingComponent bindingComponent, View root) {
    // Slots 1 to 3, the access card and two guidelines, are mapped but never passed on.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  // bindings holds the layout's views by index; index 0 is the root view
  private StoreMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor: address as primaryText, address_label as
    // secondaryText, link_to_map_app as actionButton, then the map container, the group and the
    // hint; swapping two of them would put the aliases on the wrong views.
    super(bindingComponent, root, (TextView) bindings[7], (TextView) bindings[6],
        (Button) bindings[9], (FragmentContainerView) bindings[8], (Group) bindings[4],
        (TextView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }

    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
