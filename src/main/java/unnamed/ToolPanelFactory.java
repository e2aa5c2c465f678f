/*
 * Builds one of three tool panels, chosen by the constructor's panelType: 0 shows the editor text
 * as tappable tokens, 1 a key logger, and any other value a pasteboard history list. createView
 * inflates or builds the panel's views and wires their listeners. It returns them in a
 * FeatureContent, which for the logger and history panels also carries a second object.
 * getTitleRes and getId map the same type to a title string and an identifier. populateHistory
 * fills the history list, and a HistoryRefresher holding that list is subscribed to history-change
 * events.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.chip.ChipGroup;
import com.selritor.loginputandroid.R;
import com.selritor.loginputandroid.ime.pasteboard.Entry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class ToolPanelFactory implements FeatureFactory {
    /**
     * 0 selects the token panel, 1 the key logger and anything else the history panel; every
     * switch below reads this value.
     */
    public final int panelType;

    public ToolPanelFactory(int i) {
        this.panelType = i;
    }

    public static int dpToPx(Context context, int i) {
        // Scales dp by display density and rounds half up. For example, 16 dp at density 2.75
        // gives 44.0 + 0.5, truncated to 44, and 10 dp gives 27.5 + 0.5 = 28.
        return (int) ((i * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static void populateHistory(LinearLayout linearLayout, QuickToolsState panelContext, UtilityOverlay utilityOverlay) {
        // Clears earlier rows so that repeated calls rebuild the list instead of appending to it.
        linearLayout.removeAllViews();
        Context context = linearLayout.getContext();
        // Works on a copy of the store's items.
        List snapshot = ListCopier.copyOf(ClipHistory.store.items);
        // With no entries, only an empty-state message 120 dp tall is shown, and there is no
        // clear-all button.
        if (snapshot.isEmpty()) {
            context.getClass();
            TextView textView = new TextView(context);
            textView.setText(context.getString(R.string.pasteboard_history_empty));
            textView.setGravity(17);
            textView.setTextSize(16.0f);
            textView.setTextColor(context.getColor(R.color.utility_panel_text_secondary));
            textView.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(context, 120)));
            linearLayout.addView(textView);
            return;
        }
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(context.getString(R.string.pasteboard_history_clear_all));
        button.setTextColor(context.getColor(R.color.utility_panel_action_text));
        button.setTextSize(14.0f);
        button.setGravity(8388627);
        button.setPadding(dpToPx(context, 16), dpToPx(context, 8), dpToPx(context, 16), dpToPx(context, 8));
        button.setOnClickListener(new ClearAllListener());
        linearLayout.addView(button);
        // Times show as 24-hour hours and minutes in the default locale; the date is dropped.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            String text = entry.getText();
            String format = simpleDateFormat.format(new Date(entry.getTimestamp()));
            format.getClass();
            // The row's tap handler wraps a ClickableHolder for this entry, and the delete
            // button's handler wraps a TaskDispatcher for the same entry.
            ClickableHolder clickableHolder = new ClickableHolder(entry, panelContext, utilityOverlay, 4);
            TaskDispatcher taskDispatcher = new TaskDispatcher(12, entry);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(0);
            row.setGravity(16);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
            rowParams.setMargins(dpToPx(context, 16), dpToPx(context, 10), dpToPx(context, 16), dpToPx(context, 10));
            row.setLayoutParams(rowParams);
            row.setClickable(true);
            row.setFocusable(true);
            row.setOnClickListener(new IntClickListener(8, clickableHolder));
            TextView textLabel = new TextView(context);
            // Zero width with weight 1 gives the text all the space left after the time label and
            // the delete button; longer text is cut to two lines with an ellipsis.
            textLabel.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            textLabel.setText(text);
            textLabel.setMaxLines(2);
            textLabel.setEllipsize(TextUtils.TruncateAt.END);
            textLabel.setTextSize(14.0f);
            textLabel.setTextColor(context.getColor(R.color.utility_panel_text_primary));
            textLabel.setTypeface(Typeface.DEFAULT);
            row.addView(textLabel);
            TextView timeLabel = new TextView(context);
            LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(-2, -2);
            timeParams.setMarginStart(dpToPx(context, 8));
            timeLabel.setLayoutParams(timeParams);
            timeLabel.setText(format);
            timeLabel.setTextSize(11.0f);
            timeLabel.setTextColor(context.getColor(R.color.utility_panel_text_secondary));
            row.addView(timeLabel);
            Button deleteButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
            LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(-2, -2);
            deleteParams.setMarginStart(dpToPx(context, 8));
            deleteButton.setLayoutParams(deleteParams);
            deleteButton.setText(context.getString(R.string.pasteboard_history_delete));
            deleteButton.setTextSize(12.0f);
            deleteButton.setTextColor(context.getColor(R.color.utility_panel_danger_text));
            // Visibility 8 hides the delete button without reserving space; a long press on the
            // row toggles it through ToggleVisibilityOnLongClick.
            deleteButton.setVisibility(8);
            deleteButton.setOnClickListener(new IntClickListener(9, taskDispatcher));
            row.addView(deleteButton);
            row.setOnLongClickListener(new ToggleVisibilityOnLongClick(deleteButton));
            linearLayout.addView(row);
            View divider = new View(context);
            // Full-width divider whose height is 1 pixel, not converted from dp, inset 16 dp at
            // the start.
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, 1);
            dividerParams.setMarginStart(dpToPx(context, 16));
            divider.setLayoutParams(dividerParams);
            divider.setBackgroundColor(context.getColor(R.color.utility_panel_divider));
            linearLayout.addView(divider);
        }
    }

    @Override
    public final void onStateChanged(QuickToolsState panelContext) {
        panelContext.getClass();
        // The only branch is default, which returns, so no panel type reacts to state changes.
        switch (this.panelType) {
            default:
                return;
        }
    }

    @Override
    public final FeatureContent createView(LayoutInflater layoutInflater, FrameLayout frameLayout, QuickToolsState panelContext, UtilityOverlay utilityOverlay) {
        switch (this.panelType) {
            case 0:
                layoutInflater.getClass();
                panelContext.getClass();
                View panelView = layoutInflater.inflate(R.layout.boom_view_panel, frameLayout, false);
                TextView hintView = (TextView) panelView.findViewById(R.id.boom_view_hint);
                TextView emptyView = (TextView) panelView.findViewById(R.id.boom_view_empty);
                RecyclerView recyclerView = (RecyclerView) panelView.findViewById(R.id.boom_view_token_container);
                hintView.setText(panelView.getContext().getString(R.string.boom_view_hint));
                // The snapshot's before and after text are joined into one string; tokens are
                // located in that string.
                EditorTextSnapshot snapshot = panelContext.snapshotSource.snapshot();
                String concat = snapshot.before.concat(snapshot.after);
                ArrayList<String> split = TokenUtils.split(concat);
                ArrayList tokens = new ArrayList();
                for (Object obj : split) {
                    // Blank pieces from the split are dropped.
                    if (!StringUtils2.isBlank((String) obj)) {
                        tokens.add(obj);
                    }
                }
                // If no tokens remain, the empty message is shown and no adapter is created.
                if (tokens.isEmpty()) {
                    emptyView.setVisibility(0);
                    emptyView.setText(panelView.getContext().getString(R.string.boom_view_empty));
                    return new FeatureContent(panelView);
                }
                // The prefix is concat up to where the first token is found.
                String substring = concat.substring(0, StringUtils2.indexOf(concat, (String) tokens.get(0), 0, false, 6));
                ArrayList items = new ArrayList(CollectionUtil.capacityFor(tokens, 10));
                int index = 0;
                int offset = 0;
                // Each token is searched for from offset, which then moves past it, so repeated
                // tokens map to successive occurrences. The text from the end of this token to the
                // next token's occurrence, or to the end, becomes the item's trailing part. For
                // example, with concat " hi yo!" and tokens "hi" and "yo", the prefix is " ". "hi"
                // is found at 1, offset becomes 3, "yo" is found at 4, giving ("hi", " "). Then
                // "yo" is found at 4, offset becomes 6, and with no next token the item is ("yo",
                // "!").
                for (Object obj2 : tokens) {
                    int nextIndex = index + 1;
                    // index turns negative only after int overflow, which raises an index overflow
                    // error.
                    if (index < 0) {
                        ArrayHelper.throwIndexOverflow();
                        throw null;
                    }
                    String token = (String) obj2;
                    offset = StringUtils2.indexOf(concat, token, offset, false, 4) + token.length();
                    String nextToken = (String) ListCopier.getOrNull(tokens, nextIndex);
                    items.add(new TokenItem(token, concat.substring(offset, nextToken != null ? StringUtils2.indexOf(concat, nextToken, offset, false, 4) : concat.length())));
                    index = nextIndex;
                }
                // The holder is created first so that PanelCallback and, later, the scroll
                // calculator can reach the adapter stored in it on the next lines.
                ScopeHolder scopeHolder = new ScopeHolder();
                TokenAdapter tokenAdapter = new TokenAdapter(new PanelCallback(this, panelContext, scopeHolder));
                scopeHolder.adapter = tokenAdapter;
                ArrayList adapterItems = tokenAdapter.model.items;
                // The adapter's model items are replaced wholesale and the prefix is set before
                // refresh is called.
                adapterItems.clear();
                adapterItems.addAll(items);
                tokenAdapter.model.prefix = substring;
                tokenAdapter.refresh();
                Context context = panelView.getContext();
                context.getClass();
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                flexboxLayoutManager.setFlexDirection(0);
                flexboxLayoutManager.setJustifyContent(0);
                recyclerView.setLayoutManager(flexboxLayoutManager);
                TokenAdapter adapter = (TokenAdapter) scopeHolder.adapter;
                // The adapter was stored just above, so this branch is the normal path; the other
                // branch reports an unset localAdapter.
                if (adapter != null) {
                    recyclerView.setAdapter(adapter);
                    // The auto-scroller's delta calculator reads the same holder as the adapter
                    // callback.
                    new EdgeAutoScroller(new ScrollDeltaCalculator(scopeHolder)).attach(recyclerView);
                    return new FeatureContent(panelView);
                }
                Intrinsics.throwUninitializedPropertyAccessException("localAdapter");
                throw null;
            case 1:
                layoutInflater.getClass();
                panelContext.getClass();
                View loggerView = layoutInflater.inflate(R.layout.keyboard_key_logger_panel, frameLayout, false);
                ChipGroup chipGroup = (ChipGroup) loggerView.findViewById(R.id.key_logger_type_selector);
                // viewTarget may be null; then no listener is registered at creation, but the chip
                // listener is still installed with the null target.
                ViewTarget capturedScope = panelContext.host.viewTarget;
                Counter counter = new Counter();
                if (capturedScope != null) {
                    // The counter is incremented and its new value is passed, together with the
                    // counter itself, to the listener. The chip listener and the callback returned
                    // below receive the same Counter object.
                    long generation = counter.value + 1;
                    counter.value = generation;
                    capturedScope.register(new KeyLoggerListener(this, EventType.KEY, loggerView, capturedScope, counter, generation));
                }
                chipGroup.setOnCheckedStateChangeListener(new CheckedChangeListener(this, loggerView, capturedScope, counter));
                return new FeatureContent(loggerView, new PanelCallback(counter, 12, chipGroup));
            default:
                layoutInflater.getClass();
                panelContext.getClass();
                // The history panel is a vertical LinearLayout inside a ScrollView, filled by
                // populateHistory.
                ScrollView scrollView = new ScrollView(frameLayout.getContext());
                LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
                linearLayout.setOrientation(1);
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                scrollView.addView(linearLayout);
                populateHistory(linearLayout, panelContext, utilityOverlay);
                HistoryRefresher historyRefresher = new HistoryRefresher(this, panelContext, utilityOverlay, linearLayout);
                LinkedHashMap linkedHashMap = EventBus.listeners;
                // The refresher holding this list layout is subscribed to pasteboard-history
                // change events. The attach-state listener and the returned TaskDispatcher both
                // receive the same refresher.
                EventBus.subscribe(ConfigEvent.PasteboardHistoryChanged, historyRefresher);
                scrollView.addOnAttachStateChangeListener(new AttachListener(3, historyRefresher));
                return new FeatureContent(scrollView, new TaskDispatcher(11, historyRefresher));
        }
    }

    @Override
    public final int getTitleRes() {
        // Titles follow the same type mapping as getId.
        switch (this.panelType) {
            case 0:
                return R.string.boom_view_title;
            case 1:
                return R.string.key_logger_title;
            default:
                return R.string.pasteboard_history_title;
        }
    }

    @Override
    public final String getId() {
        // Any type other than 0 or 1 is reported as pasteboard history.
        switch (this.panelType) {
            case 0:
                return "boom_view";
            case 1:
                return "key_logger";
            default:
                return "pasteboard_history";
        }
    }
}
