/*
 * Iterates an ObservableList's backing collection and remembers which collection object was
 * current when the iterator was made. hasNext and next first call the owner's validate, then throw
 * ConcurrentModificationException if owner.collection has since been replaced by another object.
 */
package mlkit.barcode;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

class WrappedCollectionIterator implements Iterator {
    final Collection collection;
    final Iterator delegate;
    final ObservableList owner;

    WrappedCollectionIterator(ObservableList outer) {
        super();
        this.owner = outer;
        this.collection = owner.collection;
        this.delegate = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    final void checkForComodification() {
        ObservableList owner = this.owner;
        owner.validate();
        if (owner.collection != this.collection) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        checkForComodification();
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        checkForComodification();
        return this.delegate.next();
    }

    @Override
    public final void remove() {
        // remove does not run the replacement check. After the delegate removes,
        // owner.parent.modCount drops by one and updateAncestors runs; if delegate.remove throws,
        // neither happens.
        this.delegate.remove();
        this.owner.parent.modCount--;
        this.owner.updateAncestors();
    }


    WrappedCollectionIterator(ObservableList outer, Iterator delegate) {
        super();
        this.owner = outer;
        this.collection = this.owner.collection;
        this.delegate = delegate;
    }
}
