/*
 * Turns raw touch events on the keyboard surface into key presses, swipe gestures, horizontal
 * cursor drags and long-press actions for the IMEService. onTouch finds the button under the
 * pointer in screen coordinates and routes the event: down events go to onKeyDown, while moves and
 * releases go to onTouchMove and then to releaseKey. A pressed key waits in pendingButton. It is
 * sent through the candidate dispatcher when it is released or when another key goes down, unless
 * a drag, swipe or long press drops it first with releasePendingKey. startPoint, moveDeltaX and
 * swipeDirection carry gesture state between events and are reset at each down; stateSlot holds
 * the object its provider returns while a cursor drag runs and gives it back in restoreState when
 * the gesture ends.
 */
package unnamed;

import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ime.IMEService;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * One instance serves as both the touch listener and the long-click listener, so onLongClick sees
 * the pendingButton and swipeDirection that onTouch left behind.
 */
public final class KeyboardTouchListener implements View.OnTouchListener, View.OnLongClickListener, InputConnectionSource {

    public final IMEService ime;
    public final Handler mainHandler;

    /**
     * Sum of the absolute horizontal steps during a cursor drag; it is reset to zero on cancel and
     * on up or pointer-up.
     */
    public float totalMoveDistance;
    /**
     * Horizontal offset from startPoint at the last cursor-drag step; a nonzero value means a drag
     * is in progress (isDragging), which suppresses swipe detection. It is reset on down and on
     * cancel.
     */
    public float moveDeltaX;
    /**
     * Key that has been pressed but not yet sent; null when nothing is pending.
     */
    public Button pendingButton;
    /**
     * Its enabled flag gates onLongClick: it is set on ACTION_DOWN and cleared by a second
     * pointer, by moving past touchSlop, by cancel and by ACTION_UP.
     */
    public final ToggleHolder longPressState;
    /**
     * Touch-down coordinates as (x, y) floats; null turns off all move handling in onTouchMove
     * until the next down.
     */
    public NameValuePair startPoint;
    /**
     * Direction recorded during ACTION_MOVE and acted on when the gesture ends; any value other
     * than No makes onLongClick decline.
     */
    public SwipeDirection swipeDirection;
    /**
     * System touch slop in pixels; movement beyond it on either axis cancels the pending long
     * press.
     */
    public final float touchSlop;
    /**
     * Coordinates of the last ACTION_MOVE, used to drop repeated move events at the same point.
     */
    public final float[] lastTouchXY;

    /**
     * Holds at most one object from its provider while a cursor drag runs; heldKey is set in
     * onTouchMove and given back in restoreState.
     */
    public final StateSlot stateSlot;
    /**
     * Posted 500 ms after a key with code 4 goes down; removed when that key is released, on moves
     * past the slop and when an extra pointer goes down.
     */
    public final DelayedTask longPressRunnable;

    public KeyboardTouchListener(IMEService ime) {
        super();
        this.ime = ime;
        // A main-looper handler, so the delayed long-press task runs on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        swipeDirection = SwipeDirection.No;
        longPressState = new ToggleHolder();
        touchSlop = ViewConfiguration.get(ime).getScaledTouchSlop();
        lastTouchXY = new float[2];
        stateSlot = new StateSlot(new RowCallbackProvider(8, this), new IntCallback(11));
        longPressRunnable = new DelayedTask(10, this);
    }

    /** The editor connection the cursor-drag batch edit is held on (stateSlot's provider). */
    @Override
    public android.view.inputmethod.InputConnection currentConnection() {
        return ime.getCurrentInputConnection();
    }

    /**
     * True once a horizontal cursor drag has moved; onTouchMove skips swipe detection while this
     * holds.
     */
    public final boolean isDragging() {
        return !(moveDeltaX == 0.0F);
    }

    /**
     * Drops the pending key without sending it; used when a drag, swipe, long press or cancel
     * takes over the touch.
     */
    public final void releasePendingKey(Button v) {
        ImeFlags.resetKey(v);
        KeyboardController ctrl = ime.keyboardController;
        if (ctrl != null) ctrl.clearPreview();
        pendingButton = null;
    }

    /**
     * Sends a key: resets it, hides the preview and dispatches a KeyCodeEvent with flag 6 when a
     * dispatcher exists. It does not clear pendingButton; callers do that themselves.
     */
    public final void sendKeyPress(Button v) {
        ImeFlags.resetKey(v);
        KeyboardController ctrl = ime.keyboardController;
        if (ctrl != null) ctrl.clearPreview();
        int code = ImeFlags.keyCode(v);
        CandidateState cs = ime.candidateState;
        if (cs != null) {
            CandidateEventDispatcher d = cs.actionDispatcher;
            if (d != null) CandidateEventDispatcher.dispatch(d, new KeyCodeEvent(code), null, 6);
        }
    }

    /**
     * Handles a key going down: it plays a click, records the key, and makes it the pending key
     * after sending any different key that was still pending. Pressing the key that is already
     * pending only does the sound, record and event steps.
     */
    public final void onKeyDown(Button key) {
        int keyCode = ImeFlags.keyCode(key);
        if (ConfigHolder.current().getClickSound()) {
            // Sound ids follow AudioManager: 5 is the standard key click, 6 the space bar click
            // and 7 the delete click, all at full volume.
            if (100 <= keyCode && keyCode < 126) {
                AudioManager am = Navigation.audioManager;
                if (am != null) am.playSoundEffect(5, 1.0F);
            } else if (keyCode == 126) {
                AudioManager am = Navigation.audioManager;
                if (am != null) am.playSoundEffect(6, 1.0F);
            } else if (keyCode == 4) {
                AudioManager am = Navigation.audioManager;
                if (am != null) am.playSoundEffect(7, 1.0F);
            } else {
                AudioManager am = Navigation.audioManager;
                if (am != null) am.playSoundEffect(5, 1.0F);
            }
        }
        Navigation.recordKey(key);
        // The event carries the content description when one is set, and the visible text
        // otherwise.
        ime.keyEvents.dispatch(EventType.KEY, String.valueOf(key.getContentDescription() != null ? key.getContentDescription() : key.getText()));
        if (!Equality.areEqual(pendingButton, key)) {
            Button prev = pendingButton;
            if (prev != null) {
                // A previous key with code 2 or 3 is not sent here; a code 2 key was already
                // dispatched at its own down.
                if (ImeFlags.keyCode(prev) == 2 || ImeFlags.keyCode(prev) == 3) prev = null;
                if (prev != null) sendKeyPress(prev);
            }
            // Keys other than code 2 stay pending until release; code 2 takes the block further
            // down and is dispatched at once.
            if (ImeFlags.keyCode(key) != 2) {
                pendingButton = key;
                if (ConfigHolder.current().getUsePopView()) {
                    KeyboardController ctrl = ime.keyboardController;
                    if (ctrl != null) {
                        TextView popText = ctrl.popupView;
                        PopupWindow popWindow = ctrl.popupWindow;
                        // Cancels a scheduled hide, so the reused popup is not hidden while it
                        // shows this key.
                        ctrl.popupHandler.removeCallbacks(ctrl.hideRunnable);
                        int code2 = ImeFlags.keyCode(key);
                        // Only codes 100 to 125 get a preview popup.
                        if (code2 >= 100 && ImeFlags.keyCode(key) <= 125) {
                            Rect r = new Rect();
                            key.getGlobalVisibleRect(r);
                            popText.setText(key.getText().toString());
                            // Both specs are UNSPECIFIED with size 0, so the popup takes the
                            // text's natural size.
                            popText.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                            int w = popText.getMeasuredWidth();
                            int h = popText.getMeasuredHeight();
                            popWindow.setWidth(w);
                            popWindow.setHeight(h);
                            if (ctrl.anchorToIme && ctrl.imeAnchor != null) {
                                // showAsDropDown places the popup below its anchor, so yOff lifts
                                // it by its own height plus the key's. Example: a 90x100 key and a
                                // 60x70 popup give xOff 15 and yOff -170, which centres the popup
                                // just above the key.
                                int xOff = (key.getWidth() / 2) - (w / 2);
                                int yOff = -(h + key.getHeight());
                                if (popWindow.isShowing()) {
                                    popWindow.update(key, xOff, yOff, w, h);
                                } else {
                                    popWindow.showAsDropDown(key, xOff, yOff);
                                }
                            } else {
                                View parent = ctrl.keyboardContainer.getRootView();
                                // Screen coordinates from the key's global rect: centred
                                // horizontally (w / 2 is integer division) and ending at the key's
                                // top edge.
                                float px = r.centerX() - w / 2;
                                float py = r.top - h;
                                if (popWindow.isShowing()) {
                                    popWindow.update((int) px, (int) py, w, h);
                                } else {
                                    popWindow.showAtLocation(parent, 0, (int) px, (int) py);
                                }
                            }
                        }
                    }
                }
                ImeFlags.markPending(key);
                // Arms the delayed long-press task for code 4; both branches return and leave the
                // key pending.
                if (ImeFlags.keyCode(key) == 4) {
                    mainHandler.postDelayed(longPressRunnable, 500L);
                    return;
                }
                return;
            }
            // Code 2 is dispatched right away but is still stored as pending, so releaseKey resets
            // it later without sending it again.
            ImeFlags.markPending(key);
            KeyboardController ctrl2 = ime.keyboardController;
            if (ctrl2 != null) ctrl2.clearPreview();
            CandidateState cs = ime.candidateState;
            if (cs != null) {
                CandidateEventDispatcher d = cs.actionDispatcher;
                if (d != null) CandidateEventDispatcher.dispatch(d, new KeyCodeEvent(ImeFlags.keyCode(key)), null, 6);
            }
            pendingButton = key;
        }
    }

    /**
     * Finishes a key press. Code 2 is only reset, because it was sent at down, and the method
     * returns false. For other keys, the pending key is sent and cleared only if its code matches
     * the released key; a mismatch leaves it pending. Code 4 also cancels its long-press task.
     */
    public final boolean releaseKey(Button key) {
        if (ImeFlags.keyCode(key) == 2) {
            ImeFlags.resetKey(key);
            pendingButton = null;
            return false;
        }
        Button prev = pendingButton;
        if (prev != null) {
            if (ImeFlags.keyCode(prev) != ImeFlags.keyCode(key)) prev = null;
            if (prev != null) {
                sendKeyPress(prev);
                pendingButton = null;
            }
        }
        if (ImeFlags.keyCode(key) == 4) {
            mainHandler.removeCallbacks(longPressRunnable);
            return true;
        }
        return true;
    }

    /**
     * Reads movement relative to startPoint. On ACTION_MOVE (2) it runs cursor drags and records
     * swipe directions; on any other masked action it fires the recorded vertical or leftward
     * swipe.
     */
    public final void onTouchMove(float x, float y, Button pendingKey, int action) {
        KeyboardController ctrl = ime.keyboardController;
        if (ctrl != null) {
            KeyboardLayout keyboardLayout = ctrl.keyboardLayout;
            if (keyboardLayout != null) {
                int moveThresholdX;
                // Threshold in pixels: 80 for code 126, otherwise the width of the first button
                // under key 100, then under key 202, and 45 if neither exists.
                if (pendingKey != null && ImeFlags.keyCode(pendingKey) == 126) {
                    moveThresholdX = 80;
                } else {
                    LinkedHashMap buttonsByCode = (LinkedHashMap) keyboardLayout.buttonsByKey;
                    Button[] sub = (Button[]) buttonsByCode.get(100);
                    TextView view = sub != null ? (TextView) ListUtil.first(sub) : null;
                    if (view != null) {
                        moveThresholdX = view.getWidth();
                    } else {
                        sub = (Button[]) buttonsByCode.get(202);
                        TextView view2 = sub != null ? (TextView) ListUtil.first(sub) : null;
                        if (view2 != null) {
                            moveThresholdX = view2.getWidth();
                        } else {
                            moveThresholdX = 45;
                        }
                    }
                }
                NameValuePair sp = startPoint;
                if (sp != null) {
                    float dx = x - ((Number) sp.first).floatValue();
                    float dy = y - ((Number) sp.second).floatValue();
                    // Keys with code 4 never start a cursor drag.
                    boolean isDelete = pendingKey != null && ImeFlags.keyCode(pendingKey) == 4;
                    if (pendingKey != null && !isDelete) {
                        // A cursor drag needs mostly horizontal motion, with |dx| above the
                        // threshold and |dy| below it. Example: with a threshold of 90, dx 120 and
                        // dy 20 qualify, but dy 95 does not.
                        if (Math.abs(dx) > moveThresholdX && Math.abs(dy) < moveThresholdX && action == 2) {
                            // Settings can forbid the drag; clearing startPoint then ends move
                            // handling for the rest of this touch.
                            if (ConfigHolder.current().getMoveCursorOnlySpace() && ImeFlags.keyCode(pendingKey) != 126) {
                                startPoint = null;
                                return;
                            }
                            if (!ConfigHolder.current().getMoveCursorWhenInput()) {
                                CandidateState cs = ime.candidateState;
                                if (cs != null && cs.hasComposition()) {
                                    startPoint = null;
                                    return;
                                }
                            }
                            Button pending = pendingButton;
                            if (pending != null) {
                                // A pending code 4 key blocks the drag; any other pending key is
                                // dropped so that lifting the finger does not type it.
                                if (ImeFlags.keyCode(pending) == 4) return;
                                releasePendingKey(pending);
                            }
                            // delta is the change since the last step; for example, dx 120 and
                            // then 150 gives deltas of 120 and 30, and a totalMoveDistance of 150.
                            float delta = dx - moveDeltaX;
                            moveDeltaX = dx;
                            totalMoveDistance += Math.abs(delta);
                            int speed = ConfigHolder.current().getCursorMoveSpeed();
                            // Negative speeds count as 0, so step is at least 1; a speed of 2
                            // gives a step of 3.
                            float step = (speed >= 0 ? speed : 0) + 1.0F;
                            if (moveDeltaX != 0.0F) {
                                StartTask task = new StartTask(this, step, delta, pendingKey);
                                StateSlot slot = stateSlot;
                                Object key = ((RowCallbackProvider) slot.provider).provide();
                                // Before the step runs, the provider's current object is held if
                                // the callback accepts HIDE; an object held from an earlier,
                                // unequal provider value is dropped first.
                                if (key != null && slot.heldKey != null && !key.equals(slot.heldKey)) slot.heldKey = null;
                                if (slot.heldKey == null && key != null && ((Boolean) ((IntCallback) slot.callback).invoke(key, StateEvent.HIDE)).booleanValue()) {
                                    slot.heldKey = key;
                                }
                                task.start();
                            }
                        }
                    }
                    // Vertical swipes are noted only while no cursor drag has moved; dy < 0
                    // (upwards on screen) records Up.
                    if (Math.abs(dy) > moveThresholdX && !isDragging() && action == 2) {
                        swipeDirection = dy < 0.0F ? SwipeDirection.Up : SwipeDirection.Down;
                    }
                    // On a non-move action the recorded direction fires. Ordinal 1 sends Up and
                    // ordinal 2 sends Down, each with the pending key's code, the scheduler time
                    // and a SwipeCallback index. Any other ordinal returns, which skips the
                    // horizontal check below.
                    if (Math.abs(dy) > moveThresholdX && !isDragging() && action != 2) {
                        int ordinal = swipeDirection.ordinal();
                        if (ordinal == 1) {
                            Button pending = pendingButton;
                            if (pending != null) {
                                long now = ime.getScheduler().now();
                                CandidateState cs = ime.candidateState;
                                if (cs != null) {
                                    CandidateEventDispatcher d = cs.actionDispatcher;
                                    if (d != null) CandidateEventDispatcher.dispatch(d, new SwipeEvent(SwipeDirection.Up, ImeFlags.keyCode(pending)), new SwipeCallback(this, now, pending, 0), 2);
                                }
                            }
                        } else if (ordinal == 2) {
                            Button pending = pendingButton;
                            if (pending != null) {
                                long now = ime.getScheduler().now();
                                CandidateState cs = ime.candidateState;
                                if (cs != null) {
                                    CandidateEventDispatcher d = cs.actionDispatcher;
                                    if (d != null) CandidateEventDispatcher.dispatch(d, new SwipeEvent(SwipeDirection.Down, ImeFlags.keyCode(pending)), new SwipeCallback(this, now, pending, 1), 2);
                                }
                            }
                        } else {
                            return;
                        }
                        // After a vertical swipe the pending key is dropped, so it is not typed on
                        // release.
                        Button pending = pendingButton;
                        if (pending != null) releasePendingKey(pending);
                    }
                    if (Math.abs(dx) > moveThresholdX && !isDragging() && action == 2) {
                        // Rightward motion resets the direction to No, so only a leftward swipe
                        // can fire; this also overwrites a vertical direction recorded earlier in
                        // the same move.
                        swipeDirection = dx < 0.0F ? SwipeDirection.Left : SwipeDirection.No;
                    }
                    if (Math.abs(dx) > moveThresholdX && !isDragging() && action != 2) {
                        switch (swipeDirection) {
                            // No falls through to default and does nothing.
                            case No: {
                            }
                            default: {
                                break;
                            }
                            case Left: {
                                Button pending = pendingButton;
                                if (pending != null) {
                                    long now = ime.getScheduler().now();
                                    CandidateState cs = ime.candidateState;
                                    if (cs != null) {
                                        CandidateEventDispatcher d = cs.actionDispatcher;
                                        if (d != null) CandidateEventDispatcher.dispatch(d, new SwipeEvent(SwipeDirection.Left, ImeFlags.keyCode(pending)), new SwipeCallback(this, now, pending, 2), 2);
                                    }
                                }
                                Button pending2 = pendingButton;
                                if (pending2 != null) releasePendingKey(pending2);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives back the object that stateSlot holds. A held object that no longer equals the
     * provider's current one is discarded without a callback. Otherwise RESTORE is invoked, and if
     * it returns true the slot is emptied and REFRESH follows when refresh is set. Nothing happens
     * while the provider returns null.
     */
    public final void restoreState(boolean refresh) {
        StateSlot slot = stateSlot;
        IntCallback callback = (IntCallback) slot.callback;
        Object current = ((RowCallbackProvider) slot.provider).provide();
        if (current != null && slot.heldKey != null && !current.equals(slot.heldKey)) {
            slot.heldKey = null;
        }
        Object key = slot.heldKey;
        if (key != null && current != null && ((Boolean) callback.invoke(key, StateEvent.RESTORE)).booleanValue()) {
            slot.heldKey = null;
            if (refresh) {
                callback.invoke(key, StateEvent.REFRESH);
            }
        }
    }

    /**
     * Runs the long-press action for the pending key. It declines by returning false if long press
     * was disarmed, if no key is pending or if a swipe direction has been recorded.
     */
    @Override
    public boolean onLongClick(View view) {
        ToggleHolder toggle = longPressState;
        if (!toggle.enabled) return false;
        Button pending = pendingButton;
        if (pending == null) return false;
        if (swipeDirection != SwipeDirection.No) return false;
        int keyCode = ImeFlags.keyCode(pending);
        boolean longPressSettings = ConfigHolder.current().getLongPressSettings();
        boolean spaceUp = ConfigHolder.current().getSpaceUpThink();
        CandidateState cs = ime.candidateState;
        boolean hasComposition = cs != null && cs.hasComposition();
        // Layout store 14 uses 206 and 210 as the alternate side keys and other layouts use 204
        // and 206; codes 100 and 111 map to the two sides in both. A switch to the left animates
        // and a switch to the right does not.
        boolean isKeyboard14 = ConfigHolder.current().getKeyboardLayoutStore() == 14;
        Object action = new SideSwitchAction(Side.Left, true);
        SideSwitchAction right = new SideSwitchAction(Side.Right, false);
        Object action2 = isKeyboard14 ? resolveSideSwitch(keyCode, 100, 111, action, right, 206, 210)
                                      : resolveSideSwitch(keyCode, 100, 111, action, right, 204, 206);
        ReturnLongPressAction spaceAction = ReturnLongPressAction.INSTANCE;
        SpaceThinkAction spaceThinkAction = SpaceThinkAction.INSTANCE;
        // With no side match, code 5 gets the return action and code 126 gets the space action
        // when getSpaceUpThink is set. Otherwise any code of 100 or more gets the settings action
        // if long-press settings are on and there is no composition, and all other keys get no
        // action.
        if (action2 == null) {
            if (keyCode == 5) {
                action2 = spaceAction;
            } else {
                action2 = keyCode == 126
                        ? (spaceUp ? spaceThinkAction
                                   : (keyCode >= 100 && longPressSettings && !hasComposition
                                           ? (Object) SettingsLongPressAction.INSTANCE : (Object) NoOpAction.INSTANCE))
                        : (keyCode >= 100 && longPressSettings && !hasComposition
                                ? (Object) SettingsLongPressAction.INSTANCE : (Object) NoOpAction.INSTANCE);
            }
        }
        if (action2 instanceof SideSwitchAction) {
            KeyboardController ctrl = ime.keyboardController;
            // setSide receives whether the current side differs from the action's side.
            boolean same = (ctrl != null ? ctrl.getSide() : null) == ((SideSwitchAction) action2).side;
            ctrl = ime.keyboardController;
            if (ctrl != null) ctrl.setSide(!same, ((SideSwitchAction) action2).animate);
        } else if (action2 instanceof SpaceThinkAction) {
            cs = ime.candidateState;
            if (cs != null) {
                CandidateEventDispatcher d = cs.actionDispatcher;
                if (d != null) CandidateEventDispatcher.dispatch(d, new LongPressEvent(spaceThinkAction), null, 6);
            }
        } else if (action2 instanceof SettingsLongPressAction) {
            KeyboardController ctrl = ime.keyboardController;
            if (ctrl != null) {
                ctrl.pendingAction = null;
                ctrl.eventSink.send(KeyboardEvent.DEFAULT);
            }
        } else if (action2 instanceof ReturnLongPressAction) {
            cs = ime.candidateState;
            if (cs != null) {
                CandidateEventDispatcher d = cs.actionDispatcher;
                if (d != null) CandidateEventDispatcher.dispatch(d, new LongPressEvent(spaceAction), null, 6);
            }
        } else if (action2 instanceof NoOpAction) {
            DebugLog.log("long pressed " + pending.getText() + " but nothing to do, returning false");
            // Returning false leaves the key pending, so a normal release still types it.
            return false;
        } else {
            WhenErrors.noBranchMatched();
            return false;
        }
        DebugLog.log("long pressed " + pending.getText());
        // Clearing startPoint stops move handling, and dropping the pending key keeps the release
        // from typing it.
        startPoint = null;
        releasePendingKey(pending);
        if (view != null) {
            // Flag 1 for performHapticFeedback ignores the view's own haptic setting.
            int hapticFlag = Navigation.hapticFeedbackCode(HapticType.LONG_PRESS, Build.VERSION.SDK_INT, 1);
            view.performHapticFeedback(hapticFlag, 1);
            return true;
        }
        return true;
    }

    // Maps the side keys of the current layout to the matching side-switch action.
    private static Object resolveSideSwitch(int keyCode, int left, int right, Object leftAction, Object rightAction, int leftAlt, int rightAlt) {
        // The checks run in order, so the main codes win over the alternates. Example: keyCode 206
        // maps to the left action on store 14 and to the right action otherwise.
        if (keyCode == left) return leftAction;
        if (keyCode == right) return rightAction;
        if (keyCode == leftAlt) return leftAction;
        if (keyCode == rightAlt) return rightAction;
        return null;
    }

    /**
     * Entry point for every touch on the keyboard. It finds the button under the pointer, then
     * branches on the masked action: DOWN and POINTER_DOWN press that button, MOVE drives
     * onTouchMove, CANCEL resets all gesture state, and UP and POINTER_UP send the pending key.
     * Only the selector forward and handled moves return true.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event == null) return false;
        // Coordinates come from the pointer that triggered the event, relative to the view.
        float x = event.getX(event.getActionIndex());
        float y = event.getY(event.getActionIndex());
        IMEService imeService = this.ime;
        KeyboardController ctrl = imeService.keyboardController;
        if (ctrl != null) {
            View popupView = ctrl.popupView;
            KeyboardLayout keyboardLayout = ctrl.keyboardLayout;
            RecyclerView pinyinSelector = null;
            if (keyboardLayout != null) {
                pinyinSelector = ((View) keyboardLayout.rootView).findViewById(R.id.nine_key_pinyin_selector);
            }
            // Touches over a visible pinyin selector are forwarded to it.
            if (pinyinSelector != null && pinyinSelector.getVisibility() == 0) {
                int[] selectorLoc = new int[2];
                pinyinSelector.getLocationOnScreen(selectorLoc);
                int[] viewLoc = new int[2];
                ctrl.touchArea.getLocationOnScreen(viewLoc);
                // Event coordinates are treated as relative to touchArea and turned into screen
                // coordinates for the comparison.
                int viewX = viewLoc[0] + (int) x;
                int viewY = viewLoc[1] + (int) y;
                Rect selectorRect = new Rect(selectorLoc[0], selectorLoc[1],
                        selectorLoc[0] + pinyinSelector.getWidth(),
                        selectorLoc[1] + pinyinSelector.getHeight());
                if (selectorRect.contains(viewX, viewY)) {
                    float relX = viewX - selectorLoc[0];
                    float relY = viewY - selectorLoc[1];
                    // A copy with selector-relative coordinates is dispatched and then recycled;
                    // the original event is left as it was.
                    MotionEvent relEvent = MotionEvent.obtain(event);
                    relEvent.setLocation(relX, relY);
                    pinyinSelector.dispatchTouchEvent(relEvent);
                    relEvent.recycle();
                    return true;
                }
            }
            // For a view with code 888 on ACTION_DOWN, coordinates are moved from the popup's
            // frame into touchArea's, placing the popup centred above the pending key. Example: a
            // key centre x of 300 and a popup 100 wide give a left edge of 250, so touch x 40 with
            // area left 0 becomes 290.
            if (view != null && ImeFlags.keyCode(view) == 888 && pendingButton != null && event.getActionMasked() == 0) {
                Rect btnRect = new Rect();
                Button btn = pendingButton;
                btn.getGlobalVisibleRect(btnRect);
                int popupPopCenterX = btnRect.centerX() - popupView.getWidth() / 2;
                float popupY = btnRect.top - popupView.getHeight();
                int[] areaLoc = new int[2];
                ctrl.touchArea.getLocationOnScreen(areaLoc);
                x += popupPopCenterX - areaLoc[0];
                y = popupY + y - areaLoc[1];
            }
            // Truncates to whole pixels for the screen hit test.
            int ix = (int) x;
            int iy = (int) y;
            Button target = null;
            if (ctrl.keyboardLayout != null) {
                int[] coord = new int[2];
                ctrl.touchArea.getLocationOnScreen(coord);
                coord[0] += ix;
                coord[1] += iy;
                Rect tmpRect = new Rect();
                int[] tmpCoord = new int[2];
                KeyboardLayout kl = ctrl.keyboardLayout;
                // Buttons are checked in map insertion order and the first hit wins, so where
                // widened areas overlap the earlier key gets the touch.
                search:
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) kl.buttonsByKey).entrySet()) {
                    Button[] btns = (Button[]) entry.getValue();
                    for (Button btn : btns) {
                        int vis = btn.getVisibility();
                        int w = btn.getWidth();
                        int h = btn.getHeight();
                        // Skips buttons that are not VISIBLE or that have no size yet.
                        if (vis != 0 || w <= 0 || h <= 0) continue;
                        btn.getLocationOnScreen(tmpCoord);
                        tmpRect.set(tmpCoord[0], tmpCoord[1],
                                tmpCoord[0] + btn.getWidth(),
                                tmpCoord[1] + btn.getHeight());
                        int kc = ImeFlags.keyCode(btn);
                        // the outermost keys get a wider hit area
                        if (kc == 100) {
                            // Example: a code 100 key spanning 0 to 100 accepts touches from -50
                            // to 100; code 111 extends to the right in the same way.
                            tmpRect.left -= tmpRect.width() / 2;
                        } else if (kc == 111) {
                            tmpRect.right += tmpRect.width() / 2;
                        }
                        if (tmpRect.contains(coord[0], coord[1])) {
                            target = btn;
                            break search;
                        }
                    }
                }
            }
            int action = event.getActionMasked();
            // Actions 0 (DOWN) and 5 (POINTER_DOWN) go to the press handling at the end; actions 1
            // and 6 reach the release path after these checks.
            if (action != 0 && action != 5) {
                if (action != 1) {
                    if (action == 2) {
                        float[] lastXY = lastTouchXY;
                        // A repeated move at the same point is ignored.
                        if (lastXY[0] == x && lastXY[1] == y) return false;
                        lastXY[0] = x;
                        lastXY[1] = y;
                        NameValuePair start = startPoint;
                        if (start != null) {
                            float dx = Math.abs(x - ((Number) start.first).floatValue());
                            float dy = Math.abs(y - ((Number) start.second).floatValue());
                            // Past the touch slop, a long press can no longer fire for this touch.
                            if (dx > touchSlop || dy > touchSlop) {
                                longPressState.enabled = false;
                                mainHandler.removeCallbacks(longPressRunnable);
                            }
                        }
                        // With several pointers down, moves are consumed without any gesture
                        // handling.
                        if (event.getPointerCount() > 1) return true;
                        CharSequence targetText = target != null ? target.getText() : null;
                        Button pending = pendingButton;
                        CharSequence pendingText = pending != null ? pending.getText() : null;
                        Integer vc = view != null ? ImeFlags.keyCode(view) : null;
                        DebugLog.log("x: " + x + ", y: " + y + ", button move: " + targetText + ", pendingKey: " + pendingText + ", v: " + vc);
                        Button pending2 = pendingButton;
                        // Moves are judged against the pending key, or against the key under the
                        // finger when none is pending.
                        if (pending2 == null) pending2 = target;
                        onTouchMove(x, y, pending2, event.getActionMasked());
                        return true;
                    }
                    // ACTION_CANCEL drops the pending key without sending it, gives back any held
                    // drag object with refresh, and clears drag and swipe state.
                    if (action == 3) {
                        longPressState.enabled = false;
                        swipeDirection = SwipeDirection.No;
                        Button pending = pendingButton;
                        if (pending != null) releasePendingKey(pending);
                        startPoint = null;
                        restoreState(true);
                        moveDeltaX = 0.0F;
                        totalMoveDistance = 0.0F;
                        return false;
                    }
                    // Remaining actions other than POINTER_UP (6) still let a swipe fire. The
                    // pending key is then sent when its code differs from the target's and dropped
                    // when they match; with no target it stays pending.
                    if (action != 6) {
                        Button pending2 = pendingButton;
                        onTouchMove(x, y, pending2 != null ? pending2 : target, event.getActionMasked());
                        if (target != null) {
                            Button pending3 = pendingButton;
                            if (pending3 != null && ImeFlags.keyCode(pending3) == ImeFlags.keyCode(target)) pending3 = null;
                            if (pending3 != null) {
                                // releaseKey receives the pending key itself, so the codes match
                                // and the key is sent (a code 2 key is only reset).
                                releaseKey(pending3);
                            } else {
                                pendingButton = null;
                                if (ImeFlags.keyCode(target) == 4) {
                                    mainHandler.removeCallbacks(longPressRunnable);
                                }
                            }
                        }
                        startPoint = null;
                        restoreState(false);
                        Integer vc = view != null ? ImeFlags.keyCode(view) : null;
                        CharSequence tt = target != null ? target.getText() : null;
                        Button pending4 = pendingButton;
                        CharSequence pt = pending4 != null ? pending4.getText() : null;
                        DebugLog.log("button other " + vc + ", " + tt + ", pendingKey: " + pt);
                        return false;
                    }
                }
                // ACTION_UP and POINTER_UP: a swipe may fire first, then the pending key is sent
                // wherever the finger lifted, and any held drag object is returned with refresh.
                onTouchMove(x, y, target, event.getActionMasked());
                Integer vc = view != null ? ImeFlags.keyCode(view) : null;
                CharSequence tt = target != null ? target.getText() : null;
                Button pending2 = pendingButton;
                CharSequence pt = pending2 != null ? pending2.getText() : null;
                DebugLog.log("button up " + vc + ", " + tt + ", pendingKey: " + pt);
                Button pending3 = pendingButton;
                if (pending3 != null) releaseKey(pending3);
                startPoint = null;
                totalMoveDistance = 0.0F;
                restoreState(true);
                // Only the final ACTION_UP disarms long press; a POINTER_UP leaves it as it is.
                if (event.getActionMasked() == 1) {
                    longPressState.enabled = false;
                    return false;
                }
                return false;
            }
            // A first finger arms long press; an extra finger disarms it and cancels the code 4
            // task.
            if (event.getActionMasked() == 0) {
                longPressState.enabled = true;
            } else {
                longPressState.enabled = false;
                mainHandler.removeCallbacks(longPressRunnable);
            }
            // Each down starts a fresh gesture from this point.
            startPoint = new NameValuePair(x, y);
            moveDeltaX = 0.0F;
            swipeDirection = SwipeDirection.No;
            if (target != null) {
                onKeyDown(target);
                // A view with code 888 presses and releases the target in this single event, so
                // the key is typed at once.
                if (view != null && ImeFlags.keyCode(view) == 888) {
                    releaseKey(target);
                    return false;
                }
            }
        }
        return false;
    }
}
