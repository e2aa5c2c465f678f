package unnamed;

import android.util.Log;
import android.view.inputmethod.InputConnection;

import kotlin.Unit;

/**
 * Commits text to the editor, with a blank first when the facade's auto-blank rule asks for one
 * (Latin beside CJK). The query is the input sequence the text was sent under.
 */
public final class CommitTextTask implements Action2 {
    public final InputConnectionFacade facade;
    public final long sequence;
    public final InputConnectionFacade target;
    public final String text;
    public final CandidateQuery query;

    public CommitTextTask(InputConnectionFacade facade, long sequence, InputConnectionFacade target, String text, CandidateQuery query) {
        this.facade = facade;
        this.sequence = sequence;
        this.target = target;
        this.text = text;
        this.query = query;
    }

    @Override
    public Object invoke() {
        InputConnection connection = target.service.getCurrentInputConnection();
        String op = "commitText(" + text + ")";
        // With no editor connected, nothing is committed and no COMMIT event is sent.
        if (connection == null) {
            Log.w("InputConnectionFacade", op + " skipped: currentInputConnection is null");
            return Unit.INSTANCE;
        }
        // The blank goes only to the editor; the text without it is what gets recorded and
        // dispatched.
        String out = target.shouldAutoBlank(text, query) ? " " + text : text;
        // Cleared before the commit, so a one-shot suppression is used up even when the commit
        // throws.
        PairFactory.suppressAutoBlankOnce = false;
        try {
            // A new cursor position of 1 puts the cursor just after the committed text.
            connection.commitText(out, 1);
            PairFactory.lastCommittedText = text;
            // The event is posted, not run inline, so listeners see it after commitText has
            // returned.
            target.service.getScheduler().post(() -> target.service.keyEvents.dispatch(EventType.COMMIT, text));
        } catch (Throwable e) {
            Log.e("InputConnectionFacade", op + " failed", e);
        }
        return Unit.INSTANCE;
    }
}
