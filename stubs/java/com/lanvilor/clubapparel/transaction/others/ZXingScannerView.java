// Stand-in for the camera barcode scanner view (a camera device, not runnable here): a plain view that
// decodes the frames it is handed with ZXing and passes the result to its handler.
package com.lanvilor.clubapparel.transaction.others;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private boolean cameraStarted;
    private boolean autoFocus;
    private boolean laserEnabled = true;
    private int borderColor;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera(int cameraId) {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void setLaserEnabled(boolean laserEnabled) {
        this.laserEnabled = laserEnabled;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Decodes one camera frame. A frame with a code stops the preview and hands the result to the
     * handler once (the handler is cleared, as the screen sets it again to scan anew).
     */
    public boolean decodeFrame(Bitmap frame) {
        if (!cameraStarted || frame == null) {
            return false;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            deliver(result);
            return true;
        } catch (NotFoundException e) {
            return false;
        }
    }

    private void deliver(Result result) {
        ResultHandler handler = resultHandler;
        resultHandler = null;
        stopCamera();
        if (handler != null) {
            handler.handleResult(result);
        }
    }
}
