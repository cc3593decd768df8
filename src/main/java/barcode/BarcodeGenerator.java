/*
 * Renders a string as a CODE_128 barcode bitmap away from the main thread. generateInto creates a
 * generator and wraps the encoding in a Single subscribed on the io scheduler. It delivers the
 * bitmap or error to the BarcodeCallback on the main thread and adds the subscription to the
 * caller's DisposableBag. ZXing encodes into a BitMatrix, which is copied pixel by pixel into an
 * ARGB_4444 bitmap. Encoding failures return a null bitmap, which the Single turns into an error.
 */
package barcode;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.tt.reciproci.core.util.barcode.BarcodeCallback;

import app.util.AppUtils;

import logging.Logger2;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import observers.ObserverCallback;

import schedulers.SchedulerProvider;

import rx.android.MainThreadSchedulers;

import disposables.DisposableBag;

public class BarcodeGenerator {
    private Context context;
    private String content;
    private int barcodeWidth;


    public BarcodeGenerator(Context context, String tag) {
        this.context = context;

        this.content = tag;
        // The same value serves as both width and height, so the request is square; for example a
        // screen width of 1080 gives 780 by 780.
        barcodeWidth = AppUtils.getSystemScreenWidth() - 300;
    }

    /**
     * A WriterException does not propagate. Its message is logged and sent to Crashlytics when
     * present, the exception is recorded, and null is returned.
     */
    private Bitmap createBitmap() {
        Bitmap bitmap = null;
        try {
            bitmap = encode(content);


        } catch (WriterException e) {
            if (e.getMessage() != null) {
                Logger2.error(BarcodeGenerator.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());

            }
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return bitmap;
    }

    /**
     * A null bitmap takes the error branch, since a Single cannot succeed with null; unchecked
     * exceptions thrown while encoding are caught and passed to onError as well.
     */
    private Single<Bitmap> createSingle() {
        return Single.create(new SingleOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(SingleEmitter<Bitmap> singleEmitter) {
                try {
                    Bitmap bitmap = createBitmap();
                    if (bitmap != null)
                        singleEmitter.onSuccess(bitmap);
                    else
                        singleEmitter.onError(null);
                } catch (Exception throwable) {
                    singleEmitter.onError(throwable);

                }
            }
        });
    }

    /**
     * Entry point: each call builds a new generator for the given content, so no state is shared
     * between barcodes.
     */
    public static void generateInto(Context context, String content, DisposableBag disposables, BarcodeCallback callback) {
        BarcodeGenerator generator = new BarcodeGenerator(context, content);
        disposables.add(generator.createSingle().subscribeOn(SchedulerProvider.io()).observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                callback.onBarcodeReady(bitmap);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);

            }
        }));

    }

    private Bitmap encode(String content) throws WriterException {
        BitMatrix result;
        try {
            // Content CODE_128 cannot represent raises IllegalArgumentException, which becomes a
            // null bitmap rather than an exception.
            result = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, barcodeWidth, barcodeWidth, null);

        } catch (IllegalArgumentException iae) {
            return null;
        }
        // Size is read back from the matrix instead of reusing barcodeWidth, because ZXing can
        // return a matrix larger than requested.
        int width = result.getWidth();
        int height = result.getHeight();
        // Row-major buffer: cell (x, y) lands at y*width + x. Set cells become opaque black and
        // unset cells opaque white, so a 780 by 780 matrix needs 608,400 ints.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }

        // ARGB_4444 uses two bytes per pixel and still stores pure black and pure white exactly.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }


}
