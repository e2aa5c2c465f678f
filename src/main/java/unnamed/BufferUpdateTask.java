package unnamed;

/**
 * Shows a composing buffer in the controller's popup. Kind 6 shows the text given here; any other
 * kind shows the controller's current bufferText.
 */
public final class BufferUpdateTask implements Runnable {
    public final KeyboardController controller;
    public final int kind;
    public final String text;

    public BufferUpdateTask(KeyboardController controller, int kind, String text) {
        this.controller = controller;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public void run() {
        // A kind other than 6 reads bufferText when the task runs, not when it is created.
        String shown = kind == 6 ? text : controller.bufferText;
        // Null or empty text dismisses the popup instead of showing it empty.
        if (shown == null || shown.length() == 0) {
            controller.dismissBuffer();
            return;
        }
        controller.showBufferPopup(shown);
    }
}
