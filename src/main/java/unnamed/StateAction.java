/*
 * Runs keyboard-holder jobs picked by a kind fixed at construction. Candidate taps go to the
 * holder's candidate source, and panel states add or remove views on the holder's anchor layout.
 * Accessibility lookups map a slot index to the key under that grid cell. The full-candidate grid
 * built here gets its own kind 0 and kind 1 instances, so grid picks come back through invoke.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritor.loginputandroid.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument jobs of the keyboard holder. 0 and 1: a candidate of the bar was tapped / long
 * pressed. 2: a panel state is entered (the grid, the symbol panel or the utility panel is shown).
 * 5: a panel state is left (its panel is hidden). 4: the text of the key under an accessibility
 * slot (null when there is none).
 */
public final class StateAction implements Function1<Object, Object> {
    public final KeyboardHolder holder;
    public final int kind;

    public StateAction(KeyboardHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                CandidateState state = holder.candidateSource;
                // Without a candidate source, or with a null argument, nothing happens, but Unit
                // is still returned.
                if (state != null && arg != null) {
                    state.onCandidateClick((CodeTableEntry) arg);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CandidateState state = holder.candidateSource;
                if (state != null && arg != null) {
                    state.onCandidateLongPress((CodeTableEntry) arg);
                }
                return Unit.INSTANCE;
            }
            case 2:
                enter(arg);
                return Unit.INSTANCE;
            case 4:
                // The argument must be a Number slot index, because a null would throw
                // NullPointerException.
                return describeSlot(((Number) arg).intValue());
            case 5:
                // States are matched by equals against the singleton instances, and any other
                // value is ignored.
                if (FullState.INSTANCE.equals(arg)) {
                    holder.hideFullCandidates();
                } else if (EmojiState.INSTANCE.equals(arg)) {
                    holder.hidePuncEmoji();
                } else if (KeyboardEvent.INSTANCE.equals(arg)) {
                    UtilityOverlay overlay = holder.utilityOverlay;
                    if (overlay != null) {
                        overlay.dismiss();
                    }
                    // Restores the alpha that entering the utility state set to 0.
                    holder.contentFrame.setAlpha(1.0F);
                }
                return Unit.INSTANCE;
            default:
                // Kind 3 and any kind above 5 end up here.
                throw new IllegalStateException("no keyboard job " + kind);
        }
    }

    private void enter(Object state) {
        RelativeLayout anchor = holder.getAnchorLayout();
        Context context = anchor.getContext();
        int height = holder.getKeyboardHeightPx();
        if (FullState.INSTANCE.equals(state)) {
            holder.hideQuickTools();
            FrameLayout box = new FrameLayout(context);
            box.setId(R.id.full_candidate_grid);
            box.setBackgroundColor(holder.keyboardBgColor);
            RecyclerView grid = new RecyclerView(context);
            grid.setId(R.id.candidates_grid);
            // The grid has four columns.
            grid.setLayoutManager(new GridLayoutManager(context, 4));
            CandidateState source = holder.candidateSource;
            // A null composing text or candidate list falls back to an empty one, so the adapter
            // always gets non-null inputs.
            String composing = source != null && source.composingText != null ? source.composingText : "";
            List candidates = source != null && source.candidates != null ? source.candidates : java.util.Collections.emptyList();
            grid.setAdapter(new CandidateGridAdapter(ImeUtils.buildBarItems(composing, candidates), composing, new StateAction(holder, 0), new StateAction(holder, 1), R.layout.candidate_bar_item, holder.floatingMode));
            box.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // The grid is aligned to the top of the keyboard frame with the keyboard's height, so
            // it covers the keys.
            lp.addRule(RelativeLayout.ALIGN_TOP, R.id.keyboard_frame);
            anchor.addView(box, lp);
            holder.extra.level++;
            // INVISIBLE keeps the frame's layout space, unlike GONE, so the surrounding layout
            // does not shift.
            holder.contentFrame.setVisibility(View.INVISIBLE);
            holder.mainRecycler.setAlpha(0.0F);
        } else if (EmojiState.INSTANCE.equals(state)) {
            CandidateState session = holder.pendingSession;
            KeyboardMode mode = holder.pendingCallback;
            // The symbol panel needs both a pending session and a mode. Without either, no view is
            // added and nothing else changes.
            if (session == null || mode == null) {
                return;
            }
            View panel = LayoutInflater.from(context).inflate(R.layout.symbol_panel, anchor, false);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.addRule(RelativeLayout.ALIGN_TOP, R.id.keyboard_frame);
            anchor.addView(panel, lp);
            holder.pendingPanel = new SymbolPanelController(panel, session, mode);
            // GONE hides the candidate bar and also frees the space it took.
            holder.candidateBarLayout.setVisibility(View.GONE);
            holder.contentFrame.setAlpha(0.0F);
        } else if (KeyboardEvent.INSTANCE.equals(state)) {
            UtilityOverlay overlay = holder.utilityOverlay;
            // The overlay is reused only while it is hosted by the current anchor. A new overlay
            // is stored on the holder so that kind 5 can dismiss it.
            if (overlay == null || overlay.host != anchor) {
                overlay = new UtilityOverlay(anchor);
                holder.utilityOverlay = overlay;
            }
            QuickToolsState tools = new QuickToolsState(holder.getLocalizedContext(), holder.floatingMode, holder.getOneHandSide(), holder.getKeyboardHeight2());
            CandidateState source = holder.candidateSource;
            if (source != null) {
                tools.host.viewTarget = source.service.keyEvents;
                // The panels' text goes into the editor the keyboard types into.
                tools.host.commitText = text -> {
                    ImeUtils.commitText(source.service, text);
                    return Unit.INSTANCE;
                };
                // The reader is built now, but the surrounding text is read only when the snapshot
                // source is called.
                tools.snapshotSource = new ImeSurroundingTextReader(new InputStateHolder(source))::readSurroundingText;
            }
            FeatureFactory[] features = {new QuickToolsPanel(snapshot -> new HolderTools(holder)), new ToolPanelFactory(2), new ToolPanelFactory(0), new ToolPanelFactory(1)};
            // The available height is the keyboard height plus the main recycler's current height;
            // for example, 600 + 120 gives 720 px.
            overlay.showFeatures(features, tools, height + holder.mainRecycler.getHeight());
            holder.contentFrame.setAlpha(0.0F);
        }
    }

    private Object describeSlot(int slot) {
        View layer = holder.accessibilityView;
        // Both counts are floored at 1 so the divisions below never divide by zero.
        int rows = Math.max(1, new RowSizeProvider(22).invoke());
        int cols = Math.max(1, new RowSizeProvider(23).invoke());
        // Returns null when there is no layer or it has not been laid out yet.
        if (layer == null || layer.getWidth() <= 0 || layer.getHeight() <= 0) {
            return null;
        }
        int[] origin = new int[2];
        layer.getLocationOnScreen(origin);
        // Integer math evaluated left to right. For slot 6 with 4 columns and width 400, the
        // column is 2, so 2*400/4 = 200, plus 400/4/2 = 50, giving origin x + 250. With 3 rows and
        // height 300, the row is 1, so 100 + 50 gives origin y + 150.
        int x = origin[0] + (slot % cols) * layer.getWidth() / cols + layer.getWidth() / cols / 2;
        int y = origin[1] + (slot / cols) * layer.getHeight() / rows + layer.getHeight() / rows / 2;
        // The rect and location array are scratch buffers reused through the whole recursive
        // search.
        Button key = findKey(holder.contentFrame, x, y, new Rect(), new int[2]);
        if (key == null) {
            return null;
        }
        // The content description is preferred over the visible text.
        CharSequence text = key.getContentDescription() != null ? key.getContentDescription() : key.getText();
        return text == null ? null : text.toString();
    }

    private static Button findKey(View view, int x, int y, Rect rect, int[] loc) {
        // A view that is not visible is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof Button) {
            view.getLocationOnScreen(loc);
            rect.set(loc[0], loc[1], loc[0] + view.getWidth(), loc[1] + view.getHeight());
            // Screen coordinates are used. Rect.contains includes the left and top edges and
            // excludes the right and bottom edges.
            return rect.contains(x, y) ? (Button) view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The first hit in child order wins, so among overlapping keys the earliest child is
            // returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findKey(group.getChildAt(i), x, y, rect, loc);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
