/*
 * Holds an anchor side, LEFT by default, and an offset of 0; copy makes a field-by-field
 * duplicate.
 */
package app.layout.flow;

public class AnchorSpec {
    public Anchor anchor = Anchor.LEFT;
    public int offset = 0;

    public static AnchorSpec copy(AnchorSpec old) {
        AnchorSpec spec = new AnchorSpec();
        spec.anchor = old.anchor;
        spec.offset = old.offset;
        return spec;
    }
}
