/*
 * Holds the packing result for one flow line: its item count, summed width, tallest height and the
 * position of the item giving that height, with value equality over all four fields.
 */
package app.layout.flow;

public class LineInfo {
    /**
     * One shared instance with public mutable fields, so any write to it is seen by every user.
     */
    public static final LineInfo EMPTY = new LineInfo();
    public int itemCount = 0;
    public int totalWidth = 0;
    public int maxHeight = 0;
    /**
     * Stays -1 until an item is added.
     */
    public int maxHeightIndex = -1;

    @Override
    public LineInfo clone() {
        final LineInfo copy = new LineInfo();
        copy.itemCount = itemCount;
        copy.totalWidth = totalWidth;
        copy.maxHeight = maxHeight;
        copy.maxHeightIndex = maxHeightIndex;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        LineInfo line = (LineInfo) o;

        if (itemCount != line.itemCount) {
            return false;
        }
        if (totalWidth != line.totalWidth) {
            return false;
        }
        if (maxHeight != line.maxHeight) {
            return false;
        }
        return maxHeightIndex == line.maxHeightIndex;
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields as equals, so equal lines hash alike.
        int result = itemCount;
        result = 31 * result + totalWidth;
        result = 31 * result + maxHeight;
        result = 31 * result + maxHeightIndex;
        return result;
    }

    @Override
    public String toString() {
        return "Line{" +
                "itemCount=" + itemCount +
                ", totalWidth=" + totalWidth +
                ", maxHeight=" + maxHeight +
                ", maxHeightIndex=" + maxHeightIndex +
                '}';
    }

}
