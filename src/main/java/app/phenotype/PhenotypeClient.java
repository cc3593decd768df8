/*
 * Subclasses b_2 with fixed values: J and K return fixed service strings, o returns a fixed
 * number, and x turns a binder into the zzb interface.
 */
package app.phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.b_2;
import com.google.android.gms.internal.phenotype.zzb;

import client.ClientSettings;

public final class PhenotypeClient extends b_2 {
    @Override
    protected final String J() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    protected final String K() {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    public final int o() {
        return 11925000;
    }

    @Override
    protected final IInterface x(IBinder iBinder) {
        // A null binder gives null. A binder in the same process returns its local object when
        // that object is a zzb, and any other binder is wrapped in PhenotypeServiceProxy under the
        // same descriptor.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        return queryLocalInterface instanceof zzb ? (zzb) queryLocalInterface : new PhenotypeServiceProxy(iBinder);
    }

    public PhenotypeClient(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 51, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
