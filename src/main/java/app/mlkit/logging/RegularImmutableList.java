/*
 * Read-only list over a window of a shared array, whose size is fixed at construction.
 */
package app.mlkit.logging;

final class RegularImmutableList extends ImmutableList {
    private final transient Object[] elements;
    private final transient int length;
    private final transient int offset;

    RegularImmutableList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length, "index");
        // Elements occupy every second slot after the offset
        Object obj = this.elements[(i + i) + this.offset];
        // A null slot throws NullPointerException here, so get never returns null.
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
