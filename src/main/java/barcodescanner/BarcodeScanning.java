package barcodescanner;

import androidx.annotation.NonNull;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.internal.e_2;

import app.mlkit.tasks.ComponentHolder;

/** Utility class to obtain barcode scanning clients. */
public class BarcodeScanning {

  /** Gets a default barcode scanning client. */
  @NonNull
  public static BarcodeScanner getClient() {
    // Each call asks the shared ComponentHolder for the e_2 component and returns what its a()
    // yields.
    return ComponentHolder.getInstance().get(e_2.class).a();
  }

}
