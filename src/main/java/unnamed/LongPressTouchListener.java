/*
 * Watches touches on one view so that pressing and dragging opens a popup, then relays the rest of
 * that gesture into the popup's scroll host. On ACTION_DOWN it posts two delayed runnables; a move
 * that leaves the view's bounds plus touch slop cancels them and calls onLongPressed, and a true
 * result switches to forwarding mode, tracked in touchActive. While forwarding, each event is
 * mapped into the scroll host's coordinates and dispatched until the host stops handling it or the
 * gesture ends, at which point the popup is dismissed. Subclasses supply the popup and decide in
 * onLongPressed whether forwarding starts.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class LongPressTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Pointer id captured on ACTION_DOWN; MOVE handling tracks only this pointer, and it is passed
     * along with forwarded events.
     */
    public int activePointerId;
    /**
     * Reused for getLocationOnScreen results so forwarding an event needs no new array.
     */
    public final int[] locationBuffer = new int[2];
    public LongPressRunnable2 longPressRunnable;
    public final int longPressTimeout;
    public LongPressRunnable2 tapRunnable;
    public final int tapTimeout;
    /**
     * True while events are being forwarded to the popup; set from the outcome of each onTouch
     * call.
     */
    public boolean touchActive;
    public final float touchSlop;
    public final View view;

    public LongPressTouchListener(View view) {
        this.view = view;
        // Registers for attach changes so that detaching the view resets the listener's state.
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        // Midpoint of the system long-press and tap timeouts, e.g. 500 ms and 100 ms give 300 ms.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * Null fields, as before the first ACTION_DOWN, are skipped.
     */
    public final void cancelPendingCallbacks() {
        LongPressRunnable2 longPressRunnable2 = this.tapRunnable;
        View view = this.view;
        if (longPressRunnable2 != null) {
            view.removeCallbacks(longPressRunnable2);
        }
        LongPressRunnable2 longPressRunnable22 = this.longPressRunnable;
        if (longPressRunnable22 != null) {
            view.removeCallbacks(longPressRunnable22);
        }
    }

    /**
     * Always returns true, which onTouch negates to end forwarding; subclasses may override it.
     */
    public boolean dismissPopup() {
        PopupWindowHolder popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean wasActive = this.touchActive;
        View source = this.view;
        boolean forwarding;
        // While active, events are relayed to the popup's list; otherwise a drag out of the view starts it.
        result:
        {
            if (wasActive) {
                PopupWindowHolder popup = getPopup();
                if (popup != null && popup.isShowing()) {
                    NestedScrollHost scrollHost = popup.getScrollHost();
                    if (scrollHost != null && scrollHost.isShown()) {
                        // The copy is moved from view coordinates to screen coordinates and then
                        // into the host's, e.g. view at (50,200), host at (40,300) and touch
                        // (10,20) give (20,-80).
                        MotionEvent forwardedEvent = MotionEvent.obtainNoHistory(motionEvent);
                        int[] location = this.locationBuffer;
                        source.getLocationOnScreen(location);
                        forwardedEvent.offsetLocation(location[0], location[1]);
                        scrollHost.getLocationOnScreen(location);
                        forwardedEvent.offsetLocation(-location[0], -location[1]);
                        boolean handled = scrollHost.dispatchTouch(forwardedEvent, this.activePointerId);
                        // Only the copy is recycled; the original event stays with the caller.
                        forwardedEvent.recycle();
                        int actionMasked = motionEvent.getActionMasked();
                        // Forwarding continues only while the host consumes the event and it is
                        // not ACTION_UP (1) or ACTION_CANCEL (3); otherwise the popup is dismissed
                        // and forwarding ends.
                        if (handled && actionMasked != 1 && actionMasked != 3) {
                            forwarding = true;
                            break result;
                        }
                    }
                }
                forwarding = !dismissPopup();
            } else {
                observe:
                {
                    if (source.isEnabled()) {
                        int actionMasked = motionEvent.getActionMasked();
                        // On ACTION_DOWN the runnable in longPressRunnable is posted after
                        // tapTimeout and the one in tapRunnable after longPressTimeout; each is
                        // created once and then reused.
                        if (actionMasked == 0) {
                            this.activePointerId = motionEvent.getPointerId(0);
                            LongPressRunnable2 longPressRunnable2 = this.longPressRunnable;
                            if (longPressRunnable2 == null) {
                                longPressRunnable2 = new LongPressRunnable2(this, 0);
                                this.longPressRunnable = longPressRunnable2;
                            }
                            source.postDelayed(longPressRunnable2, this.tapTimeout);
                            LongPressRunnable2 longPressRunnable22 = this.tapRunnable;
                            if (longPressRunnable22 == null) {
                                longPressRunnable22 = new LongPressRunnable2(this, 1);
                                this.tapRunnable = longPressRunnable22;
                            }
                            source.postDelayed(longPressRunnable22, this.longPressTimeout);
                        } else if (actionMasked == 1) {
                            cancelPendingCallbacks();
                        } else if (actionMasked == 2) {
                            int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                            if (pointerIndex >= 0) {
                                float x = motionEvent.getX(pointerIndex);
                                float y = motionEvent.getY(pointerIndex);
                                float slop = this.touchSlop;
                                float f = -slop;
                                // Leaving the bounds grown by touchSlop, e.g. with width 100 and
                                // slop 8 any x below -8 or at 108 or more, cancels the pending
                                // runnables and keeps the parent from intercepting the drag.
                                if (!(x >= f) || !(y >= f) || !(x < (source.getRight() - source.getLeft()) + slop)
                                        || !(y < (source.getBottom() - source.getTop()) + slop)) {
                                    cancelPendingCallbacks();
                                    source.getParent().requestDisallowInterceptTouchEvent(true);
                                    // Forwarding starts only if the subclass's onLongPressed
                                    // returns true.
                                    if (onLongPressed()) {
                                        forwarding = true;
                                        break observe;
                                    }
                                }
                            }
                        } else if (actionMasked == 3) {
                            cancelPendingCallbacks();
                        }
                    }
                    forwarding = false;
                }
                // A synthetic ACTION_CANCEL is sent to the view so it drops its own press handling
                // once the gesture goes to the popup.
                if (forwarding) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    source.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
            }
        }
        this.touchActive = forwarding;
        // The event that ends forwarding is still reported as consumed, because wasActive was
        // true.
        return forwarding || wasActive;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Resets so a reattached view starts idle; an id of -1 matches no pointer, so MOVE events
        // are ignored until the next ACTION_DOWN.
        this.touchActive = false;
        this.activePointerId = -1;
        LongPressRunnable2 longPressRunnable2 = this.longPressRunnable;
        if (longPressRunnable2 != null) {
            this.view.removeCallbacks(longPressRunnable2);
        }
    }

    /**
     * May return null; callers treat null or a hidden popup as nothing to forward to.
     */
    public abstract PopupWindowHolder getPopup();

    public abstract boolean onLongPressed();
}
