/*
 * Client-side binder proxy that asks a remote scanner-creator service for a scanner. G0 packs an
 * IObjectWrapper and a zzop into a parcel, sends one transaction and turns the binder in the reply
 * into a BarcodeScannerProxy.
 */
package mlkit.barcode;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzop;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpa;

public final class BarcodeScannerCreatorProxy extends BinderProxy implements zzpa {
    BarcodeScannerCreatorProxy(IBinder iBinder) {
        // The descriptor string is handed to BinderProxy together with the binder this proxy
        // wraps.
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }

    @Override
    public final BarcodeScannerProxy G0(IObjectWrapper iObjectWrapper, zzop zzop) throws RemoteException {
        BarcodeScannerProxy barcodeScannerProxy;
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, iObjectWrapper);
        ParcelUtils.writeParcelable(data, zzop);
        Parcel reply = transactForReply(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply gives a null scanner instead of a wrapper around nothing.
        if (readStrongBinder == null) {
            barcodeScannerProxy = null;
        } else {
            // When the binder lives in this process, queryLocalInterface may already return a
            // BarcodeScannerProxy, which is reused. Any other binder is wrapped in a new proxy.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
            barcodeScannerProxy = queryLocalInterface instanceof BarcodeScannerProxy ? (BarcodeScannerProxy) queryLocalInterface : new BarcodeScannerProxy(readStrongBinder);
        }
        // The binder is read out before the reply is recycled, because a recycled parcel must not
        // be read again.
        reply.recycle();
        return barcodeScannerProxy;
    }
}
