/*
 * Gathers elements through the superclass add helpers into an ImmutableList. add, addItem and
 * addAll each return this, so calls can be chained.
 */
package mlkit.barcode;

public final class ImmutableListBuilder extends ImmutableCollectionBuilder {

    @Override
    public final CollectionBuilder add(Object element) {
        super.addInternal(element);
        return this;
    }

    public ImmutableListBuilder() {
        super(4);
    }

    public final ImmutableListBuilder addItem(Object element) {
        super.addInternal(element);
        return this;
    }

    public final ImmutableListBuilder addAll(Iterable elements) {
        super.addAllInternal(elements);
        return this;
    }

    public final ImmutableList build() {
        // forceCopy is set before ImmutableList.construct receives this builder's contents array
        // and size, so the flag stays on for any later add.
        this.forceCopy = true;
        return ImmutableList.construct(this.contents, this.size);
    }
}
