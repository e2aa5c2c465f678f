package unnamed;

import com.selritor.loginputandroid.ime.pasteboard.Entry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Pasteboard entries shown in a list; onEntryClick receives the tapped entry. */
public final class EntryCellAdapter {
    public final EntryDiffer differ;
    public final Function1<Entry, Unit> onEntryClick;

    /**
     * Entries are read through the differ by list position, as getItem does; the click callback
     * gets the Entry itself.
     */
    public EntryCellAdapter(EntryDiffer differ, Function1<Entry, Unit> onEntryClick) {
        this.differ = differ;
        this.onEntryClick = onEntryClick;
    }
}
