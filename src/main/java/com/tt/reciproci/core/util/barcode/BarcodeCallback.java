/*
 * Delivers either a finished barcode bitmap or the error that stopped it.
 */
package com.tt.reciproci.core.util.barcode;

import android.graphics.Bitmap;

public interface BarcodeCallback {
    void onBarcodeReady(Bitmap barcodeBitmap);
    void onError(Throwable e);
}
