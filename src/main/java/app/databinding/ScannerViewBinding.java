/*
 * Abstract binding base holding one barcode scanner view. A subclass finds the view in its layout
 * and passes it to the constructor, which stores it in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

public abstract class ScannerViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final CompoundBarcodeView barcodeView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ScannerViewBinding(Object _bindingComponent, View _root,
      CompoundBarcodeView barcodeView) {
    super(0, _root, _bindingComponent);
    this.barcodeView = barcodeView;
  }
}
