/*
 * Connects CameraX image analysis to barcode scanning: each ImageProxy given to b is passed,
 * together with the held scanner, to ScanBarcodeFragment.analyzeImage for the held fragment.
 */
package app.navigation;

import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.c0_2;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.rp.giftcard.presentation.view.fragments.ScanBarcodeFragment;

public final class BarcodeImageAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * Fixed at construction, so every frame analyzed by this object goes to the same scanner and
     * fragment pair.
     */
    public final BarcodeScanner barcodeScanner;
    public final ScanBarcodeFragment fragment;

    public BarcodeImageAnalyzer(ScanBarcodeFragment scanBarcodeFragment, BarcodeScanner barcodeScanner) {
        this.fragment = scanBarcodeFragment;
        this.barcodeScanner = barcodeScanner;
    }

    @Override
    public Size a() {
        return c0_2.a(this);
    }

    @Override
    public final void b(ImageProxy imageProxy) {
        ScanBarcodeFragment.analyzeImage(this.fragment, this.barcodeScanner, imageProxy);
    }
}
