package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * A class of the symbol panel's list was picked: the first class is the recently used symbols,
 * every other one the symbols listed under its name in the panel's table.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final SymbolPanelController panel;
    public final String[] classes;

    public ListItemClickListener(SymbolPanelController panel, String[] classes) {
        this.panel = panel;
        this.classes = classes;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection is stored before the values, so refreshGrid sees both.
        panel.selectedIndex = position;
        if (position == 0) {
            // Copies the recent symbols at click time, so later changes to items do not alter this
            // grid.
            panel.values = panel.items.toArray(new Object[0]);
        } else {
            // A position past the classes, or a class without a list in entries, shows an empty
            // grid.
            Object entry = position < classes.length ? panel.entries.get(classes[position]) : null;
            panel.values = entry instanceof List ? ((List) entry).toArray(new Object[0]) : new Object[0];
        }
        panel.refreshGrid();
    }
}
