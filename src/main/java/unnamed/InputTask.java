/*
 * Puts a composition snapshot on the editor only if its token is not older than the newest token
 * this InputHandler has already applied.
 */
package unnamed;

/** Shows a composition snapshot (kind 3: as composing text) through an InputHandler. */
public final class InputTask implements Runnable {
    public final InputHandler handler;
    public final PhrasePayload phrase;
    public final String text;
    public final int kind;

    public InputTask(InputHandler handler, PhrasePayload phrase, String text, int kind) {
        this.handler = handler;
        this.phrase = phrase;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Equal tokens still pass, so a repeated snapshot is applied again.
        if (phrase.token < handler.lastToken) {
            return;
        }
        // lastToken starts at Long.MIN_VALUE, so the first snapshot always passes.
        handler.lastToken = phrase.token;
        handler.facade.setComposingTextByMode(text);
    }
}
