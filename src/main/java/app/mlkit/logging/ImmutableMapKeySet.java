/*
 * Provides the key view of an ImmutableMap. Membership and size come from the map, while iteration
 * and array copying walk keyList, so both must hold the same keys.
 */
package app.mlkit.logging;

import java.util.Iterator;

import javax.annotation.CheckForNull;

final class ImmutableMapKeySet extends ImmutableCollection {
    private final transient ImmutableMap map;
    private final transient ImmutableList keyList;

    ImmutableMapKeySet(ImmutableMap map, ImmutableList keyList) {
        this.map = map;
        this.keyList = keyList;
    }

    @Override
    final int copyIntoArray(Object[] dst, int offset) {
        return keyList.copyIntoArray(dst, offset);
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        // A key counts as present only when map.get returns a non-null value.
        return map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return keyList.listIterator(0);
    }

    @Override
    public final int size() {
        return map.size();
    }
}
