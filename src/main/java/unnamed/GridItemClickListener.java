package unnamed;

import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;

/**
 * A symbol of the panel's grid was tapped: it is typed, moved to the front of the recent list
 * (kept in the panel's plist), and the panel closes unless it is locked.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    /** The most recent symbols kept. */
    public static final int MAX_RECENT = 60;
    public final SymbolPanelController panel;
    public final CandidateState controller;
    public final View content;

    public GridItemClickListener(SymbolPanelController panel, CandidateState controller, View content) {
        this.panel = panel;
        this.controller = controller;
        this.content = content;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside values is ignored: nothing is typed, recorded or closed.
        if (position < 0 || position >= panel.values.length) {
            return;
        }
        String symbol = String.valueOf(panel.values[position]);
        InputConnection ic = controller.service.getCurrentInputConnection();
        // With no input connection the symbol is not typed, but it is still moved to the front of
        // the recent list.
        if (ic != null) {
            ic.commitText(symbol, 1);
        }
        // Removing first keeps each symbol in the list once. Trimming then drops the oldest
        // entries beyond MAX_RECENT.
        panel.items.remove(symbol);
        panel.items.add(0, symbol);
        while (panel.items.size() > MAX_RECENT) {
            panel.items.remove(panel.items.size() - 1);
        }
        // The list is saved on every tap.
        CoroutineSupport.saveList(content.getContext(), panel.plistFile, panel.items);
        // A locked panel stays open so more symbols can be typed.
        if (!panel.isLocked()) {
            new ButtonIndexListener(controller, 0).onClick(view);
        }
    }
}
