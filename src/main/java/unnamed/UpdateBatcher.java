/*
 * Merges list update callbacks before they reach wrapped. Runs of inserts, removes, or
 * same-payload changes over touching ranges become one pending event. Any other event, any move,
 * or a flush call sends the pending event first. The last event stays pending until flush is
 * called.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * Merges consecutive list updates of one kind into one before passing them on: lastEventType is
 * 0 (none), 1 (insert), 2 (remove) or 3 (change), over lastEventCount items from
 * lastEventPosition. flush sends the pending one.
 */
public final class UpdateBatcher implements ListUpdateCallback {
    public final ListUpdateCallback wrapped;
    public int lastEventType = 0;
    public int lastEventPosition = -1;
    public int lastEventCount = -1;
    public Object lastEventPayload = null;

    public UpdateBatcher(ListUpdateCallback wrapped) {
        this.wrapped = wrapped;
    }

    public void flush() {
        switch (lastEventType) {
            case 1:
                wrapped.onInserted(lastEventPosition, lastEventCount);
                break;
            case 2:
                wrapped.onRemoved(lastEventPosition, lastEventCount);
                break;
            case 3:
                wrapped.onChanged(lastEventPosition, lastEventCount, lastEventPayload);
                break;
            default:
                break;
        }
        // Clearing the payload keeps a sent payload from being reused, since onChanged compares
        // payloads by identity.
        lastEventPayload = null;
        lastEventType = 0;
    }

    @Override
    public void onInserted(int position, int count) {
        // An insert at, inside, or just after the end of the pending range extends it: pending 3
        // items at 5 plus an insert of 2 at 8 gives 5 items at 5.
        if (lastEventType == 1 && position >= lastEventPosition && position <= lastEventPosition + lastEventCount) {
            lastEventCount += count;
            lastEventPosition = Math.min(position, lastEventPosition);
            return;
        }
        flush();
        lastEventPosition = position;
        lastEventCount = count;
        lastEventType = 1;
    }

    @Override
    public void onRemoved(int position, int count) {
        // A remove merges when its range holds the pending remove's start: pending 2 at 5, then 3
        // at 3 (range 3..6 holds 5), gives 5 removed at 3.
        if (lastEventType == 2 && lastEventPosition >= position && lastEventPosition <= position + count) {
            lastEventCount += count;
            lastEventPosition = position;
            return;
        }
        flush();
        lastEventPosition = position;
        lastEventCount = count;
        lastEventType = 2;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // The pending event is sent before the move, so wrapped sees events in their original
        // order.
        flush();
        wrapped.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // Changes merge only when the ranges touch or overlap and the payload is the same object;
        // the check uses != rather than equals.
        if (lastEventType == 3 && !(position > lastEventPosition + lastEventCount || position + count < lastEventPosition
                || lastEventPayload != payload)) {
            int previousEnd = lastEventPosition + lastEventCount;
            lastEventPosition = Math.min(position, lastEventPosition);
            // The merged range spans both ranges: pending 4 at 2 (ending at 6) plus 3 at 5 (ending
            // at 8) gives position 2 and count 8 - 2 = 6.
            lastEventCount = Math.max(previousEnd, position + count) - lastEventPosition;
            return;
        }
        flush();
        lastEventPosition = position;
        lastEventCount = count;
        lastEventPayload = payload;
        lastEventType = 3;
    }
}
