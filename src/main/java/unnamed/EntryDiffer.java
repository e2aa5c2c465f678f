package unnamed;

import com.selritor.loginputandroid.ime.pasteboard.Entry;

import java.util.List;

/** The pasteboard entries a list shows; getItem reads one by position. */
public final class EntryDiffer {
    public final List<Entry> currentList;

    public EntryDiffer(List<Entry> currentList) {
        this.currentList = currentList;
    }

    /**
     * position must be from 0 to size - 1, or List.get throws IndexOutOfBoundsException.
     */
    public Entry getItem(int position) {
        return currentList.get(position);
    }
}
