/*
 * Holds one immutable set of logging settings behind the LoggingOptions getters, fixed by the
 * package-private constructor. equals, hashCode and toString use the same three fields. equals
 * compares against any LoggingOptions through its getters, not only against this class.
 */
package mlkit.barcode;

final class LoggingOptionsValue extends LoggingOptions {
    private final String libraryName;
    private final boolean enableFirelog;
    private final int firelogEventType;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof LoggingOptions) {
            LoggingOptions other = (LoggingOptions) obj;
            // libraryName must be non-null, here and in hashCode and toString, which call methods
            // on it.
            return this.libraryName.equals(other.getLibraryName()) && this.enableFirelog == other.isEnableFirelog() && this.firelogEventType == other.getFirelogEventType();
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // By precedence this is ((h ^ 1000003) * 1000003 ^ 1231) * 1000003 ^ t, where h is the
        // name's hash, firelog is true and t is the type, with int overflow wrapping. A false
        // firelog uses 1237 instead, as in Boolean.hashCode.
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003 ^ (this.enableFirelog ? 1231 : 1237)) * 1000003) ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        String name = this.libraryName;
        boolean firelog = this.enableFirelog;
        int eventType = this.firelogEventType;
        // 84 is only an initial capacity; the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(name.length() + 84);
        sb.append("MLKitLoggingOptions{libraryName=");
        sb.append(name);
        sb.append(", enableFirelog=");
        sb.append(firelog);
        sb.append(", firelogEventType=");
        sb.append(eventType);
        sb.append("}");
        return sb.toString();
    }

    // The last parameter is only a marker and is not used.
    LoggingOptionsValue(String libraryName, boolean enableFirelog, int firelogEventType, LoggingOptionsFactoryArg marker) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final int getFirelogEventType() {
        return this.firelogEventType;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final boolean isEnableFirelog() {
        return this.enableFirelog;
    }
}
