package unnamed;

import android.view.KeyEvent;

/** Sends one key press (down, up) to the editor; the facade runs it while its sequence is current. */
public final class KeyEventTask implements Action2 {
    public final InputConnectionFacade facade;
    public final long sequence;
    public final InputConnectionFacade target;
    public final int keyCode;
    public final KeyEvent down;
    public final KeyEvent up;

    public KeyEventTask(InputConnectionFacade facade, long sequence, InputConnectionFacade target, int keyCode, KeyEvent down, KeyEvent up) {
        this.facade = facade;
        this.sequence = sequence;
        this.target = target;
        this.keyCode = keyCode;
        this.down = down;
        this.up = up;
    }

    @Override
    public Object invoke() {
        // Sends through target, which may differ from facade; keyCode, down and up go along
        // unchanged, and the send task's result is returned.
        return new SendVirtualKeyTask(target, keyCode, down, up).get();
    }
}
