/*
 * Captures a dispatcher, a result type, a request and a session id. When an executor later runs
 * it, reportResult on that dispatcher receives those three values.
 */
package mlkit.barcode;

public final class ReportRunnable implements Runnable {
    public final ScanDispatcher dispatcher;
    public final ScanResultType resultType;
    public final ScanRequest request;
    public final String sessionId;

    public ReportRunnable(ScanDispatcher scanDispatcher, ScanResultType scanResultType, ScanRequest scanRequest, String str, byte[] bs) {
        this.dispatcher = scanDispatcher;
        this.resultType = scanResultType;
        this.request = scanRequest;
        this.sessionId = str;
    }

    @Override
    public final void run() {
        this.dispatcher.reportResult(this.resultType, this.request, this.sessionId);
    }
}
