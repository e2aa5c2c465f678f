package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritor.loginputandroid.R;

/**
 * Appends the events of one type to the key logger panel's log (a text line it adds to the panel),
 * while its generation is current; a stale listener unregisters itself.
 */
public final class KeyLoggerListener {
    /** The most lines the log keeps. */
    public static final int MAX_LINES = 200;
    /** The panel factory the listener was made by (a ToolPanelFactory). */
    public final FeatureFactory factory;
    public final EventType type;
    public final View panel;
    public final ViewTarget target;
    public final Counter counter;
    public final long generation;

    public KeyLoggerListener(FeatureFactory factory, EventType type, View panel, ViewTarget target, Counter counter, long generation) {
        this.factory = factory;
        this.type = type;
        this.panel = panel;
        this.target = target;
        this.counter = counter;
        this.generation = generation;
    }

    public void onEvent(EventType eventType, String text) {
        // A newer generation makes this listener stale. It removes itself and drops the event.
        if (counter.value != generation) {
            target.unregister(this);
            return;
        }
        // Events of other types are ignored only after the staleness check.
        if (eventType != type) {
            return;
        }
        TextView log = logView();
        CharSequence old = log.getText();
        // The first line gets no leading newline.
        String next = old.length() == 0 ? text : old + "\n" + text;
        String[] lines = next.split("\n");
        // Keeps only the last MAX_LINES lines; for example, 201 lines lose the first.
        if (lines.length > MAX_LINES) {
            StringBuilder sb = new StringBuilder();
            for (int i = lines.length - MAX_LINES; i < lines.length; i++) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(lines[i]);
            }
            next = sb.toString();
        }
        log.setText(next);
    }

    private TextView logView() {
        // Found by tag, so the log view is made once per panel and reused afterwards.
        View existing = panel.findViewWithTag("key_log");
        if (existing instanceof TextView) {
            return (TextView) existing;
        }
        TextView log = new TextView(panel.getContext());
        log.setTag("key_log");
        // The panel must be a LinearLayout; any other panel throws ClassCastException on the add
        // below.
        log.setTextColor(panel.getResources().getColor(R.color.utility_panel_text_secondary, null));
        ((LinearLayout) panel).addView(log, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return log;
    }
}
