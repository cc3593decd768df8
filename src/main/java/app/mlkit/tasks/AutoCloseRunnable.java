/*
 * Runs a body with a GiftByOtherLayoutBinding guard built from the resource, closing the guard
 * once the body ends, whether it returns or throws.
 */
package app.mlkit.tasks;

public final class AutoCloseRunnable implements Runnable {
    public final PaymentDetailsModule resource;
    public final Runnable body;

    public AutoCloseRunnable(PaymentDetailsModule resource, Runnable body) {
        this.resource = resource;
        this.body = body;
    }

    @Override
    public final void run() {
        PaymentDetailsModule resource = this.resource;
        Runnable body = this.body;
        GiftByOtherLayoutBinding guard = new GiftByOtherLayoutBinding(resource, null);
        try {
            body.run();
        } catch (Throwable error) {
            // Errors from closing after a failure are dropped, so the body's own Throwable is the
            // one rethrown.
            try {
                guard.close();
            } catch (Throwable closeError) {
                // a failure while closing must not hide the original error
            }
            throw error;
        }
        guard.close();
    }
}
