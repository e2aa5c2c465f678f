/*
 * Turns matched diagonal segments between an old and a new list into per-item status maps, then
 * into ListUpdateCallback events. The constructor adds boundary segments and records each paired
 * position with its partner and a change flag. It then pairs leftover positions that
 * callback.isInRange accepts as moves. dispatchUpdates walks the segments from last to first,
 * issuing removals, insertions, moves and changes through an UpdateBatcher, and parks unmatched
 * move halves in a deque.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class DiffCalculator {
    public final AppUtils callback;
    public final boolean detectMoves;
    public final int[] newItemMap;
    public final int newSize;
    public final int[] oldItemMap;
    public final int oldSize;
    public final ArrayList snakes;

    public DiffCalculator(AppUtils callback, ArrayList snakes, int[] oldItemMap, int[] newItemMap) {
        this.snakes = snakes;
        this.oldItemMap = oldItemMap;
        this.newItemMap = newItemMap;
        // Zero marks an unpaired position for both move detection and dispatch, so reused arrays
        // are cleared; they must cover oldSize and newSize positions.
        Arrays.fill(oldItemMap, 0);
        Arrays.fill(newItemMap, 0);
        this.callback = callback;
        int oldSize = callback.capacity();
        this.oldSize = oldSize;
        int newSize = callback.size();
        this.newSize = newSize;
        this.detectMoves = true;
        // A zero-length segment is inserted at (0,0) when none starts there, and one is always
        // appended at (oldSize,newSize), so the leading and trailing gaps sit between segments.
        DiffSegment first = snakes.isEmpty() ? null : (DiffSegment) snakes.get(0);
        if (first == null || first.oldStart != 0 || first.newStart != 0) {
            snakes.add(0, new DiffSegment(0, 0, 0));
        }
        snakes.add(new DiffSegment(oldSize, newSize, 0));
        // Each map entry packs the matching position in the upper bits and a status flag in the low 4 bits
        Iterator it = snakes.iterator();
        while (it.hasNext()) {
            DiffSegment segment = (DiffSegment) it.next();
            for (int offset = 0; offset < segment.length; offset++) {
                int oldPos = segment.oldStart + offset;
                int newPos = segment.newStart + offset;
                // Flag 1 when isSameRange holds, 2 otherwise. Example: old 3 paired with new 5 and
                // unchanged stores 5<<4|1 = 81 in oldItemMap[3] and 3<<4|1 = 49 in newItemMap[5].
                int flag = ((AppUtils) this.callback).isSameRange(oldPos, newPos) ? 1 : 2;
                this.oldItemMap[oldPos] = (newPos << 4) | flag;
                this.newItemMap[newPos] = flag | (oldPos << 4);
            }
        }
        // Each still-zero old gap position is paired with the first still-zero new gap position,
        // in segment order, that isInRange accepts; the flag is 8 if isSameRange also holds, else
        // 4.
        if (this.detectMoves) {
            int oldPos = 0;
            Iterator segments = snakes.iterator();
            while (segments.hasNext()) {
                DiffSegment segment = (DiffSegment) segments.next();
                while (oldPos < segment.oldStart) {
                    if (this.oldItemMap[oldPos] == 0) {
                        int size = snakes.size();
                        int newPos = 0;
                        search:
                        for (int index = 0; index < size; index++) {
                            DiffSegment candidate = (DiffSegment) snakes.get(index);
                            while (newPos < candidate.newStart) {
                                if (this.newItemMap[newPos] == 0 && ((AppUtils) this.callback).isInRange(oldPos, newPos)) {
                                    int flag = ((AppUtils) this.callback).isSameRange(oldPos, newPos) ? 8 : 4;
                                    this.oldItemMap[oldPos] = (newPos << 4) | flag;
                                    this.newItemMap[newPos] = (oldPos << 4) | flag;
                                    break search;
                                }
                                newPos++;
                            }
                            // Skip the candidate's paired new positions so only gap positions are
                            // tried.
                            newPos = candidate.length + candidate.newStart;
                        }
                    }
                    oldPos++;
                }
                oldPos = segment.length + segment.oldStart;
            }
        }
    }

    /**
     * Removes and returns the first entry with this position and removal flag; with no match the
     * deque is unchanged and null is returned.
     */
    public static DeferredUpdate takeMatchingEntry(ArrayDeque deque, int position, boolean removal) {
        DeferredUpdate match;
        Iterator iterator = deque.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = (DeferredUpdate) iterator.next();
            if (match.position == position && match.removal == removal) {
                iterator.remove();
                break;
            }
        }
        // Entries after the match shift by one
        while (iterator.hasNext()) {
            DeferredUpdate update = (DeferredUpdate) iterator.next();
            if (removal) {
                update.currentPosition--;
            } else {
                update.currentPosition++;
            }
        }
        return match;
    }

    /**
     * oldPos and newPos start at the list ends and move down; currentSize tracks the list size
     * after the events issued so far, starting at oldSize.
     */
    public final void dispatchUpdates(androidx.recyclerview.widget.ListUpdateCallback updateCallback) {
        UpdateBatcher batcher = new UpdateBatcher(updateCallback);
        ArrayDeque postponed = new ArrayDeque();
        ArrayList snakes = this.snakes;
        int snakeIndex = snakes.size() - 1;
        int currentSize = this.oldSize;
        int newPos = this.newSize;
        int oldPos = currentSize;
        while (snakeIndex >= 0) {
            DiffSegment segment = (DiffSegment) snakes.get(snakeIndex);
            int oldStart = segment.oldStart;
            int length = segment.length;
            int oldEnd = oldStart + length;
            int newStart = segment.newStart;
            int newEnd = newStart + length;
            while (oldPos > oldEnd) {
                oldPos--;
                int status = this.oldItemMap[oldPos];
                // Flag 4 or 8 marks a moved item, with its partner index in the upper bits. The
                // move is issued once the other half has been postponed; otherwise this half is
                // postponed.
                if ((status & 12) != 0) {
                    int target = status >> 4;
                    DeferredUpdate update = takeMatchingEntry(postponed, target, false);
                    if (update != null) {
                        // Entries hold a distance from the end, so currentSize 10 and
                        // currentPosition 3 give index 6.
                        int movedTo = currentSize - update.currentPosition - 1;
                        batcher.onMoved(oldPos, movedTo);
                        // Flag 4 means the item also changed, so a change follows at its new
                        // index.
                        if ((status & 4) != 0) {
                            this.callback.onRangeChanged(oldPos, target);
                            batcher.onChanged(movedTo, 1, null);
                        }
                    } else {
                        postponed.add(new DeferredUpdate(oldPos, currentSize - oldPos - 1, true));
                    }
                } else {
                    // Single removal, merged into the pending batch when adjacent
                    int lastPosition;
                    // Type 2 is a pending removal; a pending removal at 5 absorbs oldPos 4, moving
                    // its start to 4 and adding one to its count.
                    if (batcher.lastEventType == 2 && (lastPosition = batcher.lastEventPosition) >= oldPos && lastPosition <= oldPos + 1) {
                        batcher.lastEventCount++;
                        batcher.lastEventPosition = oldPos;
                    } else {
                        batcher.flush();
                        batcher.lastEventPosition = oldPos;
                        batcher.lastEventCount = 1;
                        batcher.lastEventType = 2;
                    }
                    currentSize--;
                }
            }
            while (newPos > newEnd) {
                newPos--;
                int status = this.newItemMap[newPos];
                if ((status & 12) != 0) {
                    int source = status >> 4;
                    DeferredUpdate update = takeMatchingEntry(postponed, source, true);
                    if (update == null) {
                        postponed.add(new DeferredUpdate(newPos, currentSize - oldPos, false));
                    } else {
                        batcher.onMoved(currentSize - update.currentPosition - 1, oldPos);
                        if ((status & 4) != 0) {
                            this.callback.onRangeChanged(source, newPos);
                            batcher.onChanged(oldPos, 1, null);
                        }
                    }
                } else {
                    // Single insertion, merged into the pending batch when adjacent
                    int lastPosition = batcher.lastEventPosition;
                    // Type 1 is a pending insertion, placed at the oldPos cursor; a pending insert
                    // at 4 with count 2 absorbs oldPos 4 to 6 and keeps start 4.
                    if (batcher.lastEventType == 1 && oldPos >= lastPosition && oldPos <= lastPosition + batcher.lastEventCount) {
                        batcher.lastEventCount++;
                        batcher.lastEventPosition = Math.min(oldPos, lastPosition);
                    } else {
                        batcher.flush();
                        batcher.lastEventPosition = oldPos;
                        batcher.lastEventCount = 1;
                        batcher.lastEventType = 1;
                    }
                    currentSize++;
                }
            }
            int newIndex = newStart;
            int oldIndex = oldStart;
            for (int offset = 0; offset < length; offset++) {
                // Within a segment, only flag 2 (paired but not the same) yields a change event.
                if ((this.oldItemMap[oldIndex] & 15) == 2) {
                    this.callback.onRangeChanged(oldIndex, newIndex);
                    batcher.onChanged(oldIndex, 1, null);
                }
                oldIndex++;
                newIndex++;
            }
            // Continue with the gap below this segment.
            snakeIndex--;
            newPos = newStart;
            oldPos = oldStart;
        }
        batcher.flush();
    }
}
