/*
 * Holds the views of a barcode scanning screen: a CompoundBarcodeView from the ZXing Android
 * Embedded library, a torch image button, a hint text and a toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

public abstract class ScannerBinding extends ViewDataBinding {
    public final ImageButton torchButton;
    public final TextView hintText;
    public final Toolbar toolbar;
    /**
     * Only the reference is held here; nothing in this class starts or pauses the camera through
     * it.
     */
    public final CompoundBarcodeView barcodeView;

    public ScannerBinding(final Object _bindingComponent, final View _root
        , final ImageButton torchButton
        , final TextView hintText
        , final Toolbar toolbar
        , final CompoundBarcodeView barcodeView
        ) {
        super(0, _root, _bindingComponent);
        this.torchButton = torchButton;
        this.hintText = hintText;
        this.toolbar = toolbar;
        this.barcodeView = barcodeView;
    }
}
