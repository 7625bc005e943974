package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

import jp.elrirel.toyamakankou.R;

/**
 * Binding for a layout holding a barcode scanner view and a description label; no variables, so it
 * only tracks whether a first rebind is pending.
 */
public final class BarcodeScannerBinding2 extends ScannerBinding2 {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.zxing_barcode_scanner, 1);
    VIEW_ID_MAP.put(R.id.desc_label, 2);
  }

  /**
   * Starts with every bit set so hasPendingBindings() reports pending work before invalidateAll() runs.
   */
  public long dirtyFlags = -1L;
  public BarcodeScannerBinding2(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // The count of 3 sizes the view array: index 0 is the root, 1 and 2 come from VIEW_ID_MAP.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
  }

  // Takes the views found by mapBindings() so they can be handed to the superclass constructor.
  private BarcodeScannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CompoundBarcodeView) bindings[1]);
    TextView descLabel = (TextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets the view be mapped back to its binding later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is bound from variables, so executing only clears the pending flag.
        dirtyFlags = 0L;
    }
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
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 marks the initial rebind; requestRebind() then schedules it.
        dirtyFlags = 1L;
    }
    requestRebind();
  }
}
