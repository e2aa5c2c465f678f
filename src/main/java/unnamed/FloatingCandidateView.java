/*
 * Shows input-method candidates in a separate floating window placed below an anchor rectangle.
 * update stores a CandidateState, decides whether the window should be visible, fills a horizontal
 * bar with up to nine candidates and a flexbox grid with all of them, then either shows or
 * repositions the window. show measures the root view, computes a position and tries window types
 * 1000, 1003 and 2011 in turn, recording the manager, params and type of the first attach that
 * succeeds. reposition and updateLayout reuse those records, and hide removes the view and clears
 * them. The expanded flag switches between bar and grid and changes the measured width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ime.IMEService;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.RangesKt;

public final class FloatingCandidateView {
    /**
     * Last state passed to update; null until then. hideExpanded reads it to decide grid
     * visibility.
     */
    public CandidateState candidateState;
    /**
     * Anchor rectangle in screen coordinates; when null, computeAnchorPosition uses a default left
     * margin and a position near the bottom.
     */
    public Rect m_anchorRect;
    /**
     * layoutParams, attachedManager and m_windowType are set together on a successful attach and
     * cleared together by hide or by a failed updateLayout.
     */
    public WindowManager.LayoutParams layoutParams;
    public WindowManager attachedManager;
    public Integer m_windowType;
    public boolean attached;
    /**
     * When true and there are candidates, the grid replaces the bar, and measuring uses the
     * narrower expanded width.
     */
    public boolean expanded;
    public final IMEService imeService;
    public final Context context;
    public final View rootView;
    public final WindowManager windowManager;
    public final TextView composingText;
    public final RecyclerView candidatesRecycler;
    public final RecyclerView expandedRecycler;
    public final CandidateBarAdapter candidateBarAdapter;
    public final CandidateGridAdapter candidateGridAdapter;

    public FloatingCandidateView(LayoutInflater layoutInflater, IMEService iMEService, RecyclerView.RecycledViewPool recycledViewPool) {
        this.imeService = iMEService;
        this.context = layoutInflater.getContext();
        this.rootView = layoutInflater.inflate(R.layout.floating_candidate_layout, null);
        this.windowManager = (WindowManager) this.context.getSystemService("window");
        this.composingText = (TextView) this.rootView.findViewById(R.id.floating_composing_text);
        this.candidatesRecycler = (RecyclerView) this.rootView.findViewById(R.id.floating_candidates_recyclerview);
        this.expandedRecycler = (RecyclerView) this.rootView.findViewById(R.id.floating_candidates_expanded_recyclerview);
        // The grid gets its own new pool, while the bar shares the pool passed in by the caller.
        RecyclerView.RecycledViewPool expandedPool = new RecyclerView.RecycledViewPool();
        this.candidatesRecycler.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        this.candidatesRecycler.setItemAnimator(null);
        this.candidatesRecycler.setHasFixedSize(false);
        this.candidatesRecycler.setItemViewCacheSize(20);
        this.candidatesRecycler.setRecycledViewPool(recycledViewPool);
        // candidateState is still null at this point, so the bar adapter starts with a null state
        // until update replaces its items.
        CandidateState candidateState = this.candidateState;
        FloatingCandidateCallback callback0 = new FloatingCandidateCallback(this, 0);
        FloatingCandidateCallback callback1 = new FloatingCandidateCallback(this, 1);
        this.candidateBarAdapter = new CandidateBarAdapter(candidateState, callback0, callback1, R.layout.floating_candidate_bar_item, true);
        this.candidatesRecycler.setAdapter(this.candidateBarAdapter);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.context);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        this.expandedRecycler.setLayoutManager(flexboxLayoutManager);
        this.expandedRecycler.setItemAnimator(null);
        this.expandedRecycler.setHasFixedSize(false);
        this.expandedRecycler.setRecycledViewPool(expandedPool);
        this.expandedRecycler.setFocusable(true);
        this.expandedRecycler.setFocusableInTouchMode(true);
        FloatingCandidateCallback callback2 = new FloatingCandidateCallback(this, 2);
        FloatingCandidateCallback callback3 = new FloatingCandidateCallback(this, 3);
        // The grid starts with no candidates and empty composing text until update supplies them.
        this.candidateGridAdapter = new CandidateGridAdapter(EmptyList.INSTANCE, "", callback2, callback3, R.layout.floating_candidate_grid_item, true);
        this.expandedRecycler.setAdapter(this.candidateGridAdapter);
    }

    /**
     * Collapses the grid back to the bar and clears the grid selection. Does nothing when not
     * expanded, and moves the window only if it is attached.
     */
    public final void hideExpanded() {
        if (this.expanded) {
            this.expanded = false;
            this.candidateGridAdapter.select(-1);
            CandidateState candidateState = this.candidateState;
            boolean z = false;
            if (candidateState != null) {
                Collection collection = candidateState.candidates;
                if (!(collection == null || collection.isEmpty())) {
                    z = true;
                }
            }
            // expanded was cleared just above, so this call always shows the bar and hides the
            // grid, whatever z is.
            setExpandedVisible(z);
            if (this.attached) {
                reposition();
            }
        }
    }

    /**
     * The grid shows only when both expanded and the argument are true. Otherwise the bar shows,
     * and the grid gives up focus.
     */
    public final void setExpandedVisible(boolean z) {
        boolean z2 = true;
        if (!(this.expanded && z)) {
            z2 = false;
        }
        this.candidatesRecycler.setVisibility(z2 ? 8 : 0);
        this.expandedRecycler.setVisibility(z2 ? 0 : 8);
        if (!z2) {
            this.expandedRecycler.clearFocus();
        }
    }

    /**
     * Re-measures and moves an attached window without adding it again; ignored when not attached.
     */
    public final void reposition() {
        if (this.attached) {
            Pair measureSize = measureSize();
            int intValue = ((Number) measureSize.first).intValue();
            int intValue2 = ((Number) measureSize.second).intValue();
            Pair computeAnchorPosition = computeAnchorPosition(intValue, intValue2);
            updateLayout(((Number) computeAnchorPosition.first).intValue(), ((Number) computeAnchorPosition.second).intValue(), intValue, intValue2);
        }
    }

    /**
     * Moves the grid selection by i, treating no selection (-1) as index 0 and clamping to the
     * valid range. With 10 items: from -1 with i=3 it selects 3, and from 8 with i=50 it selects
     * 9.
     */
    public final void scrollGrid(int i) {
        CandidateGridAdapter candidateGridAdapter = this.candidateGridAdapter;
        int count = candidateGridAdapter.getItemCount();
        if (count == 0) {
            return;
        }
        int i2 = candidateGridAdapter.selectedIndex;
        if (i2 == -1) {
            i2 = 0;
        }
        int coerceInt = RangesKt.coerceIn(i2 + i, 0, count - 1);
        candidateGridAdapter.select(coerceInt);
        this.expandedRecycler.smoothScrollToPosition(coerceInt);
    }

    /**
     * Steps the grid by whole rows. The step is the number of items in the first laid-out row, or
     * 4 when no children are laid out.
     */
    public final void scrollGridByPage(int i) {
        RecyclerView.LayoutManager layoutManager = this.expandedRecycler.getLayoutManager();
        int i2 = 4;
        if (layoutManager != null) {
            int w = layoutManager.getChildCount();
            if (w != 0) {
                View v = layoutManager.getChildAt(0);
                if (v != null) {
                    // The page step is the number of leading children that share the first row.
                    int top = v.getTop();
                    int i4 = 0;
                    for (int i3 = 0; i3 < w; i3++) {
                        View v2 = layoutManager.getChildAt(i3);
                        if (v2 == null) {
                            continue;
                        }
                        // A child whose top differs from the first child's top by more than half
                        // its own height ends the row. For example, tops 0, 0, 0, 120 with height
                        // 100 count 3.
                        if (Math.abs(v2.getTop() - top) > v2.getMeasuredHeight() / 2) {
                            break;
                        }
                        i4++;
                    }
                    // Keeps the page step at least 1, so a count of 0 never turns paging into no
                    // movement.
                    i2 = i4 >= 1 ? i4 : 1;
                }
            }
        }
        scrollGrid(i2 * i);
    }

    /**
     * Unlike scrollGrid, this does not treat -1 as 0 before adding. From selectedIndex -1 with i=1
     * it selects 0, and the result is clamped to 0..count-1.
     */
    public final void scrollBar(int i) {
        CandidateBarAdapter candidateBarAdapter = this.candidateBarAdapter;
        int count = candidateBarAdapter.getItemCount();
        if (count == 0) {
            return;
        }
        int index = candidateBarAdapter.selectedIndex + i;
        if (index < 0) {
            index = 0;
        }
        if (index >= count) {
            index = count - 1;
        }
        candidateBarAdapter.select(index);
        this.candidatesRecycler.smoothScrollToPosition(index);
    }

    public final Pair measureSize() {
        int i = this.context.getResources().getDisplayMetrics().widthPixels;
        // The width limit is 76% of the screen width when expanded and 88% otherwise, with a
        // different spec mode for each. On a 1080 px screen that is 820 px expanded and 950 px
        // collapsed.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (i * (this.expanded ? 0.76f : 0.88f)), this.expanded ? 1073741824 : Integer.MIN_VALUE);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.rootView.measure(makeMeasureSpec, makeMeasureSpec2);
        // The returned width is capped at the screen width; the height is whatever the content
        // measured.
        return new Pair(Integer.valueOf(Math.min(this.rootView.getMeasuredWidth(), i)), Integer.valueOf(this.rootView.getMeasuredHeight()));
    }

    public final void update(CandidateState candidateState) {
        List list;
        String str2;
        CandidateBarAdapter candidateBarAdapter = this.candidateBarAdapter;
        TextView textView = this.composingText;
        IMEService iMEService = this.imeService;
        // The state is stored before any visibility decision, so hideExpanded sees it even when
        // the window is then hidden.
        this.candidateState = candidateState;
        if (candidateState == null || (list = candidateState.candidates) == null) {
            list = EmptyList.INSTANCE;
        }
        String str = "";
        if (candidateState == null || (str2 = candidateState.composingText) == null) {
            str2 = "";
        }
        String str3 = candidateState != null ? candidateState.getDisplayComposition() : "";
        // Pasteboard-only candidates alone do not keep the window open.
        boolean z3 = false;
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (!((CodeTableEntry) it.next()).sources.contains(CandidateSource.PASTEBOARD)) {
                    z3 = true;
                    break;
                }
            }
        }
        // Hides in three cases: no candidates and no composing text; no composing text and only
        // pasteboard candidates; or the input view not shown.
        if (list.isEmpty() && str2.length() == 0) {
            hide();
        } else if (str2.length() == 0 && !z3) {
            hide();
        } else if (!iMEService.isInputViewShown()) {
            hide();
        } else {
            // The label shows the display composition rather than the raw composing text, and is
            // hidden when that is empty.
            if (str3.length() > 0) {
                textView.setText(str3);
                textView.setVisibility(0);
            } else {
                textView.setVisibility(8);
            }
            // The bar gets at most the first nine candidates; the grid receives the full list.
            List take = CollectionsKt.take(list, 9);
            if (candidateState != null) {
                String composing = candidateState.composingText;
                if (composing != null) {
                    str = composing;
                }
            }
            if (candidateState != null) {
                candidateState.getDisplayComposition();
            }
            if (candidateState != null) {
                candidateState.isCandidateEmpty();
            }
            candidateBarAdapter.getClass();
            CandidateAdapterDefaults defaults = CandidateAdapterDefaults.INSTANCE;
            // Bar items are rebuilt from the composing text and the first nine candidates, then
            // the whole bar is redrawn.
            candidateBarAdapter.items = ImeUtils.buildBarItems(str, take);
            candidateBarAdapter.notifyDataSetChanged();
            this.candidateGridAdapter.setCandidates(str2, list);
            setExpandedVisible(!list.isEmpty());
            // While expanded, the bar selection is left as it was. Otherwise the first candidate
            // is preselected, or none when there are no candidates.
            if (!this.expanded) {
                candidateBarAdapter.select(!take.isEmpty() ? 0 : -1);
            }
            // Every visible update scrolls the bar back to its start.
            this.candidatesRecycler.scrollToPosition(0);
            // The first visible update attaches the window through show; later ones only request
            // cursor updates and move or resize it.
            if (!this.attached) {
                show();
                return;
            }
            InputConnection currentInputConnection = this.imeService.getCurrentInputConnection();
            if (currentInputConnection != null) {
                currentInputConnection.requestCursorUpdates(3);
            }
            reposition();
        }
    }

    /**
     * Returns the top-left x and y for a window of width i and height i2. The result is placed
     * below the anchor, shifted left, flipped above when it would overflow, and finally clamped to
     * the margins.
     */
    public final Pair computeAnchorPosition(int i, int i2) {
        View view;
        int width;
        int height;
        Window window = this.imeService.getWindow().getWindow();
        if (window != null) {
            view = window.getDecorView();
        } else {
            view = null;
        }
        // With window type 1003 the coordinates are taken relative to the input window.
        boolean z = false;
        Integer num = this.m_windowType;
        if (num != null && num.intValue() == 1003) {
            z = true;
        }
        // Margins scale with density: 12 dp edge margin, 18 dp vertical gap and 28 dp left shift.
        // Density 2 gives 24, 36 and 56 px.
        float f = this.context.getResources().getDisplayMetrics().density;
        int i3 = (int) (12.0f * f);
        int i4 = (int) (18.0f * f);
        int i5 = (int) (f * 28.0f);
        int[] iArr = new int[2];
        if (z && view != null) {
            view.getLocationOnScreen(iArr);
        }
        // Without a decor view, the screen size and screen coordinates are used even for type
        // 1003.
        if (z && view != null) {
            width = view.getWidth();
            height = view.getHeight();
        } else {
            width = this.context.getResources().getDisplayMetrics().widthPixels;
            height = this.context.getResources().getDisplayMetrics().heightPixels;
        }
        // Default y puts the window's bottom edge 100 px above the bottom of the area; it applies
        // when there is no anchor.
        int i7 = (height - i2) - 100;
        Rect rect = this.m_anchorRect;
        int i11;
        if (rect != null) {
            int i8 = rect.left;
            if (z) {
                i8 -= iArr[0];
            }
            int i9 = rect.top;
            if (z) {
                i9 -= iArr[1];
            }
            int i10 = rect.bottom;
            if (z) {
                i10 -= iArr[1];
            }
            // Starts 28 dp left of the anchor's left edge and 18 dp below its bottom.
            i11 = i8 - i5;
            i7 = i10 + i4;
            // Pulls the window left when its right edge would pass the width minus the edge
            // margin.
            if (i11 + i > width - i3) {
                i11 = (width - i) - i3;
            }
            // Flips above the anchor when the window would run past the bottom margin. At density
            // 1 with height 2000, window height 300 and anchor bottom 1800: y = 1818, and 1818 +
            // 300 > 1982, so y becomes anchor top - 318.
            if (i7 + i2 > height - i4) {
                i7 = (i9 - i2) - i4;
            }
        } else {
            i11 = i3;
        }
        // The final clamp keeps x at least 12 dp and y at least 18 dp, even after a flip above an
        // anchor near the top.
        return new Pair(Integer.valueOf(Math.max(i3, i11)), Integer.valueOf(Math.max(i4, i7)));
    }

    /**
     * Removes the view through the manager that added it, falling back to the default manager. A
     * removal failure is only logged, and the attach records are cleared either way. The collapse
     * and the selection resets run even when the window was not attached.
     */
    public final void hide() {
        if (this.attached) {
            try {
                WindowManager windowManager = this.attachedManager;
                if (windowManager == null) {
                    windowManager = this.windowManager;
                }
                windowManager.removeViewImmediate(this.rootView);
            } catch (IllegalArgumentException e) {
                Log.e("FloatingCandidateView", "Failed to remove floating candidates", e);
            }
            this.attached = false;
            this.layoutParams = null;
            this.attachedManager = null;
            this.m_windowType = null;
        }
        this.expanded = false;
        this.candidateGridAdapter.select(-1);
        setExpandedVisible(false);
        this.candidateBarAdapter.select(-1);
    }

    /**
     * Measures and positions first. If already attached it only updates the layout; otherwise it
     * adds the view as a new window.
     */
    public final void show() {
        WindowManager windowManager;
        InputConnection currentInputConnection = this.imeService.getCurrentInputConnection();
        if (currentInputConnection != null) {
            currentInputConnection.requestCursorUpdates(3);
        }
        Pair measureSize = measureSize();
        int intValue = ((Number) measureSize.first).intValue();
        int intValue2 = ((Number) measureSize.second).intValue();
        Pair computeAnchorPosition = computeAnchorPosition(intValue, intValue2);
        int intValue3 = ((Number) computeAnchorPosition.first).intValue();
        int intValue4 = ((Number) computeAnchorPosition.second).intValue();
        View view = this.rootView;
        if (this.attached) {
            updateLayout(intValue3, intValue4, intValue, intValue2);
            return;
        }
        // The token comes from the input window's decor view, else from the window's layout
        // attributes. With neither, or with no input window at all, show returns without
        // attaching.
        Window window = this.imeService.getWindow().getWindow();
        if (window != null) {
            IBinder windowToken = window.getDecorView().getWindowToken();
            if (windowToken == null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                IBinder iBinder = attributes != null ? attributes.token : null;
                if (iBinder != null) {
                    windowToken = iBinder;
                } else {
                    return;
                }
            }
            // Try each window type in turn until one can be attached.
            for (Object num : Arrays.asList(new Integer[]{1000, 1003, 2011})) {
                int intValue5 = ((Number) num).intValue();
                // Below API 30 the default window manager is used. From 30 on, a window context of
                // the candidate type is created from the decor view's context, or from this
                // context, and its manager is used.
                if (Build.VERSION.SDK_INT < 30) {
                    windowManager = this.windowManager;
                } else {
                    Window window2 = this.imeService.getWindow().getWindow();
                    View decorView;
                    Context baseContext;
                    if (window2 == null || (decorView = window2.getDecorView()) == null
                            || (baseContext = decorView.getContext()) == null) {
                        baseContext = this.context;
                    }
                    Context createWindowContext = baseContext.createWindowContext(intValue5, null);
                    createWindowContext.getClass();
                    Object systemService = createWindowContext.getSystemService(WindowManager.class);
                    systemService.getClass();
                    windowManager = (WindowManager) systemService;
                }
                // Params use the measured size, the candidate window type, the computed x and y,
                // and the input window's token.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(intValue, intValue2, intValue5, 296, -3);
                layoutParams.gravity = 8388659;
                layoutParams.token = windowToken;
                layoutParams.x = intValue3;
                layoutParams.y = intValue4;
                try {
                    // On success it records the manager, params and type for later updates and
                    // removal, and stops trying. Each caught exception is logged and the next type
                    // is tried; if all fail, the view stays unattached.
                    windowManager.addView(view, layoutParams);
                    this.layoutParams = layoutParams;
                    this.attachedManager = windowManager;
                    this.m_windowType = Integer.valueOf(intValue5);
                    this.attached = true;
                    Log.e("FloatingCandidateView", "Attached floating candidates type=" + intValue5 + " at (" + intValue3 + "," + intValue4 + ") size=" + intValue + "x" + intValue2);
                    view.post(new FloatingCandidateRunnable(this, 1));
                    return;
                } catch (WindowManager.BadTokenException e) {
                    Log.e("FloatingCandidateView", "Failed to attach floating candidates type=" + intValue5 + ": bad token", e);
                } catch (IllegalStateException e2) {
                    Log.e("FloatingCandidateView", "Failed to attach floating candidates type=" + intValue5 + ": illegal state", e2);
                } catch (IllegalArgumentException e3) {
                    Log.e("FloatingCandidateView", "Failed to attach floating candidates type=" + intValue5 + ": illegal argument", e3);
                }
            }
        }
    }

    /**
     * Writes the position and size into the stored params; returns without effect while params or
     * manager is missing.
     */
    public final void updateLayout(int i, int i2, int i3, int i4) {
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        if (layoutParams == null) {
            return;
        }
        ViewManager viewManager = this.attachedManager;
        if (viewManager == null) {
            return;
        }
        layoutParams.x = i;
        layoutParams.y = i2;
        layoutParams.width = i3;
        layoutParams.height = i4;
        try {
            viewManager.updateViewLayout(this.rootView, layoutParams);
        } catch (IllegalArgumentException e) {
            // After a failure the window is treated as detached, so the next visible update calls
            // show again instead of reposition.
            Log.e("FloatingCandidateView", "Failed to update floating candidates", e);
            this.attached = false;
            this.layoutParams = null;
            this.attachedManager = null;
            this.m_windowType = null;
        }
    }
}
