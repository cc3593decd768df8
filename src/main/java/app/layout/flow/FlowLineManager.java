/*
 * Packs items into lines for a flow layout. It caches each item's measured size by position and
 * groups consecutive sizes into LineInfo records, starting a new line when the next item would
 * pass the width or the per-line cap. Each mutating call first drops the line holding the changed
 * position and all lines after it, then edits itemSizes, then calls rebuildLines, which appends
 * lines from the first item not yet in a line. Packing stops at the first position with no size,
 * so lines only cover an unbroken run of measured items from position 0. Until the width is
 * positive, most methods return early or a sentinel.
 */
package app.layout.flow;

import android.graphics.Point;
import android.util.SparseArray;

public class FlowLineManager {
    /**
     * Zero or below means no cap on items per line.
     */
    final int maxItemsPerLine;
    /**
     * Item position to size, with x as width and y as height; several methods assume the keys run
     * densely from 0 to size() - 1.
     */
    SparseArray<Point> itemSizes;
    /**
     * Line index to LineInfo, kept dense from 0 and in item order.
     */
    SparseArray<LineInfo> lines;
    int maxLineWidth;
    /**
     * While true, lines are neither dropped nor rebuilt, so they may be stale until resume
     * rebuilds them from scratch.
     */
    boolean suspended = false;

    public FlowLineManager(int maxItemPerLine, int maxWidth) {
        maxItemsPerLine = maxItemPerLine;
        maxLineWidth = maxWidth;
        this.itemSizes = new SparseArray<>();
        this.lines = new SparseArray<>();
    }

    /**
     * Trims a range that runs past the stored sizes, for example 5 sizes, start 3, count 4 gives
     * 2.
     */
    private int clampCount(int positionStart, int itemCount) {
        if (positionStart + itemCount > itemSizes.size()) {
            itemCount = itemSizes.size() - positionStart;
        }
        return itemCount;
    }

    private void addToLine(LineInfo line, Point size, int index) {
        line.itemCount += 1;
        line.totalWidth += size.x;
        line.maxHeight = size.y > line.maxHeight ? size.y : line.maxHeight;

        // Ties on height move maxHeightIndex to the later item: heights 20, 30, 30 at positions 0,
        // 1, 2 end with index 2.
        if (size.y == line.maxHeight) {
            line.maxHeightIndex = index;
        }
    }

    /**
     * Removes the line holding index and every line after it, so the rebuild restarts from that
     * line's first item.
     */
    private void removeLinesFrom(int index) {
        if (suspended)
            return;

        int lineIndex = getLineIndex(index);
        LineInfo line = lines.get(lineIndex, null);

        // When index lies past every line, only the last stored line is dropped so it can be
        // refilled.
        if (line == null && lines.size() > 0) {
            lines.remove(lines.size() - 1);
        }

        while (line != null) {
            lines.remove(lineIndex++);

            line = lines.get(lineIndex, null);
        }
    }

    /**
     * Copies from the highest position down so no size is overwritten before it moves, then clears
     * the vacated slots so new items have no size until setItemSize fills them. Example: sizes at
     * 0 to 3, inserting 2 at 1 moves 3 to 5, 2 to 4, 1 to 3 and leaves 1 and 2 empty.
     */
    private void shiftItemSizes(int positionStart, int itemCount) {
        for (int i = itemSizes.size() - 1; i >= positionStart; i--) {
            itemSizes.put(i + itemCount, itemSizes.get(i));
        }
        for (int i = positionStart; i < positionStart + itemCount; i++) {
            itemSizes.remove(i);
        }
    }

    private void rebuildLines() {
        if (!hasValidWidth() || suspended)
            return;

        // Resumes after the items already in lines; this is -1 when all are covered, in which case
        // no size is found and no new item is packed.
        int itemIndex = getLaidOutCount();
        int lineIndex = lines.size();

        Point size = itemSizes.get(itemIndex, null);
        // Normally null, since no stored line reaches past the laid-out count, so a new line
        // starts at index lines.size().
        LineInfo line = getLine(itemIndex);

        if (line == null) {
            line = new LineInfo();
        } else {
            lineIndex = getLineIndex(itemIndex);
        }

        int itemCount = 0;
        int width = line.totalWidth;
        while (size != null) {
            width += size.x;
            itemCount += 1;

            if (width > maxLineWidth) {
                lines.put(lineIndex, line);
                line = new LineInfo();
                addToLine(line, size, itemIndex);
                lineIndex += 1;
                itemCount = 1;
                width = size.x;

            } else if (maxItemsPerLine <= 0 || itemCount <= maxItemsPerLine) {
                addToLine(line, size, itemIndex);
            } else {

                lines.put(lineIndex, line);
                line = new LineInfo();
                addToLine(line, size, itemIndex);
                lineIndex += 1;
                itemCount = 1;
                width = size.x;
            }
            itemIndex += 1;

            size = itemSizes.get(itemIndex, null);
        }

        // Stores the still-open last line unless it received no item.
        if (line.itemCount > 0) {
            lines.append(lineIndex, line);
        }
    }

    private int getLaidOutCount() {
        int count = 0;
        for (int i = 0; i < lines.size(); i++) {
            count += lines.get(i).itemCount;
        }
        if (count >= itemSizes.size()) {
            count = -1;
        }
        return count;
    }

    /**
     * Lines are dropped before the shift while positions still match them; the rebuild then stops
     * at the empty slots, so later items stay out of lines until the new sizes are set.
     */
    public void onItemsInserted(int positionStart, int itemCount) {
        if (!hasValidWidth()) {
            return;
        }
        removeLinesFrom(positionStart);
        shiftItemSizes(positionStart, itemCount);
        rebuildLines();
    }

    public void clearAll() {
        itemSizes.clear();
        lines.clear();
    }

    public LineInfo getLine(int index) {
        if (!hasValidWidth()) {
            return null;
        }
        return getLineAt(getLineIndex(index));
    }

    public int getMaxLineWidth() {
        return maxLineWidth;
    }

    /**
     * Every break depends on the width, so all lines are rebuilt while the cached sizes are kept.
     */
    public void setMaxLineWidth(int maxLineWidth) {
        this.maxLineWidth = maxLineWidth;
        lines.clear();
        rebuildLines();
    }

    public void resume() {
        suspended = false;
        lines.clear();
        rebuildLines();
    }

    public int getItemCountBefore(int lineIndex) {
        if (!hasValidWidth()) {
            return -1;
        }
        int count = 0;
        for (int i = 0; i < lineIndex; i++) {
            count += lines.get(i).itemCount;
        }
        return count;
    }

    public LineInfo getLineAt(int lineIndex) {
        if (!hasValidWidth()) {
            return null;
        }
        return lines.get(lineIndex, null);
    }

    /**
     * Positions not in any line count as not after the first line.
     */
    public boolean isAfterFirstLine(int position) {
        if (!hasValidWidth()) {
            return false;
        }
        int lineIndex = getLineIndex(position);
        if (lineIndex == -1) {
            return false;
        }
        return lineIndex > 0;
    }

    /**
     * Forgets the sizes in the range so those items stay out of lines until they are measured
     * again.
     */
    public void invalidateRange(int positionStart, int itemCount) {
        if (!hasValidWidth()) {
            return;
        }
        removeLinesFrom(positionStart);
        itemCount = clampCount(positionStart, itemCount);
        for (int i = 0; i < itemCount; i++) {
            itemSizes.remove(positionStart + i);
        }
        rebuildLines();
    }

    public int getLineIndex(int itemPosition) {
        if (!hasValidWidth()) {
            return -1;
        }
        int count = 0;
        for (int i = 0; i < lines.size(); i++) {
            count += lines.get(i).itemCount;

            if (count >= itemPosition + 1) {
                return i;
            }
        }
        return -1;
    }

    public void onItemsMoved(int fromPosition, int toPosition, int itemCount) {
        if (!hasValidWidth()) {
            return;
        }
        removeLinesFrom(Math.min(fromPosition, toPosition));
        // The block is copied out first because the shifting loop overwrites its slots.
        final Point[] temp = new Point[itemCount];
        for (int i = fromPosition; i < fromPosition + itemCount; i++) {
            temp[i - fromPosition] = itemSizes.get(i);
        }
        final boolean up = fromPosition - toPosition > 0;
        // Up from 5 to 2 with 2 items: distance 3 moves 4 to 6, 3 to 5, 2 to 4, and the block
        // lands at 2 and 3. Down from 2 to 6 with 2 items: distance 2 moves 4 to 2 and 5 to 3, and
        // the block lands at 4 and 5.
        final int distance = Math.abs(fromPosition - toPosition) + (up ? 0 : -itemCount);
        final int offset = up ? itemCount : -itemCount;
        int startIndex = up ? fromPosition - 1 : fromPosition + itemCount;
        final int incrementForward = up ? -1 : 1;

        // Shift the items between the two positions to make room for the moved block
        for (int i = 0; i < distance; i++) {
            itemSizes.put(startIndex + offset, itemSizes.get(startIndex));
            startIndex = startIndex + incrementForward;
        }

        int startPosition = up ? toPosition : fromPosition + distance;
        for (int i = 0; i < temp.length; i++) {
            final Point size = temp[i];
            itemSizes.put(startPosition, size);
            startPosition++;
        }
        rebuildLines();
    }

    public void onItemsRemoved(int positionStart, int itemCount) {
        if (!hasValidWidth()) {
            return;
        }
        removeLinesFrom(positionStart);
        itemCount = clampCount(positionStart, itemCount);
        for (int i = 0; i < itemCount; i++) {
            itemSizes.remove(positionStart + i);
        }
        // After the removal size() has dropped by itemCount, so size() + itemCount is the old end;
        // e.g. 6 sizes, removing 2 at 2 moves 4 to 2 and 5 to 3.
        for (int i = positionStart + itemCount; i < itemSizes.size() + itemCount; i++) {
            Point size = itemSizes.get(i);
            itemSizes.remove(i);
            itemSizes.put(i - itemCount, size);
        }
        rebuildLines();
    }

    public void setItemSize(int itemPosition, Point size) {
        if (!hasValidWidth()) {
            return;
        }
        boolean invalidate;

        // A size equal by Point.equals skips the drop and rebuild.
        if (itemSizes.get(itemPosition, null) != null) {
            invalidate = !itemSizes.get(itemPosition).equals(size);
        } else {
            invalidate = true;
        }

        if (invalidate) {
            removeLinesFrom(itemPosition);
            itemSizes.put(itemPosition, size);
            rebuildLines();
        }
    }

    /**
     * Lets a batch of changes update sizes without repacking lines each time; resume then rebuilds
     * every line.
     */
    public void suspend() {
        suspended = true;
    }

    public boolean hasValidWidth() {
        return maxLineWidth > 0;
    }

}
