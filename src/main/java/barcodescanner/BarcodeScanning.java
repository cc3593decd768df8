package barcodescanner;

import androidx.annotation.NonNull;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.internal.zzg;

import com.google.mlkit.common.sdkinternal.MlKitContext;

/** Utility class to obtain barcode scanning clients. */
public class BarcodeScanning {

  /** Gets a default barcode scanning client. */
  @NonNull
  public static BarcodeScanner getClient() {
    // Each call asks the shared MlKitContext for the zzg component and returns what its zza()
    // yields.
    return MlKitContext.getInstance().get(zzg.class).zza();
  }

}
