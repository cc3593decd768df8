/*
 * List view over the values held for one MapBasedMultimap key. Index operations call
 * refreshIfEmpty and then go to the delegate list. Mutations keep owner.totalSize equal to the
 * value count, call addToMap when the list gains its first element and call removeIfEmpty after a
 * removal. Sublists are wrapped again through the owner.
 */
package mlkit.barcode;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import javax.annotation.CheckForNull;

class WrappedList extends ObservableList implements List {
    final MapBasedMultimap owner;

    WrappedList(MapBasedMultimap map, Object key, List delegate,
                ObservableList ancestor) {
        super(map, key, delegate, ancestor);
        owner = map;
    }


    @Override
    public final void add(int index, Object element) {
        refreshIfEmpty();
        // Emptiness is read before the insert, so addToMap runs only when this add brings in the
        // first element.
        boolean isEmpty = delegate.isEmpty();
        ((List) delegate).add(index, element);
        owner.totalSize++;
        if (isEmpty) {
            addToMap();
        }
    }

    @Override
    public final boolean addAll(int index,  Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = ((List) delegate).addAll(index, c);
        if (changed) {
            int newSize = delegate.size();
            // The size difference counts what was actually added: 2 values plus 3 more gives 5, so
            // totalSize rises by 3.
            owner.totalSize += (newSize - oldSize);
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public final Object get(int index) {
        refreshIfEmpty();
        return ((List) delegate).get(index);
    }

    @Override
    public final int indexOf(@CheckForNull Object o) {
        refreshIfEmpty();
        return ((List) delegate).indexOf(o);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object o) {
        refreshIfEmpty();
        return ((List) delegate).lastIndexOf(o);
    }

    @Override
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new WrappedListIterator(this);
    }

    @Override
    public final Object remove(int index) {
        refreshIfEmpty();
        // One value leaves, so totalSize drops by one before removeIfEmpty handles a list that may
        // now be empty.
        Object value = ((List) delegate).remove(index);
        owner.totalSize--;
        removeIfEmpty();
        return value;
    }

    @Override
    public final Object set(int index, Object element) {
        refreshIfEmpty();
        // Replaces in place, so neither the size nor totalSize changes.
        return ((List) delegate).set(index, element);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        // Nested sublists pass along the outermost list as their ancestor, so a sublist of a
        // sublist still points at the same top-level list.
        return owner.wrapList(key, ((List) delegate).subList(fromIndex, toIndex),
                ancestor == null ? this : ancestor);
    }

    @Override
    public final ListIterator listIterator(int index) {
        refreshIfEmpty();
        return new WrappedListIterator(this, index);
    }
}
