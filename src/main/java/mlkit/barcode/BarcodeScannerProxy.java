/*
 * Binder proxy for a remote barcode scanner. start and stop send transactions without adding any
 * arguments, while detectBarcodes sends an IObjectWrapper and a zzpg and reads back the results.
 */
package mlkit.barcode;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzon;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpg;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeScannerProxy extends BinderProxy {
    BarcodeScannerProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
    }

    public final List detectBarcodes(IObjectWrapper iObjectWrapper, zzpg zzpg) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, iObjectWrapper);
        ParcelUtils.writeParcelable(data, zzpg);
        Parcel reply = transactForReply(3, data);
        // zzon.CREATOR unpacks the reply into a new list before the parcel is recycled, so the
        // returned list stays usable afterwards.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzon.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    public final void start() throws RemoteException {
        // Nothing is written into the parcel here; the call only signals the remote side.
        transactVoid(1, obtainParcel());
    }

    public final void stop() throws RemoteException {
        transactVoid(2, obtainParcel());
    }
}
