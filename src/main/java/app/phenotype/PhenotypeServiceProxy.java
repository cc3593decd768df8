/*
 * Wraps a remote IBinder as a zzb, giving ServiceProxy the same interface descriptor that
 * PhenotypeClient queries.
 */
package app.phenotype;

import android.os.IBinder;

import com.google.android.gms.internal.phenotype.zzb;

public final class PhenotypeServiceProxy extends ServiceProxy implements zzb {
    PhenotypeServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
    }
}
