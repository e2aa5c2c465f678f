/*
 * Runs one of many small deferred jobs, chosen by an integer kind fixed at construction, against a
 * target object that each kind casts to its own type. Instances are posted to handlers, views or
 * executors, and several kinds repost themselves (fling scroll, edge auto-scroll, key repeat and
 * the keyboard-setting poll), so one instance drives a loop until its stop condition holds. The
 * task-queue kind drains queued tasks on the calling thread, and the default kind settles a future
 * that has a timeout. Because each cast depends on kind, the target must be of the type its branch
 * expects or run throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.material.textfield.TextInputLayout;
import com.selritor.loginputandroid.MainActivity;
import com.selritor.loginputandroid.ui.KeyboardSelectionActivity;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DelayedTask implements Runnable {
    /**
     * Selects the branch of run; values 0 to 21 have their own cases, and any other value,
     * including the 22 set by the no-argument constructor, goes to the timeout branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; the timeout branch clears it on its first pass, so later
     * runs of the same instance return at once.
     */
    public Object target;

    /**
     * With no target set, the timeout branch returns immediately until target is assigned.
     */
    public DelayedTask() {
        kind = 22;
    }

    /**
     * Sets kind 21 and stores only the group; the carrier argument is not kept.
     */
    public DelayedTask(TaskOwner carrier, AlertDialogBuilder group) {
        kind = 21;
        target = group;
    }

    @Override
    public final void run() {
        int i;
        int i2;
        int i3;
        switch (this.kind) {
            case 0:
                FlingScrollState flingScrollState = (FlingScrollState) this.target;
                NestedScrollHost nestedScrollHost = flingScrollState.host;
                FlingState flingState = flingScrollState.flingState;
                // Returning without reposting is what ends the frame loop once running has been
                // cleared.
                if (!flingScrollState.running) {
                    return;
                }
                // The first frame starts the clock: no deadline yet (-1) and elapsed time measured
                // from now, so the first delta is near zero.
                if (flingScrollState.firstFrame) {
                    flingScrollState.firstFrame = false;
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    flingState.startTime = currentAnimationTimeMillis;
                    flingState.deadline = -1L;
                    flingState.lastTime = currentAnimationTimeMillis;
                    flingState.velocityFactor = 0.5f;
                }
                // Keeps scrolling while no deadline is set or the current time is still within
                // deadline plus slack, and the state reports active; otherwise running is cleared
                // and the loop stops.
                if ((flingState.deadline <= 0 || AnimationUtils.currentAnimationTimeMillis() <= flingState.deadline + flingState.deadlineSlack) && flingScrollState.isActive()) {
                    // Sends the host one ACTION_CANCEL event (action 3) so a touch gesture in
                    // progress does not compete with the programmatic scroll.
                    if (flingScrollState.needsCancel) {
                        flingScrollState.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        nestedScrollHost.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    if (flingState.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float computeScale = flingState.computeScale(currentAnimationTimeMillis2);
                    // The factor 4s(1-s) is 0 at s = 0 and s = 1 and peaks at 1 when s = 0.5; for
                    // example 16 ms elapsed at s = 0.5 with scaleFactor 2 gives 16 * 1 * 2 = 32,
                    // and the cast truncates toward zero.
                    int i4 = (int) ((currentAnimationTimeMillis2 - flingState.lastTime) * (((-4.0f) * computeScale * computeScale) + (computeScale * 4.0f)) * flingState.scaleFactor);
                    // Updating lastTime before scrolling makes the next frame measure only its own
                    // elapsed time.
                    flingState.lastTime = currentAnimationTimeMillis2;
                    flingScrollState.scrollTarget.scrollListBy(i4);
                    // Queues this same task for the next animation frame, continuing the loop.
                    nestedScrollHost.postOnAnimation(this);
                    return;
                }
                flingScrollState.running = false;
                return;
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) ((ListUpdateCallback) this.target).target;
                int i5 = bottomSheetBehavior.getState();
                if (i5 != 2 || i5 == 0) {
                    return;
                }
                // The settling state is private to the library here; a settling sheet is left to
                // settle.
                return;
            case 2:
                // Only these two exact messages, from committing after state was saved or with no
                // host attached, are ignored; any other exception is rethrown.
                try {
                    FragmentTransactionRunner.commitNow((FragmentTransactionRunner) this.target);
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e2) {
                    if (TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e2;
                }
            case 3:
                DialogDismisser dialogDismisser = (DialogDismisser) this.target;
                dialogDismisser.listener.onDismiss(dialogDismisser.dialog);
                return;
            case 4:
                DrawableAnimatorHost drawableAnimatorHost = (DrawableAnimatorHost) this.target;
                // Marks the animator running first, then requests a redraw.
                drawableAnimatorHost.setRunning(true);
                drawableAnimatorHost.invalidateSelf();
                return;
            case 5:
                NestedScrollHost nestedScrollHost2 = (NestedScrollHost) this.target;
                // Clears the pending target before refreshing drawable state, so the refresh sees
                // none.
                nestedScrollHost2.pendingTarget = null;
                nestedScrollHost2.drawableStateChanged();
                return;
            case 6:
                ValueAnimatorController valueAnimatorController = (ValueAnimatorController) this.target;
                ValueAnimator valueAnimator = valueAnimatorController.animator;
                // Phase 1 means a running animation that must be cancelled first, phase 2 only
                // moves on to phase 3, and any other phase leaves the animator untouched.
                int i6 = valueAnimatorController.phase;
                if (i6 == 1) {
                    valueAnimator.cancel();
                    valueAnimatorController.phase = 3;
                } else if (i6 != 2) {
                    return;
                } else {
                    valueAnimatorController.phase = 3;
                }
                // Animates from the current value down to 0 over 500 ms; the cast requires the
                // animator to hold float values.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 7:
                BaseFragment baseFragment = (BaseFragment) this.target;
                // Flushes only when there is pending work.
                if (baseFragment.pendingInit != null) {
                    baseFragment.flushPending();
                    return;
                }
                return;
            case 8:
                ((ViewRunnerHost) this.target).setActive(true);
                return;
            case 9:
                EdgeAutoScroller edgeAutoScroller = (EdgeAutoScroller) this.target;
                if (edgeAutoScroller.holder == null) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                long j = edgeAutoScroller.lastScrollTime;
                // Milliseconds since this scroll run began, or 0 on its first frame, when
                // lastScrollTime still holds the Long.MIN_VALUE sentinel.
                long j2 = j != Long.MIN_VALUE ? currentTimeMillis - j : 0L;
                RecyclerView.LayoutManager layoutManager = edgeAutoScroller.recyclerView.getLayoutManager();
                if (edgeAutoScroller.tempRect == null) {
                    edgeAutoScroller.tempRect = new Rect();
                }
                // Fills tempRect with the held item's decoration insets, so edge distances include
                // them.
                layoutManager.calculateItemDecorationsForChild(edgeAutoScroller.holder.itemView, edgeAutoScroller.tempRect);
                if (layoutManager.canScrollHorizontally()) {
                    // Projected left edge after applying this frame's speed; i is its distance
                    // from the padded left edge.
                    int i7 = (int) (edgeAutoScroller.positionX + edgeAutoScroller.speedX);
                    i = i7 - edgeAutoScroller.tempRect.left - edgeAutoScroller.recyclerView.getPaddingLeft();
                    // A negative overshoot past the leading edge is kept as it is
                    if (!(edgeAutoScroller.speedX < 0.0f && i < 0)) {
                        // Moving right, i becomes how far the item's right edge passes the padded
                        // right edge, clamped to 0 while it fits: with x 130, width 200, no inset,
                        // list width 320 and right padding 10, i = 330 - 310 = 20. Zero speed
                        // gives no horizontal scroll.
                        if (edgeAutoScroller.speedX > 0.0f) {
                            i = ((i7 + edgeAutoScroller.holder.itemView.getWidth()) + edgeAutoScroller.tempRect.right) - (edgeAutoScroller.recyclerView.getWidth() - edgeAutoScroller.recyclerView.getPaddingRight());
                            if (i <= 0) {
                                i = 0;
                            }
                        } else {
                            i = 0;
                        }
                    }
                } else {
                    i = 0;
                }
                i3 = 0;
                if (layoutManager.canScrollVertically()) {
                    // Same rule vertically, but the result goes to i3 while i2 only holds the
                    // measured distance; without a matching case i3 stays 0.
                    int i8 = (int) (edgeAutoScroller.positionY + edgeAutoScroller.speedY);
                    i2 = i8 - edgeAutoScroller.tempRect.top - edgeAutoScroller.recyclerView.getPaddingTop();
                    if (edgeAutoScroller.speedY < 0.0f && i2 < 0) {
                        i3 = i2;
                    } else if (edgeAutoScroller.speedY > 0.0f) {
                        i2 = ((i8 + edgeAutoScroller.holder.itemView.getHeight()) + edgeAutoScroller.tempRect.bottom) - (edgeAutoScroller.recyclerView.getHeight() - edgeAutoScroller.recyclerView.getPaddingBottom());
                        if (i2 > 0) {
                            i3 = i2;
                        }
                    }
                }
                // The calculator turns the raw overshoot into this frame's scroll amount from the
                // item size and the elapsed time.
                if (i != 0) {
                    ScrollDeltaCalculator scrollDeltaCalculator = edgeAutoScroller.calculator;
                    RecyclerView recyclerView = edgeAutoScroller.recyclerView;
                    int width = edgeAutoScroller.holder.itemView.getWidth();
                    edgeAutoScroller.recyclerView.getWidth();
                    i = scrollDeltaCalculator.computeDelta(recyclerView, width, i, j2);
                }
                if (i3 != 0) {
                    ScrollDeltaCalculator scrollDeltaCalculator2 = edgeAutoScroller.calculator;
                    RecyclerView recyclerView2 = edgeAutoScroller.recyclerView;
                    int height2 = edgeAutoScroller.holder.itemView.getHeight();
                    edgeAutoScroller.recyclerView.getHeight();
                    i3 = scrollDeltaCalculator2.computeDelta(recyclerView2, height2, i3, j2);
                }
                // Nothing to scroll: resets the sentinel so the next run times from scratch, and
                // stops reposting.
                if (i == 0 && i3 == 0) {
                    edgeAutoScroller.lastScrollTime = Long.MIN_VALUE;
                    return;
                }
                // Timing starts at the first frame that actually scrolls.
                if (edgeAutoScroller.lastScrollTime == Long.MIN_VALUE) {
                    edgeAutoScroller.lastScrollTime = currentTimeMillis;
                }
                edgeAutoScroller.recyclerView.scrollBy(i, i3);
                ViewHolderBase viewHolderBase = edgeAutoScroller.holder;
                if (viewHolderBase != null) {
                    edgeAutoScroller.onHolderScrolled(viewHolderBase);
                }
                // Clears any pending post of scrollRunnable, then queues this task for the next
                // animation frame.
                edgeAutoScroller.recyclerView.removeCallbacks(edgeAutoScroller.scrollRunnable);
                edgeAutoScroller.recyclerView.postOnAnimation(this);
                return;
            case 10:
                KeyboardTouchListener keyboardTouchListener = (KeyboardTouchListener) this.target;
                Handler handler = keyboardTouchListener.mainHandler;
                // Repeats the held key while long press is enabled, a button is pending, its key
                // code is 4 and no swipe is under way; each pass sends one press and reposts after
                // 100 ms.
                if (keyboardTouchListener.longPressState.enabled && keyboardTouchListener.pendingButton != null && ImeFlags.keyCode(keyboardTouchListener.pendingButton) == 4 && keyboardTouchListener.swipeDirection == SwipeDirection.No) {
                    Button button = keyboardTouchListener.pendingButton;
                    if (button != null) {
                        keyboardTouchListener.sendKeyPress(button);
                    }
                    handler.postDelayed(this, 100L);
                    keyboardTouchListener.startPoint = null;
                    return;
                }
                // Any other state ends the repeat by removing queued posts of this task.
                handler.removeCallbacks(this);
                return;
            case 11:
                KeyboardSelectionActivity keyboardSelectionActivity = (KeyboardSelectionActivity) this.target;
                Object systemService = keyboardSelectionActivity.getSystemService("input_method");
                // getClass makes a missing service fail here with NullPointerException.
                systemService.getClass();
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                // Compares the system default input method setting against this app's package name
                // as a prefix.
                boolean startsWithPackage = StringUtils2.startsWith(Settings.Secure.getString(keyboardSelectionActivity.getContentResolver(), "default_input_method"), keyboardSelectionActivity.getPackageName(), false);
                Handler handler2 = keyboardSelectionActivity.handler;
                // Once it matches, polling stops and the main screen replaces this one; otherwise
                // it checks again in 1000 ms, and without a handler the polling ends.
                if (startsWithPackage) {
                    if (handler2 != null) {
                        handler2.removeCallbacks(this);
                    }
                    keyboardSelectionActivity.startActivity(new Intent(keyboardSelectionActivity, MainActivity.class));
                    keyboardSelectionActivity.finish();
                    return;
                }
                if (handler2 != null) {
                    handler2.postDelayed(this, 1000L);
                    return;
                }
                return;
            case 12:
                SearchView.SearchAutoComplete searchView$SearchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The library keeps its pending-request flag private; a focused field still wants
                // the keyboard.
                if (searchView$SearchAutoComplete.isFocused()) {
                    ((InputMethodManager) searchView$SearchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchView$SearchAutoComplete, 0);
                    return;
                }
                return;
            case 13:
                ((StaggeredGridLayoutManager) this.target).invalidateSpanAssignments();
                return;
            case 14:
                TaskQueue taskQueue = (TaskQueue) this.target;
                QueuedTask nextTask;
                // activeCount is raised and the first task taken under the queue's lock, so both
                // change together.
                synchronized (taskQueue) {
                    taskQueue.activeCount++;
                    nextTask = taskQueue.nextTask();
                }
                if (nextTask == null) {
                    return;
                }
                // The thread carries each task's name while it runs and gets its own name back in
                // finally, however the loop ends.
                Thread currentThread = Thread.currentThread();
                String name = currentThread.getName();
                try {
                    while (true) {
                        currentThread.setName(nextTask.taskName);
                        Logger logger = ((TaskQueue) this.target).logger;
                        TaskDefinition taskDefinition = nextTask.definition;
                        taskDefinition.getClass();
                        boolean isLoggable = logger.isLoggable(Level.FINE);
                        // Timing is taken only when FINE logging is on; -1 marks it unused.
                        long nanoTime = isLoggable ? System.nanoTime() : -1L;
                        if (isLoggable) {
                            CommonUtils.logFrame(logger, nextTask, taskDefinition, "starting");
                        }
                        long run;
                        try {
                            run = nextTask.run();
                        } catch (Throwable th) {
                            if (isLoggable) {
                                CommonUtils.logFrame(logger, nextTask, taskDefinition, "failed a run in " + CommonUtils.formatDuration(System.nanoTime() - nanoTime));
                            }
                            throw th;
                        }
                        if (isLoggable) {
                            CommonUtils.logFrame(logger, nextTask, taskDefinition, "finished run in " + CommonUtils.formatDuration(System.nanoTime() - nanoTime));
                        }
                        // Completing the finished task and taking the next happen in one locked
                        // block, so no other runner sees the queue in between.
                        synchronized (((TaskQueue) this.target)) {
                            ((TaskQueue) this.target).complete(nextTask, run, true);
                            nextTask = ((TaskQueue) this.target).nextTask();
                        }
                        if (nextTask == null) {
                            return;
                        }
                    }
                } catch (Throwable th2) {
                    // A failure completes the task with -1 and false; an InterruptedException is
                    // absorbed with the thread's interrupt flag set again, and any other throwable
                    // propagates.
                    synchronized (((TaskQueue) this.target)) {
                        ((TaskQueue) this.target).complete(nextTask, -1L, false);
                    }
                    if (!(th2 instanceof InterruptedException)) {
                        throw th2;
                    }
                    Thread.currentThread().interrupt();
                } finally {
                    currentThread.setName(name);
                }
                return;
            case 15:
                View iconView = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                // Clicks the end icon, then skips its pressed-state animation.
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            case 16:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 17:
                MenuHost menuHost = (MenuHost) this.target;
                // beginUpdate and endUpdate bracket the rebuild, the end in finally so it still
                // runs if a callback throws.
                Window.Callback callback = menuHost.callback;
                Menu createMenu = menuHost.createMenu();
                MenuLifecycle menuLifecycle;
                if (createMenu instanceof MenuLifecycle) {
                    menuLifecycle = (MenuLifecycle) createMenu;
                } else {
                    menuLifecycle = null;
                }
                if (menuLifecycle != null) {
                    menuLifecycle.beginUpdate();
                }
                try {
                    createMenu.clear();
                    // The menu is emptied, refilled by the window callback, and emptied again if
                    // creation or preparation returns false, so no half-built menu remains.
                    if (!callback.onCreatePanelMenu(0, createMenu) || !callback.onPreparePanel(0, null, createMenu)) {
                        createMenu.clear();
                    }
                    return;
                } finally {
                    if (menuLifecycle != null) {
                        menuLifecycle.endUpdate();
                    }
                }
            case 18:
                ((ConnectionManager) this.target).cancelConnection();
                return;
            case 19:
                LogSink logSink = ((ConnectionManager) ((SettingsSearchIndex) this.target).delegate).logSink;
                // Logs the sink's class name with a signed-out disconnect note.
                logSink.log(logSink.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 20:
                ((DispatchEventOwner) this.target).dispatcher.dispatch(new DispatchEvent(4, null, null));
                return;
            case 21:
                throw null;
            default:
                TimeoutFuture timeoutFuture = (TimeoutFuture) this.target;
                // target is null when the instance was built without one or has already run;
                // either way nothing happens.
                if (timeoutFuture == null) {
                    return;
                }
                ListenableFuture futureValue = timeoutFuture.inner;
                if (futureValue == null) {
                    return;
                }
                // Clearing target makes any later run of this instance return at once.
                this.target = null;
                // If the inner future finished first, its result is copied into the outer one
                // unless the outer already holds a value; a stored cancellation is passed on to
                // the inner future with its interrupt flag.
                if (futureValue.isDone()) {
                    Object obj2 = timeoutFuture.value;
                    if (obj2 == null) {
                        if (futureValue.isDone()) {
                            Object doneValue = TimeoutFuture.getDoneValue(futureValue);
                            // casValue succeeds only from null, so a value stored elsewhere first
                            // is kept, and only the winner releases waiters.
                            if (ValueStore.helper.casValue(timeoutFuture, null, doneValue)) {
                                TimeoutFuture.releaseWaiters(timeoutFuture);
                                return;
                            }
                            return;
                        }
                        FutureListener futureListener = new FutureListener(timeoutFuture, futureValue);
                        if (ValueStore.helper.casValue(timeoutFuture, null, futureListener)) {
                            try {
                                futureValue.addListener(futureListener, DirectExecutor.INSTANCE);
                                return;
                            } catch (Throwable th) {
                                FailureHolder failureHolder;
                                try {
                                    failureHolder = new FailureHolder(th);
                                } catch (Exception | Error unused) {
                                    failureHolder = FailureHolder.FALLBACK;
                                }
                                ValueStore.helper.casValue(timeoutFuture, futureListener, failureHolder);
                                return;
                            }
                        }
                        obj2 = timeoutFuture.value;
                    }
                    if (obj2 instanceof CancellationHolder) {
                        futureValue.cancel(((CancellationHolder) obj2).mayInterrupt);
                        return;
                    }
                    return;
                }
                try {
                    // The inner future is still running, so the timeout takes effect; the timer is
                    // taken and cleared.
                    Delayed delayed = timeoutFuture.timer;
                    timeoutFuture.timer = null;
                    String message = "Timed out";
                    try {
                        if (delayed != null) {
                            // getDelay is negative when the timer fired late; lateness over 10 ms
                            // is reported, so a delay of -25 gives "Timed out (timeout delayed by
                            // 25 ms after scheduled time)".
                            long abs = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
                            if (abs > 10L) {
                                message = "Timed out (timeout delayed by " + abs + " ms after scheduled time)";
                            }
                        }
                        // Appends the inner future's text for context.
                        message = message + ": " + futureValue.toString();
                    } finally {
                        // The future fails with the message built so far, even if building it threw
                        if (ValueStore.helper.casValue(timeoutFuture, null, new FailureHolder(new TimeoutCause(message)))) {
                            TimeoutFuture.releaseWaiters(timeoutFuture);
                        }
                    }
                } finally {
                    // The inner future is cancelled with interruption in every case, even if
                    // failing the outer one threw.
                    futureValue.cancel(true);
                }
                return;
        }
    }

    /**
     * kind picks the branch of run, and obj must be of the type that branch casts to.
     */
    public DelayedTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
