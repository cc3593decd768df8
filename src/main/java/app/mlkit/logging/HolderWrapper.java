package app.mlkit.logging;

/**
 * Its constructor takes an EmptyHolder and keeps no reference to it.
 */
final class HolderWrapper {
    HolderWrapper(EmptyHolder holder) {

    }
}
