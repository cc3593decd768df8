/*
 * Base iterator for subclasses that supply hasNext and next; its remove always throws
 * UnsupportedOperationException.
 */
package app.mlkit.logging;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    protected UnmodifiableIterator() {
    }
}
