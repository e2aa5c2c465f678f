package unnamed;

import android.view.HapticFeedbackConstants;

import com.selritor.loginputandroid.ime.IMEService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The candidate state's small deferred actions and suppliers, picked by kind: UI refreshes run
 * through the service scheduler, suppliers answer the pager and the dispatcher. A cancelled
 * action no longer runs.
 */
public final class DeferredAction implements Function0<Object>, Action2 {
    public final CandidateState state;
    public final int kind;
    /**
     * Volatile, so the next invoke sees a cancel made on another thread.
     */
    private volatile boolean cancelled;

    public DeferredAction(CandidateState state, int kind) {
        this.state = state;
        this.kind = kind;
        // The kind -1 fields stay null for state actions, and state is null for bound actions.
        this.host = null;
        this.input = null;
        this.result = null;
    }

    /** Kind -1, a bound action's work: runs input against host and puts the value in result. */
    public final HostContext host;
    public final ActionInput input;
    public final MutableRef result;

    public DeferredAction(HostContext host, ActionInput input, MutableRef result) {
        this.state = null;
        this.kind = -1;
        this.host = host;
        this.input = input;
        this.result = result;
    }

    public final void cancel() {
        cancelled = true;
    }

    @Override
    public Object invoke() {
        // Bound work never checks cancelled, so a cancelled kind -1 action still runs.
        if (kind == -1) {
            Object value = input.apply(host);
            // Stored before returning, so the owner of result can read the value without the
            // return value.
            result.value = value;
            return value;
        }
        CandidateState state = this.state;
        IMEService service = state.service;
        KeyboardController keyboard = service.keyboardController;
        // These kinds only answer a value. They run even after cancel.
        switch (kind) {
            case 0:
                // The context the dictionary opens its databases with.
                return service;
            case 1:
                return keyboard != null;
            case 2:
                return state.candidates.size();
            case 5:
                return new ActionContext(state);
            case 9:
                // The pinyin panel's input: the state, whose composition the panel pages.
                return state;
            case 14:
                return new ActionDispatcher(new ModuleMap(ModuleMap.CONFIRM_TARGET, state));
            case 20:
                return service.getInputFacade().getCurrentSequence();
            case 25:
                return state.hasComposition();
            default:
                break;
        }
        // The kinds from here on have side effects, and cancel suppresses them.
        if (cancelled) {
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 3:
                // Shows the pager's highlight and rows again.
                if (keyboard != null) {
                    service.getScheduler().post(() -> keyboard.candidateBarAdapter.notifyDataSetChanged());
                }
                break;
            case 4:
                // Scrolls the bar to the pager's position.
                if (keyboard != null) {
                    // The position is read now, so the bar scrolls to where the pager was when
                    // this ran, not when the post runs.
                    int position = state.pageController.position;
                    service.getScheduler().post(() -> keyboard.layoutHelper.scrollTo(position, 1));
                }
                break;
            case 7:
                showCandidates(service, keyboard);
                break;
            case 8:
                // Both flags are cleared together under state.lock, so nothing sees one cleared
                // and the other still set.
                synchronized (state.lock) {
                    state.refreshInFlight = false;
                    state.pendingRefresh = false;
                }
                break;
            case 10:
                if (keyboard != null) {
                    keyboard.rootView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                }
                break;
            case 11: {
                int index;
                synchronized (state.pendingLock) {
                    // Read under pendingLock, then used outside it, so the adapters are not called
                    // while the lock is held.
                    index = state.pendingValue;
                }
                if (keyboard != null) {
                    keyboard.candidateBarAdapter.select(index);
                }
                FloatingCandidateView floating = service.floatingView;
                // The floating bar gets the same index, so both bars stay in step.
                if (floating != null) {
                    floating.candidateBarAdapter.select(index);
                }
                break;
            }
            case 12:
                synchronized (state.pendingLock) {
                    state.updateScheduled = false;
                }
                break;
            // Kinds 13 and 16 both leave punctuation case.
            case 13:
            case 16:
                // Leaves punctuation case.
                CandidateState.switchCaseOf(state, CaseMode.LOWER);
                break;
            case 15:
                // Caps lock: the keys show upper case again.
                state.applyKeyLabels(state.buildKeyboardState());
                break;
            // Several kinds share the switch to emoji.
            case 17:
            case 22:
            case 23:
            case 24:
                if (keyboard != null) {
                    keyboard.eventSink.send(KeyboardMode.EMOJI);
                }
                break;
            case 18:
                if (keyboard != null) {
                    keyboard.eventSink.send(KeyboardMode.PUNC);
                }
                break;
            case 19:
                // Called directly here, not posted as kind 21 does.
                service.showBuffer("");
                if (keyboard != null) {
                    keyboard.collapseCandidates();
                }
                break;
            case 21: {
                // The buffer popup follows the composition; views change on the main thread.
                String text = state.getDisplayComposition();
                service.getScheduler().post(() -> service.showBuffer(text));
                break;
            }
            default:
                // Kinds left out above, such as 6, also end here.
                throw new UnsupportedOperationException("DeferredAction kind " + kind);
        }
        return Unit.INSTANCE;
    }

    /** Puts the current candidates on the keyboard's bar (and its shell) and the floating bar. */
    private static void showCandidates(IMEService service, KeyboardController keyboard) {
        CandidateState state = service.candidateState;
        // Reads the service's current state, not this action's, and does nothing when there is
        // none.
        if (state == null) {
            return;
        }
        java.util.List candidates = state.candidates;
        if (keyboard != null) {
            // The holder fills the bar; the shell follows: quick tools button while the bar is empty, show-all button while it has candidates.
            keyboard.holder.updateCandidates();
        }
        FloatingCandidateView floating = service.floatingView;
        // The floating bar changes only while a physical keyboard is active.
        if (floating != null && service.physicalKeyboardActive) {
            if (state.hasComposition()) {
                floating.update(state);
            } else {
                floating.hide();
            }
        }
        // The paging state is updated even when no bar is shown.
        state.updatePagingState();
    }
}
