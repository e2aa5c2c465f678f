package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ime.IMEService;

import kotlin.Unit;

/**
 * The input view of the service: the keyboard shell (candidate bar, keyboard frame, touch layer)
 * inflated from R.layout.keyboard_layout, and the key board currently placed in the frame.
 */
public final class KeyboardController {
    public final LayoutInflater inflater;
    public final RelativeLayout rootView;
    public final KeyboardShellViewRefs views;
    /** The frame the key board (qwerty_board_26 and the others) is placed in. */
    public final FrameLayout keyboardContainer;
    /** Lies over the key board and takes its touches and hardware keys. */
    public final View touchArea;
    /** Second touch target, for a board shown outside the docked frame. */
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

    public KeyboardController(LayoutInflater inflater) {
        this.inflater = inflater;
        this.rootView = (RelativeLayout) inflater.inflate(R.layout.keyboard_layout, null);
        this.views = new KeyboardShellViewRefs(rootView,
                (RelativeLayout) rootView.findViewById(R.id.quick_tools_layout),
                (AppCompatImageButton) rootView.findViewById(R.id.quick_tools_button),
                (RecyclerView) rootView.findViewById(R.id.candidate_recycler_view),
                (RelativeLayout) rootView.findViewById(R.id.show_all_candidates_layout),
                (Button) rootView.findViewById(R.id.show_all_candidates_button),
                (FrameLayout) rootView.findViewById(R.id.keyboard_frame),
                rootView.findViewById(R.id.touch_layer));
        this.keyboardContainer = views.keyboardFrame;
        this.touchArea = views.touchLayer;
        this.touchArea2 = new View(inflater.getContext());
        this.touchArea2.setFocusable(true);
        this.candidateBarAdapter = new CandidateBarAdapter(null, entry -> {
            // A tapped candidate goes to the engine the same way a hardware digit key sends it.
            IMEService service = imeRef != null ? (IMEService) imeRef.value : null;
            CandidateState state = service != null ? service.candidateState : null;
            if (state != null && state.actionDispatcher != null) {
                EventDispatcher.dispatch(state.actionDispatcher, new CandidateClick((CodeTableEntry) entry), null, 6);
            }
            return Unit.INSTANCE;
        }, null, R.layout.candidate_bar_item, false);
        RecyclerView recycler = views.candidateRecyclerView;
        recycler.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycler.setItemAnimator(null);
        recycler.setAdapter(candidateBarAdapter);
        this.layoutHelper = new LayoutHelper(recycler);
        this.bufferText = "";
        this.bufferRunnable = new BufferUpdateTask(this, 0, null);
    }

    /** Puts the controller's current key board into the container, replacing what was there. */
    public static void attachLayout(KeyboardController controller, FrameLayout container) {
        KeyboardLayout layout = controller.keyboardLayout;
        if (layout == null) {
            return;
        }
        View board = layout.rootView;
        if (board.getParent() instanceof ViewGroup) {
            ((ViewGroup) board.getParent()).removeView(board);
        }
        container.removeAllViews();
        container.addView(board, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
        if (rootView.getWindowToken() == null) {
            return;
        }
        if (window.isShowing()) {
            window.update();
        } else {
            window.showAtLocation(rootView, Gravity.TOP | Gravity.START, 0, 0);
        }
    }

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
        for (Object buttons : layout.buttonsByKey.values()) {
            for (Button button : (Button[]) buttons) {
                button.setPressed(false);
            }
        }
    }

    /** Clears the composing preview. */
    public void clearPreview() {
        dismissBuffer();
    }

    public void release() {
        dismissBuffer();
        closePanels();
        collapseCandidates();
        rootView.removeCallbacks(bufferRunnable);
    }
}
