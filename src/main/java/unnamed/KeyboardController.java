package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritor.loginputandroid.R;

import kotlin.Unit;

/**
 * The input view of the service: the keyboard shell (candidate bar, keyboard frame, touch layer)
 * inflated from R.layout.keyboard_layout, and the key board currently placed in the frame.
 */
public final class KeyboardController {
    public final LayoutInflater inflater;
    public final RelativeLayout rootView;
    public final KeyboardShellViewRefs views;
    /** The frame the key board (qwerty_board_26 and the others) is placed in: the floating window's while it floats. */
    public FrameLayout keyboardContainer;
    /** Lies over the key board and takes its touches and hardware keys: the floating window's while it floats. */
    public View touchArea;
    /** The floating window's touch layer. */
    public final View touchArea2;
    public final CandidateBarAdapter candidateBarAdapter;
    public KeyboardLayout keyboardLayout;
    public CandidateState candidateState;
    public ControllerRef imeRef;
    public LayoutHelper layoutHelper;
    /** The composing buffer popup shown above the keyboard (buffer display position 1). */
    public PopupWindow popup;
    public String bufferText;
    public final Runnable bufferRunnable;
    /** The key preview popup: the pressed key's label shown above it (KeyboardTouchListener). */
    public final TextView popupView;
    public final PopupWindow popupWindow;
    public final Handler popupHandler = new Handler(Looper.getMainLooper());
    public final Runnable hideRunnable;
    /** Whether the key preview is placed as a drop-down of the key instead of in screen coordinates. */
    public boolean anchorToIme;
    public View imeAnchor;
    /** The panel action waiting to run; a long press that opens the utility panel clears it. */
    public Object pendingAction;
    /** Panel requests (such as KeyboardEvent.DEFAULT from a long press on a letter key). */
    public final PanelEventSink eventSink = new PanelEventSink();

    /** The keyboard shell's panels (quick tools, symbol panel, candidate grid), on the same root view. */
    public final KeyboardHolder holder;

    /**
     * The holder is built first because rootView, views and the floating touch layer all come from
     * it.
     */
    public KeyboardController(LayoutInflater inflater) {
        this.inflater = inflater;
        this.holder = new KeyboardHolder(inflater);
        this.rootView = holder.keyboardLayout;
        this.views = holder.keyboardViews;
        // Panel requests move the holder's panel state; a symbol panel request opens it on this session.
        eventSink.listener = event -> {
            if (event instanceof KeyboardMode) {
                // A symbol panel request that arrives before any session exists is dropped.
                if (candidateState != null) {
                    holder.setInputSession(candidateState, (KeyboardMode) event);
                }
            } else {
                holder.stateMachine.moveTo((KeyboardState) event);
            }
            return Unit.INSTANCE;
        };
        // Starts in the docked placement; placeBoard switches these two to the floating window's
        // views.
        this.keyboardContainer = views.keyboardFrame;
        this.touchArea = views.touchLayer;
        this.touchArea2 = holder.floatingViews.binding.touchLayer;
        // The bar (docked and floating) shows the holder's adapter: a tap or long press goes to the holder's session.
        this.candidateBarAdapter = holder.candidateAdapter;
        this.layoutHelper = new LayoutHelper(views.candidateRecyclerView);
        this.bufferText = "";
        this.bufferRunnable = new BufferUpdateTask(this, 0, null);
        this.popupView = new TextView(inflater.getContext());
        popupView.setTextColor(rootView.getResources().getColor(R.color.button_text, null));
        popupView.setBackgroundColor(rootView.getResources().getColor(R.color.keyboard_bg, null));
        popupView.setGravity(Gravity.CENTER);
        popupView.setTextSize(26.0F);
        popupView.setPadding(24, 8, 24, 8);
        // The preview takes no touches or focus, so presses under it still reach the board.
        // Clipping is off, so it may extend past the screen edges.
        this.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        // Dismisses only while showing, so a late run after another dismissal does nothing.
        this.hideRunnable = () -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        };
    }

    /** Puts the controller's current key board into the container, replacing what was there. */
    public static void attachLayout(KeyboardController controller, FrameLayout container) {
        KeyboardLayout layout = controller.keyboardLayout;
        // With no board built yet, the container is left as it is.
        if (layout == null) {
            return;
        }
        View board = layout.rootView;
        // A view can have only one parent, and addView throws if the board is still in the other
        // frame.
        if (board.getParent() instanceof ViewGroup) {
            ((ViewGroup) board.getParent()).removeView(board);
        }
        container.removeAllViews();
        // The board fills the width; its height comes from its own content.
        container.addView(board, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Moves the board into the floating window's frame while the keyboard floats, else back into the docked frame. */
    public void placeBoard() {
        KeyboardShellViewRefs shell = holder.floatingMode ? holder.floatingViews.binding : views;
        // The docked touch layer is hidden while floating, since the floating window's layer takes
        // its place.
        views.touchLayer.setVisibility(holder.floatingMode ? View.GONE : View.VISIBLE);
        // Container and touch area must be switched before attachLayout, which fills
        // keyboardContainer.
        keyboardContainer = shell.keyboardFrame;
        touchArea = shell.touchLayer;
        attachLayout(this, keyboardContainer);
    }

    /** Lays out the freshly attached board and scrolls the candidate bar back to its start. */
    public void buildKeyboardLayout() {
        keyboardContainer.requestLayout();
        touchArea.requestLayout();
        if (layoutHelper != null) {
            layoutHelper.scrollTo(0, 0);
        }
    }

    /** Shows the buffer text in the popup above the keyboard. */
    public void showBufferPopup(String text) {
        PopupWindow window = popup;
        // The popup is made once and reused; later calls only change its text.
        if (window == null) {
            TextView view = new TextView(inflater.getContext());
            view.setTextColor(rootView.getResources().getColor(R.color.button_text, null));
            view.setBackgroundColor(rootView.getResources().getColor(R.color.keyboard_bg, null));
            view.setPadding(24, 6, 24, 6);
            window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            window.setTouchable(false);
            window.setFocusable(false);
            popup = window;
        }
        ((TextView) window.getContentView()).setText(text);
        // Without a window token the root is not attached and the popup cannot be shown. The text
        // is still set for the next call.
        if (rootView.getWindowToken() == null) {
            return;
        }
        if (window.isShowing()) {
            window.update();
        } else {
            // The popup is shown at the top-left of the root view's window.
            window.showAtLocation(rootView, Gravity.TOP | Gravity.START, 0, 0);
        }
    }

    /**
     * Drops any pending buffer update before clearing the text. Leaves the popup alone when none
     * was made or it is hidden.
     */
    public void dismissBuffer() {
        rootView.removeCallbacks(bufferRunnable);
        bufferText = "";
        PopupWindow window = popup;
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    /** Removes the full candidate grid when it is open. */
    public void collapseCandidates() {
        View grid = rootView.findViewById(R.id.full_candidate_grid);
        if (grid != null && grid.getParent() instanceof ViewGroup) {
            ((ViewGroup) grid.getParent()).removeView(grid);
        }
    }

    /** Closes the symbol, quick tools and long-press panels. */
    public void closePanels() {
        // The state machine is moved to idle before the panel views are taken out of whichever
        // parent holds them.
        holder.stateMachine.moveTo(IdleState.INSTANCE);
        int[] ids = {R.id.punc_emoji_panel, R.id.quick_tools_panel, R.id.long_press_utility_panel};
        for (int id : ids) {
            View panel = rootView.findViewById(id);
            if (panel != null && panel.getParent() instanceof ViewGroup) {
                ((ViewGroup) panel.getParent()).removeView(panel);
            }
        }
    }

    /** Releases every pressed key of the current board. */
    public void resetKeys() {
        KeyboardLayout layout = keyboardLayout;
        if (layout == null) {
            return;
        }
        // Each buttonsByKey value must be a Button array; any other type throws
        // ClassCastException.
        for (Object buttons : layout.buttonsByKey.values()) {
            for (Button button : (Button[]) buttons) {
                button.setPressed(false);
            }
        }
    }

    /** Clears the composing preview. */
    public void clearPreview() {
        dismissBuffer();
        // The key preview stays up briefly after the key is sent, then hides.
        popupHandler.removeCallbacks(hideRunnable);
        popupHandler.postDelayed(hideRunnable, 60L);
    }

    /**
     * The holder is torn down first, then the buffer popup, the panels and the candidate grid.
     */
    public void release() {
        holder.release();
        dismissBuffer();
        closePanels();
        collapseCandidates();
        rootView.removeCallbacks(bufferRunnable);
    }

    /**
     * The side the one-handed keyboard sits on: the wider padding of the key board frame is on the
     * side it moved away from; equal padding is No.
     */
    public Side getSide() {
        // Example: padding 20 on the left and 280 on the right gives Left. Equal padding,
        // including none, gives No.
        int left = keyboardContainer.getPaddingLeft();
        int right = keyboardContainer.getPaddingRight();
        return left > right ? Side.Right : (left < right ? Side.Left : Side.No);
    }

    /**
     * Turns one-handed mode on (the board narrowed to the one-hand width setting, at the left edge
     * when left, else at the right) or off.
     */
    public void setSide(boolean enable, boolean left) {
        int width = rootView.getResources().getDisplayMetrics().widthPixels;
        int padLeft = 0;
        int padRight = 0;
        // When disabled, or when the display width is 0, both paddings stay 0, which turns the
        // mode off.
        if (enable && width > 0) {
            // The width setting is clamped to 0.4..0.9 of the screen. Example: width 1000 and
            // fraction 0.7 give margin 20 and rest 1000 - 700 - 20 = 280. With left, the padding
            // is 20 on the left and 280 on the right.
            float fraction = Math.max(0.4F, Math.min(0.9F, ConfigHolder.current().getOneHandWidth()));
            int margin = (int) (width * 0.02F);
            // The rest is never negative, even when the board and margin exceed the width.
            int rest = Math.max(0, width - (int) (width * fraction) - margin);
            padLeft = left ? margin : rest;
            padRight = left ? rest : margin;
        }
        // Only the side paddings change; top and bottom are kept.
        keyboardContainer.setPadding(padLeft, keyboardContainer.getPaddingTop(), padRight, keyboardContainer.getPaddingBottom());
    }
}
