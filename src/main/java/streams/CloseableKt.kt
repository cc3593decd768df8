package streams

import java.io.Closeable

/**
 * Closes this [Closeable] if it is not null. When [cause] is given, an exception thrown while
 * closing is added to it as suppressed instead of being thrown.
 */
@PublishedApi
internal fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The original exception stays primary; a close failure is only recorded on it.
            cause.addSuppressed(closeException)
        }
}
