package unnamed;

/**
 * A message a Builder edits; copy gives an independent copy, so a built message is never changed
 * by later edits.
 */
public interface CopyableMessage {
    /**
     * The result must share no mutable state with this message, or edits leak back.
     */
    CopyableMessage copy();
}
