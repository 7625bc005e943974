/*
 * Wraps a layout whose one bound view is a CompoundBarcodeView from the journeyapps barcode
 * scanner library, and inflate() builds it from fragment_transfer_qr through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;

public abstract class ScannerBinding2 extends ViewDataBinding {
    public static final int ZERO;
    public final CompoundBarcodeView scannerView;

    static {
        ZERO = 0;
    }

    public ScannerBinding2(Object object, View view, CompoundBarcodeView compoundBarcodeView) {
        super(0, view, object);
        // The scanner view is stored once, and because the field is final it is never replaced.
        this.scannerView = compoundBarcodeView;
    }

    public static ScannerBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_transfer_qr, root, attachToRoot);
    }
}
