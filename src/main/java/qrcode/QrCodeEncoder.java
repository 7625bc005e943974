/*
 * A static helper that turns a string into a square QR bitmap through the ZXing-based
 * BarcodeEncoder. Encoding failures reach the caller as WriterException.
 */
package qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * Draws the QR codes the screens show (receive request, machine reload) as bitmaps.
 */
public final class QrCodeEncoder {
    /** Side length of the generated code in pixels; the image views scale it. */
    private static final int SIZE = 512;

    private QrCodeEncoder() {
    }

    public static Bitmap encode(String contents) throws WriterException {
        // A new encoder is built on each call, so calls share nothing.
        return new BarcodeEncoder().encodeBitmap(contents, BarcodeFormat.QR_CODE, SIZE, SIZE);
    }
}
