/*
 * A ListIterator base whose add and set always throw UnsupportedOperationException; both are
 * deprecated and final, so subclasses cannot enable them.
 */
package mlkit.barcode;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator extends ReadOnlyIteratorBase implements ListIterator {

    protected ReadOnlyListIterator() {
    }

    @Override
    @Deprecated
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
