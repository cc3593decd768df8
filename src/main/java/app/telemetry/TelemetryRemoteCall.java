/*
 * Holds one TelemetryData record. When accept() receives the connected service client and a task
 * completion source, it sends the record through the service proxy and then completes the task.
 * TelemetryClient.log creates one of these for each record.
 */
package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryRemoteCall implements RemoteCall {
    public final TelemetryData data;

    @Override
    public final void accept(Object obj, Object result) throws RemoteException {
        TelemetryData data = this.data;
        // The casts assume the call runs against a TelemetryServiceClient and receives a
        // TaskCompletionSource, as TelemetryClient.log arranges.
        BaseGmsClient client = (TelemetryServiceClient) obj;
        TaskCompletionSource completionSource = (TaskCompletionSource) result;
        // reads a TelemetryClient static so that class is initialised
        int version = TelemetryClient.VERSION;
        ((TelemetryServiceProxy) client.I()).logTelemetryData(data);
        completionSource.c(null);
    }

    public TelemetryRemoteCall(TelemetryData data) {
        this.data = data;
    }
}
