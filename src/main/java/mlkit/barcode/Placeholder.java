/*
 * An empty final class that declares no fields, constructors or methods.
 */
package mlkit.barcode;

public final class Placeholder {
}
