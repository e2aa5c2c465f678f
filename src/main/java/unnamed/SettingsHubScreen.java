package unnamed;

import com.selritor.loginputandroid.ui.settings.catalog.SettingsHub;
import com.selritor.loginputandroid.ui.settings.catalog.SettingsHubRow;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A settings hub whose rows and search results can be opened from outside: rowsById holds the
 * shown hub's rows by id (the last of equal ids wins), resultsCallback receives tapped results.
 */
public class SettingsHubScreen extends SettingsHubFragment {
    public final Map<String, SettingsHubRow> rowsById = new HashMap<>();
    public Function1<SettingsSearchResult, Unit> resultsCallback;

    @Override
    protected SettingsHub adjustHub(SettingsHub hub) {
        // Indexed after the superclass adjusts the hub, so the ids match the rows shown.
        SettingsHub adjusted = super.adjustHub(hub);
        // Cleared first so rows of a hub shown before don't linger.
        rowsById.clear();
        for (SettingsHubRow row : adjusted.getRows()) {
            rowsById.put(row.getId(), row);
        }
        return adjusted;
    }

    @Override
    public void openDestination(String destination, SettingsHubRow row, String rowId) {
        super.openDestination(destination, row, rowId);
    }
}
