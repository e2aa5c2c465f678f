package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.selritor.loginputandroid.R;

/**
 * The long-press utility panel laid over the keyboard: a frame (panel, id long_press_utility_panel)
 * in host that tool panels are shown in; dismiss removes it.
 */
public final class UtilityOverlay {
    public final ViewGroup host;
    /** The panel frame while it is shown, else null. */
    public Object panel;

    public UtilityOverlay(ViewGroup host) {
        this.host = host;
    }

    /** Shows content in the panel frame (made on first use) and brings it to the front. */
    public FrameLayout show(View content, int height) {
        FrameLayout frame = (FrameLayout) panel;
        if (frame == null) {
            frame = new FrameLayout(host.getContext());
            frame.setId(R.id.long_press_utility_panel);
            frame.setBackgroundColor(host.getResources().getColor(R.color.keyboard_bg, null));
            frame.setClickable(true);
            host.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            panel = frame;
        }
        frame.removeAllViews();
        if (content != null) {
            frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        frame.bringToFront();
        return frame;
    }

    public void dismiss() {
        View frame = (View) panel;
        panel = null;
        if (frame == null) {
            return;
        }
        ViewParent parent = frame.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(frame);
        }
    }
}
