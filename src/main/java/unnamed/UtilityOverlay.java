package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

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
            // Clickable, so touches on empty parts of the frame are taken by it and not passed to
            // the views beneath.
            frame.setClickable(true);
            // The height is used only when the frame is made; later calls with another height keep
            // the first.
            host.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            panel = frame;
        }
        // Old content is always removed; null content leaves the frame empty.
        frame.removeAllViews();
        if (content != null) {
            frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Raised on every call, since the host may have gained children since the frame was added.
        frame.bringToFront();
        return frame;
    }

    /**
     * Shows the features with a row of their titles above; the first is open, a title opens its
     * feature. Returns the panel frame.
     */
    public FrameLayout showFeatures(FeatureFactory[] features, QuickToolsState state, int height) {
        LinearLayout column = new LinearLayout(host.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titles = new LinearLayout(host.getContext());
        FrameLayout content = new FrameLayout(host.getContext());
        // One row of titles that scrolls sideways, so the titles don't wrap and the panel keeps the rest.
        HorizontalScrollView titleRow = new HorizontalScrollView(host.getContext());
        titleRow.addView(titles);
        column.addView(titleRow);
        // Zero height with weight 1 lets the content take all the height the title row leaves.
        column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
        for (FeatureFactory feature : features) {
            Button title = new Button(host.getContext(), null, android.R.attr.borderlessButtonStyle);
            title.setText(state.context.getString(feature.getTitleRes()));
            // Each click builds a fresh view and drops the previous one, so feature views keep no
            // state across switches.
            title.setOnClickListener(v -> {
                content.removeAllViews();
                content.addView(feature.createView(LayoutInflater.from(host.getContext()), content, state, this).view);
            });
            titles.addView(title);
        }
        FrameLayout frame = show(column, height);
        // Needs at least one feature: with none, getChildAt(0) is null. The column is already in
        // the frame when the first view is made.
        titles.getChildAt(0).performClick();
        return frame;
    }

    public void dismiss() {
        View frame = (View) panel;
        // Cleared before removal, so the next show always builds a new frame, even when the frame
        // has no parent.
        panel = null;
        if (frame == null) {
            return;
        }
        ViewParent parent = frame.getParent();
        // A frame that is already detached is just forgotten.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(frame);
        }
    }
}
