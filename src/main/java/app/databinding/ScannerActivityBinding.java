/*
 * Binds the scanner activity layout to named fields without data variables. The layout is a
 * toolbar with a title and close button above a barcode scanner view. mapBindings fills a 6-slot
 * array with the root ConstraintLayout at slot 0 and the ids in the static table at their slots.
 * The private constructor casts slots 2 to 5 into the superclass fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import jp.elrirel.toyamakankou.R;

public final class ScannerActivityBinding extends ScannerBinding {

  public static final SparseIntArray viewIdIndex;

  /**
   * Starts at -1, so the binding reads as dirty until its first pass.
   */
  public long pendingFlags = -1;

  public ScannerActivityBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndex));
  }

  private ScannerActivityBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (ImageButton) bindings[4], (TextView) bindings[3],
        (Toolbar) bindings[2], (CompoundBarcodeView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // Bit 0x1 is the only flag used.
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
      // Clearing the flag is the whole bind pass here.
      pendingFlags = 0;
    }
  }

  static {
      viewIdIndex = new SparseIntArray();
      viewIdIndex.put(R.id.app_bar, 1);
      viewIdIndex.put(R.id.toolbar, 2);
      viewIdIndex.put(R.id.title, 3);
      viewIdIndex.put(R.id.btn_close, 4);
      viewIdIndex.put(R.id.zxing_barcode_scanner, 5);
  }
}
