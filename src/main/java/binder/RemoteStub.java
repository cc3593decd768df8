/*
 * Base class for the local side of a binder interface, registered under a descriptor. Incoming
 * transactions go through onTransact. System codes go to Binder's own handling, and every other
 * code must carry this descriptor. Any code left unhandled falls through to dispatchTransaction.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    protected RemoteStub(String descriptor) {
        // Registers this object under the descriptor, so a local queryLocalInterface with the same
        // descriptor returns this stub.
        attachInterface(this, descriptor);
    }

    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Not supported by the base class.
        throw null;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // Reads and checks the interface token at the head of the parcel against the
            // registered descriptor. Binder throws a SecurityException on a mismatch, before any
            // dispatch happens.
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        // A system code that Binder handled returns true without dispatching. For example, code 1
        // is checked, then passed to dispatchTransaction.
        return handled || dispatchTransaction(code, data, reply, flags);
    }
}
