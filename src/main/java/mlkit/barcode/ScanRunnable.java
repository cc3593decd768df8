/*
 * Captures a scan request with its token, timestamp and listener. Whenever an executor runs it,
 * ScanDispatcher.processScan receives those four values unchanged.
 */
package mlkit.barcode;

public final class ScanRunnable implements Runnable {
    public final com.google.mlkit.vision.barcode.internal.g_2 listener;
    public final ScanDispatcher dispatcher;
    public final ScanRequest request;
    /**
     * Passed through as a plain Object and never inspected here.
     */
    public final Object token;
    public final long timestamp;

    public ScanRunnable(ScanDispatcher scanDispatcher, ScanRequest scanRequest, Object obj, long j, com.google.mlkit.vision.barcode.internal.g_2 listener, byte[] bs) {
        this.dispatcher = scanDispatcher;
        this.request = scanRequest;
        this.token = obj;
        this.timestamp = j;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.dispatcher.processScan(this.request, this.token, this.timestamp, this.listener);
    }
}
