/*
 * Lets update and animation code act on one RecyclerView. It finds the attached, non-hidden view
 * holder at an adapter position and queues appearance and persistence animations on the
 * RecyclerView's AnimatorImpl. It forwards add, remove, update and move operations to the matching
 * onItems callbacks, and handles fling and scroll factor along whichever axis can scroll. Position
 * changes are applied in two passes, first to attached children and then to the recycler's
 * cachedViews, and end by requesting layout and setting a flag on the RecyclerView.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public final class RecyclerViewUpdateCallback implements ScrollableAdapter {
    public final RecyclerView recyclerView;

    public RecyclerViewUpdateCallback(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Scans attached children for a holder at position n that is not removed. A holder whose view
     * is not hidden ends the scan, while a hidden one is only remembered and later matches
     * overwrite it. A hidden holder is never returned: the result is null, with an optional debug
     * log.
     */
    public ViewHolderBase findViewHolderForPosition(final int n) {
        final RecyclerView recyclerView = this.recyclerView;
        final int k = recyclerView.n.childCount();
        ViewHolderBase viewHolderBase = null;
        for (int i = 0; i < k; ++i) {
            final ViewHolderBase l = RecyclerView.L(recyclerView.n.childAt(i));
            if (l != null && !l.isRemoved() && l.position == n) {
                final ChildViewHelper helper = recyclerView.n;
                final View itemView = l.itemView;
                if (!((ArrayList) helper.hiddenViews).contains(itemView)) {
                    viewHolderBase = l;
                    break;
                }
                viewHolderBase = l;
            }
        }
        if (viewHolderBase != null) {
            final ChildViewHelper helper = recyclerView.n;
            final View itemView = viewHolderBase.itemView;
            if (!((ArrayList) helper.hiddenViews).contains(itemView)) {
                return viewHolderBase;
            }
            if (RecyclerView.K0) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden");
            }
        }
        return null;
    }

    /**
     * The holder is kept from recycling while it animates. With pre-layout info and a changed left
     * or top it moves from the old spot to the new one; otherwise it is reset, made fully
     * transparent and queued as a pending addition. The follow-up call runs only when the animator
     * reports queued work, which the addition path always does.
     */
    public void animateAppearance(final ViewHolderBase viewHolderBase, final ItemInfo itemInfo, final ItemInfo itemInfo2) {
        viewHolderBase.setIsRecyclable(false);
        final RecyclerView recyclerView = this.recyclerView;
        final AnimatorImpl abstractC3 = (AnimatorImpl) recyclerView.U;
        boolean n3;
        if (itemInfo != null && (itemInfo.left != itemInfo2.left || itemInfo.top != itemInfo2.top)) {
            n3 = abstractC3.animateMove(viewHolderBase, itemInfo.left, itemInfo.top, itemInfo2.left, itemInfo2.top);
        } else {
            abstractC3.resetAnimation(viewHolderBase);
            viewHolderBase.itemView.setAlpha(0.0f);
            abstractC3.pendingAdditions.add(viewHolderBase);
            n3 = true;
        }
        if (n3) {
            recyclerView.V();
        }
    }

    /**
     * Takes the holder out of scrap before animating, and a missing post-layout info falls back to
     * the view's current left and top. A holder that is not removed and has moved is laid out at
     * its new position, keeping width and height, before the move animation starts from the old
     * one. Otherwise it is queued in pendingPersistences.
     */
    public void animatePersistence(final ViewHolderBase viewHolderBase, final ItemInfo itemInfo, final ItemInfo itemInfo2) {
        final RecyclerView recyclerView = this.recyclerView;
        recyclerView.c.unscrapView(viewHolderBase);
        recyclerView.g(viewHolderBase);
        viewHolderBase.setIsRecyclable(false);
        final AnimatorImpl x = (AnimatorImpl) recyclerView.U;
        final int a = itemInfo.left;
        final int b = itemInfo.top;
        final View view = viewHolderBase.itemView;
        final int c6 = itemInfo2 == null ? view.getLeft() : itemInfo2.left;
        final int b2 = itemInfo2 == null ? view.getTop() : itemInfo2.top;
        boolean b4;
        if (!viewHolderBase.isRemoved() && (a != c6 || b != b2)) {
            view.layout(c6, b2, view.getWidth() + c6, view.getHeight() + b2);
            b4 = x.animateMove(viewHolderBase, a, b, c6, b2);
        } else {
            x.resetAnimation(viewHolderBase);
            x.pendingPersistences.add(viewHolderBase);
            b4 = true;
        }
        if (b4) {
            recyclerView.V();
        }
    }

    /**
     * Command 1 maps to add, 2 to remove, 4 to update and 8 to move, each with the op's start and
     * count; any other value is ignored.
     */
    public void dispatchUpdate(final UpdateOp z) {
        final int a = z.command;
        final RecyclerView recyclerView = this.recyclerView;
        switch (a) {
            case 1:
                recyclerView.v.onItemsAdded(z.positionStart, z.itemCount);
                break;
            case 2:
                recyclerView.v.onItemsRemoved(z.positionStart, z.itemCount);
                break;
            case 4:
                recyclerView.v.onItemsUpdated(recyclerView, z.positionStart, z.itemCount);
                break;
            case 8:
                recyclerView.v.onItemsMoved(z.positionStart, z.itemCount);
                break;
            default:
                break;
        }
    }

    /**
     * Vertical scrolling takes precedence. The velocity is truncated to int, so anything with
     * magnitude below 1 becomes 0 and the method returns false without scrolling.
     */
    @Override
    public boolean fling(final float n) {
        final RecyclerView recyclerView = this.recyclerView;
        int n2;
        int n3;
        if (recyclerView.v.canScrollVertically()) {
            n3 = (int) n;
            n2 = 0;
        } else if (recyclerView.v.canScrollHorizontally()) {
            n2 = (int) n;
            n3 = 0;
        } else {
            n2 = 0;
            n3 = 0;
        }
        if (n2 == 0 && n3 == 0) {
            return false;
        }
        recyclerView.o0();
        return recyclerView.H(n2, n3, 0, Integer.MAX_VALUE);
    }

    /**
     * Picks the vertical or horizontal factor by which axis can scroll and negates it; returns 0
     * when neither axis can scroll.
     */
    @Override
    public float getScrollFactor() {
        final RecyclerView recyclerView = this.recyclerView;
        float f2;
        if (recyclerView.v.canScrollVertically()) {
            f2 = recyclerView.j0;
        } else {
            if (!recyclerView.v.canScrollHorizontally()) {
                return 0.0f;
            }
            f2 = recyclerView.i0;
        }
        return -f2;
    }

    /**
     * Covers positions n through n + n2 - 1, so n 3 with n2 2 touches positions 3 and 4.
     */
    public void markItemsUpdated(final int n, final int n2, final Object o) {
        final RecyclerView recyclerView = this.recyclerView;
        final int k = recyclerView.n.childCount();
        final int n3 = n2 + n;
        for (int i = 0; i < k; ++i) {
            final View j = recyclerView.n.childAt(i);
            final ViewHolderBase l = RecyclerView.L(j);
            if (l != null && !l.shouldIgnore()) {
                final int position = l.position;
                if (position >= n && position < n3) {
                    // In-range attached holders that are not ignored get flag 2. A null payload
                    // also sets flag 1024, and once 1024 (0x400) is set, later payloads are no
                    // longer recorded.
                    l.addFlags(2);
                    if (o == null) {
                        l.addFlags(1024);
                    } else if ((0x400 & l.flags) == 0) {
                        // The payload list is created on first use together with its unmodifiable
                        // view, so both fields share one backing list.
                        if (l.payloads == null) {
                            l.unmodifiablePayloads = Collections.unmodifiableList(l.payloads = new ArrayList<>());
                        }
                        l.payloads.add(o);
                    }
                    ((LayoutParams) j.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        final Recycler c2 = recyclerView.c;
        final ArrayList cached = c2.cachedViews;
        // Cached holders in range are flagged and recycled rather than updated in place. The walk
        // runs from the end so that dropping index j2 would not shift entries still to be visited.
        for (int j2 = cached.size() - 1; j2 >= 0; --j2) {
            final ViewHolderBase viewHolderBase = (ViewHolderBase) cached.get(j2);
            if (viewHolderBase != null) {
                final int position = viewHolderBase.position;
                if (position >= n && position < n3) {
                    viewHolderBase.addFlags(2);
                    c2.recycleCachedViewAt(j2);
                }
            }
        }
        recyclerView.s0 = true;
    }

    /**
     * Holders at position n or later shift by n2: attached ones unless shouldIgnore, and these
     * also mark the structure as changed. For example, inserting 3 at 5 moves 7 to 10 and leaves 4
     * alone.
     */
    public void offsetPositionsForInsert(final int n, final int n2) {
        final RecyclerView recyclerView = this.recyclerView;
        final int k = recyclerView.n.childCount();
        for (int i = 0; i < k; ++i) {
            final ViewHolderBase l = RecyclerView.L(recyclerView.n.childAt(i));
            if (l != null && !l.shouldIgnore() && l.position >= n) {
                if (RecyclerView.K0) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert attached child " + i + " holder " + l + " now at position " + (l.position + n2));
                }
                l.offsetPosition(n2, false);
                recyclerView.o0.structureChanged = true;
            }
        }
        final ArrayList c2 = recyclerView.c.cachedViews;
        final int size = c2.size();
        for (int j = 0; j < size; ++j) {
            final ViewHolderBase viewHolderBase = (ViewHolderBase) c2.get(j);
            if (viewHolderBase != null && viewHolderBase.position >= n) {
                if (RecyclerView.K0) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert cached " + j + " holder " + viewHolderBase + " now at position " + (viewHolderBase.position + n2));
                }
                viewHolderBase.offsetPosition(n2, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.r0 = true;
    }

    /**
     * Moves item n to i. The moved holder shifts by i - n, and the others between them step by -1
     * when n < i and by +1 otherwise. Moving 2 to 5 sends 2 to 5 and 3, 4, 5 to 2, 3, 4; moving 5
     * to 2 sends 5 to 2 and 2, 3, 4 to 3, 4, 5.
     */
    public void offsetPositionsForMove(final int n, final int i) {
        final RecyclerView recyclerView = this.recyclerView;
        final int k = recyclerView.n.childCount();
        int n7 = -1;
        int n2;
        int n3;
        int n4;
        if (n < i) {
            n4 = n;
            n3 = i;
            n2 = -1;
        } else {
            n3 = n;
            n4 = i;
            n2 = 1;
        }
        for (int j = 0; j < k; ++j) {
            final ViewHolderBase l = RecyclerView.L(recyclerView.n.childAt(j));
            if (l != null) {
                final int position = l.position;
                if (position >= n4 && position <= n3) {
                    if (RecyclerView.K0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + j + " holder " + l);
                    }
                    if (l.position == n) {
                        l.offsetPosition(i - n, false);
                    } else {
                        l.offsetPosition(n2, false);
                    }
                    recyclerView.o0.structureChanged = true;
                }
            }
        }
        // The same range and step are worked out again for the cached list.
        final ArrayList c3 = recyclerView.c.cachedViews;
        int n6;
        int n8;
        if (n < i) {
            n6 = n;
            n8 = i;
        } else {
            n8 = n;
            n6 = i;
            n7 = 1;
        }
        final int size = c3.size();
        for (int n10 = 0; n10 < size; ++n10) {
            final ViewHolderBase viewHolderBase = (ViewHolderBase) c3.get(n10);
            if (viewHolderBase != null) {
                final int position = viewHolderBase.position;
                if (position >= n6 && position <= n8) {
                    if (position == n) {
                        viewHolderBase.offsetPosition(i - n, false);
                    } else {
                        viewHolderBase.offsetPosition(n7, false);
                    }
                    if (RecyclerView.K0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + n10 + " holder " + viewHolderBase);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.r0 = true;
    }

    @Override
    public void onScrollStopped() {
        this.recyclerView.o0();
    }

    /**
     * The child, if present, is first passed to the RecyclerView's p method and has its animation
     * cleared; removeViewAt runs even when no child is found at n.
     */
    public void removeChildAt(final int n) {
        final RecyclerView recyclerView = this.recyclerView;
        final View childAt = recyclerView.getChildAt(n);
        if (childAt != null) {
            recyclerView.p(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(n);
    }

    public RecyclerViewUpdateCallback(final RecyclerView owner, final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
