package unnamed;

/**
 * Paging and highlight state of the candidate bar: whether highlighting applies and the bar is
 * visible, how many candidates there are, where the page is, and the actions that show it.
 */
public final class NumberBuffer {
    public final DisposeHandler enabledCheck;
    public final DeferredAction visibleCheck;
    public final DeferredAction countSupplier;
    public final ImeInputLambda highlightSink;
    public final ImeInputLambda positionSink;
    public final DeferredAction refreshAction;
    public final DeferredAction clearAction;
    /**
     * The mutable paging state; the actions above are final and set once.
     */
    public int position;
    /** Skips the first-candidate highlight for one update. */
    public boolean skipHighlight;

    /**
     * Every action is supplied here and never replaced.
     */
    public NumberBuffer(DisposeHandler enabledCheck, DeferredAction visibleCheck, DeferredAction countSupplier, ImeInputLambda highlightSink, ImeInputLambda positionSink, DeferredAction refreshAction, DeferredAction clearAction) {
        this.enabledCheck = enabledCheck;
        this.visibleCheck = visibleCheck;
        this.countSupplier = countSupplier;
        this.highlightSink = highlightSink;
        this.positionSink = positionSink;
        this.refreshAction = refreshAction;
        this.clearAction = clearAction;
    }
}
