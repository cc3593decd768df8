package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service-side base class. The constructor registers this object as the local implementation for
 * the descriptor, so a same-process queryLocalInterface returns it directly.
 */
public class RemoteStub extends Binder implements IInterface {
    protected RemoteStub(String str) {
        attachInterface(this, str);
    }

    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Not supported by the base class.
        throw null;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean onTransact;
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder.
        if (i > 16777215) {
            onTransact = super.onTransact(i, parcel, parcel2, i2);
        } else {
            // Throws SecurityException if the caller's interface token does not match this stub's
            // descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
            onTransact = false;
        }
        // dispatchTransaction runs only when system handling returned false; subclasses override
        // it to handle their codes.
        return onTransact || dispatchTransaction(i, parcel, parcel2, i2);
    }
}
