package unnamed;

/**
 * A swipe or key command's panel request, run on the main thread; kind 0 opens the symbol panel
 * ("#符号库"), 1 the emoji panel ("#表情库"), 2 turns the floating keyboard on or off ("#浮动键盘").
 */
public final class ScheduledAction implements Runnable {
    public final ActionContext context;
    public final int kind;

    public ScheduledAction(ActionContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // With no keyboard controller, every kind does nothing.
        KeyboardController keyboard = context.state.service.keyboardController;
        switch (kind) {
            case 0:
                if (keyboard != null) {
                    keyboard.eventSink.send(KeyboardMode.PUNC);
                }
                break;
            case 1:
                if (keyboard != null) {
                    keyboard.eventSink.send(KeyboardMode.EMOJI);
                }
                break;
            // Every kind other than 0 or 1 toggles the floating keyboard, not only kind 2.
            default:
                if (keyboard != null) {
                    new HolderTools(keyboard.holder).toggleFloating();
                }
                break;
        }
    }
}
