package unnamed;

/**
 * Deletes on the current editor with a key press: kind 0 backspace (DEL), kind 1 forward delete
 * (FORWARD_DEL).
 */
public final class FacadeTask implements Runnable {
    public final InputConnectionFacade facade;
    public final int kind;

    public FacadeTask(InputConnectionFacade facade, int kind) {
        this.facade = facade;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 67 is KeyEvent.KEYCODE_DEL and 112 is KEYCODE_FORWARD_DEL.
        int keyCode = kind == 0 ? 67 : 112;
        long t = android.os.SystemClock.uptimeMillis();
        // Sends a down (action 0) and up (action 1) pair. The up event gets a fresh event time.
        new SendVirtualKeyTask(facade, keyCode, new android.view.KeyEvent(t, t, 0, keyCode, 0),
                new android.view.KeyEvent(t, android.os.SystemClock.uptimeMillis(), 1, keyCode, 0)).get();
    }
}
