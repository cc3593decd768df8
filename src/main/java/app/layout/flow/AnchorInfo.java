/*
 * Pairs an AnchorSpec with an item position; copy duplicates the spec too, while of shares the
 * given spec and leaves position at 0.
 */
package app.layout.flow;

public class AnchorInfo {
    public int position;
    public AnchorSpec spec;

    public static AnchorInfo copy(AnchorInfo old) {
        AnchorInfo info = new AnchorInfo();
        info.position = old.position;
        info.spec = AnchorSpec.copy(old.spec);
        return info;
    }

    public static AnchorInfo of(AnchorSpec spec) {
        AnchorInfo info = new AnchorInfo();
        info.spec = spec;
        return info;
    }
}
