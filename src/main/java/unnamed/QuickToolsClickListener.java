/*
 * One listener class serves five buttons: the kind given at construction picks which
 * ToolsController toggle onClick calls.
 */
package unnamed;

import android.view.View;

/**
 * The quick-tools buttons; kind picks the action: 0 floating, 1 one hand left, 2 one hand right,
 * 3 English mode, 4 traditional characters.
 */
public final class QuickToolsClickListener implements View.OnClickListener {
    public final ToolsController controller;
    public final int kind;

    public QuickToolsClickListener(ToolsController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                controller.toggleFloating();
                return;
            case 1:
                controller.toggleOneHand(Side.Left);
                return;
            case 2:
                controller.toggleOneHand(Side.Right);
                return;
            case 3:
                controller.toggleEnglishMode();
                return;
            // The default branch covers kind 4 and also any unexpected value, so an out-of-range
            // kind toggles traditional input rather than doing nothing.
            default:
                controller.toggleTraditionalInput();
        }
    }
}
