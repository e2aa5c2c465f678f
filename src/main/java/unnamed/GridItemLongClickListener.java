/*
 * Handles long presses in the symbol panel grid. Only while the recent tab (index 0) is selected,
 * it removes the pressed symbol from the recent list, saves the list, and redraws the grid.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** Long press on a symbol of the recent list (the first class) removes it from that list. */
public final class GridItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final SymbolPanelController panel;
    public final View content;

    public GridItemLongClickListener(SymbolPanelController panel, View content) {
        this.panel = panel;
        this.content = content;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false on other tabs or for an out-of-range position leaves the long press
        // unconsumed.
        if (panel.selectedIndex != 0 || position < 0 || position >= panel.values.length) {
            return false;
        }
        panel.items.remove(panel.values[position]);
        CoroutineSupport.saveList(content.getContext(), panel.plistFile, panel.items);
        // values is rebuilt from items so grid positions match the shortened list before
        // refreshGrid.
        panel.values = panel.items.toArray(new Object[0]);
        panel.refreshGrid();
        return true;
    }
}
