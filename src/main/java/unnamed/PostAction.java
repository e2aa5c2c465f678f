package unnamed;

/**
 * Keyboard jobs posted to the main thread. 0: shows the composing text popup (or hides it when
 * there is no text). 1 and 3: lays the keyboard out again for its height setting. 2: schedules job 0
 * from another thread.
 */
public final class PostAction implements Runnable {
    public final KeyboardHolder holder;
    public final int kind;

    public PostAction(KeyboardHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                String text = holder.composingText;
                // Null or empty text hides the popup instead of showing an empty one.
                if (text == null || text.isEmpty()) {
                    if (holder.candidatePopup.isShowing()) {
                        holder.candidatePopup.dismiss();
                    }
                    return;
                }
                holder.candidateView.setText(text);
                android.view.View anchor = holder.getAnchorLayout();
                // An anchor that is not yet attached has no window token, and showing a popup on
                // it would throw, so this run does nothing.
                if (anchor.getWindowToken() == null) {
                    return;
                }
                // measure(0, 0) passes UNSPECIFIED for both sides, so the measured height is the
                // text's natural height.
                holder.candidateView.measure(0, 0);
                int y = -holder.candidateView.getMeasuredHeight();
                if (holder.candidatePopup.isShowing()) {
                    // The offset lifts the popup above the anchor. A 40px view over a 100px anchor
                    // gives 0 - 40 - 100 = -140. Width and height of -1 keep the current size.
                    holder.candidatePopup.update(anchor, 0, y - anchor.getHeight(), -1, -1);
                } else {
                    holder.candidatePopup.showAsDropDown(anchor, 0, y - anchor.getHeight());
                }
                return;
            }
            case 1:
            case 3:
                holder.updateKeyboardHeight();
                return;
            case 2:
                // Removing any pending run first keeps at most one gridAnimator run queued.
                holder.keyboardLayout.removeCallbacks(holder.gridAnimator);
                holder.keyboardLayout.post(holder.gridAnimator);
                return;
            default:
                // Only kinds 0 to 3 are defined.
                throw new IllegalStateException("no keyboard job " + kind);
        }
    }
}
