/*
 * View binding of the stamp-code QR reader screen. inflate builds the layout, looks up each view
 * by id, and wraps the included loading view in its own LoadingBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import jp.elrirel.toyamakankou.R;

/**
 * View binding of activity_stamp_code_qr_reader: the close button, the barcode view and the
 * loading overlay included from the loading layout.
 */
public final class ActivityStampCodeQrReaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    @NonNull
    public final LoadingBinding loading;

    /**
     * The constructor is private, so inflate is the only way to build an instance.
     */
    private ActivityStampCodeQrReaderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose,
            @NonNull DecoratedBarcodeView barcodeView, @NonNull LoadingBinding loading) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.barcodeView = barcodeView;
        this.loading = loading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStampCodeQrReaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and its own layout attributes get no parent to
        // apply to, so the caller attaches getRoot(), e.g. with setContentView.
        View root = inflater.inflate(R.layout.activity_stamp_code_qr_reader, null, false);
        // The cast requires the layout root to be a LinearLayout; any other root makes inflate
        // throw ClassCastException.
        return new ActivityStampCodeQrReaderBinding((LinearLayout) root,
                root.findViewById(R.id.btn_close),
                root.findViewById(R.id.barcode_view),
                LoadingBinding.bind(root.findViewById(R.id.loading)));
    }
}
