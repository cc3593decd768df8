/*
 * Abstract read view of logging settings. forLibrary starts a builder with the given library name,
 * firelog enabled and event type 1, which callers may override before build().
 */
package mlkit.barcode;

public abstract class LoggingOptions {
    public static LoggingOptionsBuilder forLibrary(String libraryName) {
        LoggingOptionsValueBuilder builder = new LoggingOptionsValueBuilder();
        builder.setLibraryName(libraryName);
        builder.setEnableFirelog(true);
        builder.setFirelogEventType(1);
        return builder;
    }
    public abstract int getFirelogEventType();

    public abstract String getLibraryName();

    public abstract boolean isEnableFirelog();
}
