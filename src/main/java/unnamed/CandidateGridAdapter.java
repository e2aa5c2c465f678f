package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The expanded grid of all candidates, with the composing text it belongs to; items, selection and
 * binding are those of the candidate bar.
 */
public final class CandidateGridAdapter extends CandidateBarAdapter {
    public String composing;

    public CandidateGridAdapter(List<CodeTableEntry> items, String composing, Function1 onClick, Function1 onLongClick, int itemLayout, boolean floating) {
        super(null, onClick, onLongClick, itemLayout, floating);
        // The super constructor gets null, and a copy is set here, so later changes to the
        // caller's list don't reach the grid.
        this.items = new ArrayList<>(items);
        this.composing = composing;
    }

    public void setCandidates(String composing, List<CodeTableEntry> list) {
        // Stored before setItems, so the composing text already matches the new list.
        this.composing = composing;
        setItems(list);
    }
}
