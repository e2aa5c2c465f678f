package unnamed;

import kotlin.Unit;

/** Shows text as the composition (inline or in the buffer popup, as configured). */
public final class ComposingTextTask implements Action2 {
    public final InputConnectionFacade facade;
    public final long sequence;
    public final InputConnectionFacade target;
    public final String text;

    public ComposingTextTask(InputConnectionFacade facade, long sequence, InputConnectionFacade target, String text) {
        this.facade = facade;
        this.sequence = sequence;
        this.target = target;
        this.text = text;
    }

    /**
     * Runs later than it was queued, so the sequence captured at creation is checked against the
     * clock at run time.
     */
    @Override
    public Object invoke() {
        // A composition of a session that has ended is not shown; clearing it (empty text, as the
        // flush when the window hides) is always done.
        if (text.isEmpty() || facade.clock.isCurrent(sequence)) {
            target.setComposingTextByMode(text);
        }
        return Unit.INSTANCE;
    }
}
