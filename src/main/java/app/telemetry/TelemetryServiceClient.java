/*
 * Connection-level client for the client telemetry service, built by TelemetryClientFactory. It
 * supplies the start action string and the interface descriptor string, and it turns the returned
 * binder into a TelemetryServiceProxy. It also converts the options given at construction into a
 * Bundle. TelemetryRemoteCall later casts this client and logs its data through that proxy.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.GmsClient;

import features.TelemetryFeatures;
import settings.ClientSettings;
import settings.TelemetryOptions;

public final class TelemetryServiceClient extends GmsClient {
    private final TelemetryOptions clientOptions;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions telemetryOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.clientOptions = telemetryOptions;
    }

    @Override
    public final int o() {
        return 203400000;
    }

    @Override
    public final Feature[] A() {
        return TelemetryFeatures.FEATURES;
    }

    @Override
    protected final boolean N() {
        return true;
    }

    // Uses the local implementation when the binder lives in this process, otherwise wraps it in a proxy.
    @Override
    @Nullable
    protected final IInterface createServiceInterface(IBinder iBinder) {
        TelemetryServiceProxy telemetryService;
        // A null binder yields a null interface, so no proxy is built.
        if (iBinder == null) {
            telemetryService = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                telemetryService = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                telemetryService = new TelemetryServiceProxy(iBinder);
            }
        }
        return telemetryService;
    }

    @Override
    @NonNull
    protected final String K() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    @NonNull
    protected final String J() {
        // The same descriptor string is passed to queryLocalInterface in createServiceInterface;
        // both must match.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected final Bundle F() {
        // Turns the options passed at construction into the Bundle returned here.
        return this.clientOptions.toBundle();
    }
}
