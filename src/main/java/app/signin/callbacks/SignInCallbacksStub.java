/*
 * Decodes incoming sign-in callback transactions on a Binder registered under the ISignInCallbacks
 * interface name given to BinderStub. dispatchTransaction switches on the transaction code and
 * reads each parcelable that code carries, using the matching CREATOR. Codes 3, 4, 6, 7 and 9 read
 * their values and drop them, while code 8 passes its value to h0. Handled codes write a
 * no-exception reply and return true; unknown codes return false.
 */
package app.signin.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zae;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import app.binder.BinderStub;
import app.binder.ParcelUtils;

public abstract class SignInCallbacksStub extends BinderStub implements zae {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Reads must follow the order in which the sender wrote the fields; for example, code 7
        // reads a Status and then a GoogleSignInAccount.
        switch (code) {
            case 3:
                ParcelUtils.readParcelable(in, ConnectionResult.CREATOR);
                ParcelUtils.readParcelable(in, zaa.CREATOR);
                break;
            case 4:
                ParcelUtils.readParcelable(in, Status.CREATOR);
                break;
            case 6:
                ParcelUtils.readParcelable(in, Status.CREATOR);
                break;
            case 7:
                ParcelUtils.readParcelable(in, Status.CREATOR);
                ParcelUtils.readParcelable(in, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                h0(ParcelUtils.readParcelable(in, zak.CREATOR));
                break;
            case 9:
                ParcelUtils.readParcelable(in, zag.CREATOR);
                break;
            default:
                return false;
        }
        out.writeNoException();
        return true;
    }
}
