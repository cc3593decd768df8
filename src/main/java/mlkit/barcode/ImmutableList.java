/*
 * Read-only, random-access List base whose lookups, equality, hashing and copyInto are all
 * computed from get and size, which this class does not define. Factories go through construct,
 * and construct, subList and listIterator hand back shared empty instances instead of allocating
 * new ones. The index-based mutators throw UnsupportedOperationException.
 */
package mlkit.barcode;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared iterator over RegularImmutableList.EMPTY. listIterator returns it for every empty
     * list.
     */
    private static final ReadOnlyListIterator EMPTY =
            new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    ImmutableList() {}

    static ImmutableList asImmutableList(Object[] elements) {
        return construct(elements, elements.length);
    }

    /**
     * Size 0 gives the shared EMPTY list whatever contents holds. Otherwise contents and size go
     * to a new RegularImmutableList.
     */
    static ImmutableList construct(Object[] contents, int size) {
        if (size == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(contents, size);
    }

    /**
     * Both slots are filled before the null check, and the message names the first null slot. So
     * of("a", null) throws a NullPointerException with "at index 1".
     */
    public static ImmutableList of(Object e1, Object e2) {
        Object[] contents = new Object[2];
        int size = 0;
        contents[size++] = e1;
        contents[size++] = e2;

        for (int i = 0; i < 2; i++) {
            if (contents[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return construct(contents, 2);
    }

    /**
     * indexOf answers -1 for null without scanning, so contains(null) is false.
     */
    @Override
    public final boolean contains(@CheckForNull Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public final ReadOnlyIteratorBase unmodifiableIterator() {
        return listIterator(0);
    }

    /**
     * Equal to any List, not only an ImmutableList, that holds equal elements in the same order. A
     * RandomAccess list is compared by index and any other by walking both iterators in step. The
     * last check requires the other iterator to be used up as well.
     */
    @Override
    public final boolean equals(@CheckForNull Object object) {

        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }

        List<?> that = (List<?>) object;
        int size = size();
        if (size != that.size()) {
            return false;
        }

        if (that instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!ObjectEquality.equal(get(i), that.get(i))) {
                    return false;
                }
            }
            return  true;
        }
        Iterator<?> it1 = iterator();
        Iterator<?> it2 = that.iterator();
        while (it1.hasNext()) {
            if (!it2.hasNext()) {
                return false;
            }
            Object elem1 = it1.next();
            Object elem2 = it2.next();
            if (!ObjectEquality.equal(elem1, elem2)) {
                return false;
            }
        }
        return  !it2.hasNext();
    }

    @Override
    public  ImmutableList subList(int fromIndex, int toIndex) {
        // Example on a list of size 5: subList(0, 5) returns this, subList(2, 2) returns the
        // shared EMPTY, and subList(1, 3) returns an ImmutableSubList of length 2 that starts at
        // index 1.
        Checks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0){
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    /**
     * Uses the List.hashCode formula, so for [a, b] the result is 31 * (31 * 1 + a.hashCode()) +
     * b.hashCode().
     */
    @Override
    public final int hashCode() {
        int hashCode = 1;
        int n = size();
        for (int i = 0; i < n; ++i) {
            hashCode = 31 * hashCode + get(i).hashCode();
        }
        return hashCode;
    }

    /**
     * Matches are decided by object.equals(element), so the argument's equals is the one used. The
     * first match from index 0 wins.
     */
    @Override
    public final int indexOf(@CheckForNull Object object) {
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final java.util.ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ReadOnlyListIterator listIterator(int index) {
        // Checks.checkPositionIndex validates the index against size() first. An empty list then
        // gets the shared EMPTY iterator instead of a new ImmutableListIterator.
        Checks.checkPositionIndex(index, size(), "index");
        if (isEmpty()) {
            return EMPTY;
        }
        return new ImmutableListIterator(this, index);
    }

    /**
     * Guaranteed to throw an exception and leave the list unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the list unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the list unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the list unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final boolean addAll(int index,  Collection newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Copies the elements into dst starting at dstOffset and returns the index just after the last
     * element written. Size 3 at offset 2 fills dst[2] through dst[4] and returns 5.
     */
    @Override
    int copyInto(Object[] dst, int dstOffset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[dstOffset + i] = get(i);
        }
        return dstOffset + size;
    }

}
