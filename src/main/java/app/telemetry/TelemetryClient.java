/*
 * A GoogleApi client that sends TelemetryData records to the Play services client telemetry
 * service. The static block builds the Api descriptor from TelemetryClientFactory and a ClientKey,
 * and the constructor registers that descriptor with the base class. log() wraps each record in a
 * TelemetryRemoteCall, declares the required feature and returns a Task for the result.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.tasks.Task;

import features.TelemetryFeatures;
import settings.TelemetryOptions;

public final class TelemetryClient extends GoogleApi<TelemetryOptions> implements TelemetryLoggingClient {
    public static final int VERSION;
    private static final Api.ClientKey<TelemetryServiceClient> API_CLIENT;
    private static final Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryOptions> CLIENT_BUILDER;
    private static final Api<TelemetryOptions> API;

    public TelemetryClient(Context context, TelemetryOptions telemetryOptions) {
        super(context, API, telemetryOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> log(TelemetryData telemetryData) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(TelemetryFeatures.FEATURE);
        // Missing feature support is not resolved automatically, so the call fails instead of
        // prompting for an update.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryRemoteCall(telemetryData));
        return f(builder.build());
    }

    static {
        VERSION = 0;
        CLIENT_BUILDER = new TelemetryClientFactory();
        API_CLIENT = new Api.ClientKey<>();
        // CLIENT_BUILDER and API_CLIENT are assigned first because the Api constructor takes both.
        API = new Api<>("ClientTelemetry.API", CLIENT_BUILDER, API_CLIENT);
    }
}
