/*
 * Creates the connection client for the telemetry Api descriptor. It casts the untyped options to
 * TelemetryOptions and passes them, with the looper, settings and callbacks, to a new
 * TelemetryServiceClient.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import settings.ClientSettings;
import settings.TelemetryOptions;

final class TelemetryClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Throws ClassCastException if the options are not TelemetryOptions; the Api in
        // TelemetryClient is typed to them.
        TelemetryOptions telemetryOptions = (TelemetryOptions) options;
        return new TelemetryServiceClient(context, looper, clientSettings, telemetryOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
