/*
 * Declares a class with no members, which HolderWrapper's constructor accepts.
 */
package app.mlkit.logging;

final class EmptyHolder {

}
