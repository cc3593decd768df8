/*
 * Abstract builder for LoggingOptions; each setter returns a builder so calls chain before
 * build().
 */
package mlkit.barcode;

public abstract class LoggingOptionsBuilder {

    public abstract LoggingOptions build();

    public abstract LoggingOptionsBuilder setEnableFirelog(boolean enableFirelog);

    public abstract LoggingOptionsBuilder setFirelogEventType(int firelogEventType);

}
